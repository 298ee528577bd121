package a1

import android.content.Context

/** The application-context module: the context the AppComponent's providers use. */
class b(val o: Context)
