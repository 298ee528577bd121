package com.gartatra.ringtones.util

import android.media.MediaPlayer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Pauses the player when its page leaves the screen (a tab switch or a pager swipe pauses the
 * fragment).
 */
class ViewPagerMediaPlayerObserver(private val player: MediaPlayer) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        if (player.isPlaying) player.pause()
    }
}
