package com.gartatra.ringtones.base

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.gartatra.ringtones.module.mine.FunctionObserver
import com.gartatra.ringtones.module.mine.MineLambdaDispatcher
import com.gartatra.ringtones.util.MediaPlayerObserver
import com.gartatra.ringtones.util.ViewPagerMediaPlayerObserver
import com.garvevia.base.base.BaseVmFragment

abstract class BaseRingtoneFragment<T : ViewDataBinding, Vm : BaseRingtoneViewModel> : BaseVmFragment<T>() {
    abstract val viewModel: BaseRingtoneViewModel

    /**
     * Final so subclasses cannot skip clearing the playing item each time the fragment pauses.
     */
    final override fun onPause() {
        super.onPause()
        viewModel.inPlayingLiveData.value = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new looping player is created for each view and released with it.
        val mediaPlayer = MediaPlayer().also {
            it.isLooping = true
        }
        viewLifecycleOwner.lifecycle.addObserver(ViewPagerMediaPlayerObserver(mediaPlayer))
        viewLifecycleOwner.lifecycle.addObserver(MediaPlayerObserver(mediaPlayer))
        // Bound to viewLifecycleOwner, so this observer is removed with the view, as the player
        // observers above are.
        viewModel.inPlayingLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(MineLambdaDispatcher(this, mediaPlayer, 7))
        )
    }
}
