package component

/** The holder of the app's component (Hilt_App); dagger.hilt.EntryPoints.get reads the component through it. */
typealias ComponentInterface = dagger.hilt.internal.GeneratedComponentManager<Any>
