package com.gartatra.ringtones.util

import android.media.MediaPlayer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Releases the player when its owner is destroyed.
 */
class MediaPlayerObserver(private val player: MediaPlayer) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        player.release()
    }
}
