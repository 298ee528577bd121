package com.gartatra.ringtones.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

/**
 * An ExoPlayer for this fragment's view, released when the view is destroyed.
 */
fun Fragment.exoPlayer(): ExoPlayer {
    val player = ExoPlayer.Builder(requireContext()).build()
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = player.release()
    })
    return player
}
