package com.bumptech.glide

import android.content.Context
import com.gartatra.ringtones.Hilt_App

/** The application context holder. */
object d {
    @JvmStatic
    fun j(): Context = checkNotNull(Hilt_App.instance) { "App not created yet" }
}
