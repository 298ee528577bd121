package di

import app.di.AppComponent
import com.gartatra.ringtones.Hilt_App
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import modules.ActivityRetainedParent

/** Builds the app's one AppComponent over the application context (ApplicationComponentManager asks once). */
class AppComponentProvider(private val app: Hilt_App) : ComponentSupplier {
    override fun get(): Any = AppComponent(ApplicationContextModule(app), ActivityRetainedParent())
}
