package app.di

/** Marks the AppComponent as a Hilt component, so dagger.hilt.EntryPoints.get hands it out. */
typealias ComponentInterface = dagger.hilt.internal.GeneratedComponent
