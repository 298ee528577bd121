package setup

import app.di.AppComponent
import com.gartatra.ringtones.Hilt_App
import dagger.hilt.EntryPoints
import entrypoint.NetworkModuleHolder
import java.io.File

/** Once per process: creates the app's download folder (ServiceProvider id 4) that downloads and the download list use. */
object ModuleInit {
    fun initialize(app: Hilt_App) {
        val component = EntryPoints.get(app, NetworkModuleHolder::class.java) as AppComponent
        (component.cacheDirProvider.get() as File).mkdirs()
    }
}
