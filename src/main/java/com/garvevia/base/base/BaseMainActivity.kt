package com.garvevia.base.base

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.gartatra.ringtones.module.mine.MineLambdaDispatcher

/** The app's main screen base: back goes through MineLambdaDispatcher kind 6 (press twice within 2 s to exit). */
open class BaseMainActivity : AppCompatActivity() {
    var lastBackPressedTime: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val onBack = MineLambdaDispatcher(6, this)
        onBackPressedDispatcher.addCallback(this) { onBack(this) }
    }
}
