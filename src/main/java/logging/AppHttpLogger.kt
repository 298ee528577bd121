package logging

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/** Writes the HTTP log to logcat, in debuggable builds only. */
class AppHttpLogger(private val debug: Boolean) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if (debug) Log.d("OkHttp", message)
    }
}
