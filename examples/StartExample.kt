/*
 * Drives the app under Robolectric from its launcher entry through the screens it opens, saving
 * each as a PNG. A local backend is started first, and its URL is put in the server.url system
 * property. The launcher activity is then resolved through the package manager. Each activity is
 * built, idled, drawn and saved before the next intent it started is taken up. At most three
 * screens are visited, and the backend is stopped after the loop.
 */
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import backend.BackendStub
import com.gartatra.ringtones.App
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as its host would: the backend stand-in on loopback, the launcher activity resolved from the manifest,
 * then whatever the app starts by itself. Saves a PNG of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    @Test
    fun start() {
        val stub = BackendStub.start()
        System.setProperty("server.url", stub.url())
        println("backend stand-in at ${stub.url()}")
        val app = RuntimeEnvironment.getApplication() as App
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws NoSuchElementException if the manifest declares no launcher activity; the
        // copied intent is given that activity's class, so its component is set.
        var intent: Intent? = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
            .let { Intent(launcher).setClassName(it.packageName, it.name) }
        var screen = 0
        while (intent != null && screen < 3) {
            println("starting ${intent.component!!.className}")
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // Each round sleeps 20 ms of real time so other threads can progress, then advances
            // the main looper's clock by 100 ms and runs what falls due. Fifty rounds give 5 s of
            // looper time.
            repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            val view = activity.window.decorView
            // A view that has not been laid out has width or height 0, which createBitmap rejects,
            // so each side is raised to at least 1.
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The pre-increment numbers files 1 to 3 in visit order; mkdirs creates
            // target/screens/ before the first save.
            val file = File("target/screens/${++screen}-${activity.javaClass.simpleName}.png").apply { parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("saved $file")
            // This is null when the activity started nothing, which ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
        stub.stop()
    }
}
