/*
 * Gives the application context from the app instance, failing fast with a message before it
 * exists.
 */
package com.garvevia.base.util

import android.content.Context
import com.gartatra.ringtones.Hilt_App

/** The application context holder. */
object AppContext {
    @JvmStatic
    fun get(): Context = checkNotNull(Hilt_App.instance) { "App not created yet" }
}
