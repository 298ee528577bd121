package com.gartatra.ringtones.module.video

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.gartatra.ringtones.databinding.ActivityVideoSampleCallInBinding
import com.gartatra.ringtones.module.adapter.MultiModeAction
import com.garvevia.base.base.BaseVmFragment
import kotlin.jvm.internal.Ref
import media.PlayerFactory

/**
 * A sample incoming call playing the video (argument "item"); set_in_call makes it the call show.
 */
class VideoSampleCallInActivity : BaseVmFragment<ActivityVideoSampleCallInBinding>() {
    val viewModel: VideoSampleCallInViewModel by viewModels()
    /** The download progress layer of set_in_call's background. */
    val clipDrawable = lazy(CallInDrawableOrOverlaySupplier(this, 0))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle("来电秀")
        binding.playerView.player = PlayerFactory.create(viewLifecycleOwner, viewModel.item.url)
        // Disables the button, downloads the video with progress, then applies it.
        binding.setInCall.setOnClickListener { MultiModeAction(1, it, this, Ref.LongRef())() }
    }
}
