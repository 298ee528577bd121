/*
 * Holds a ViewPager2 of VideoDetailItemFragment pages, each given its own index and the category
 * so it loads its single video itself. The page count is viewModel.total, read from the arguments.
 */
package com.gartatra.ringtones.module.video

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gartatra.ringtones.databinding.ActivityVideoDetailBinding
import com.garvevia.base.base.BaseVmFragment

/**
 * Pages through the `total` videos of a category, starting at `position` (hosted by FragmentAttachActivity).
 */
class VideoDetailActivity : BaseVmFragment<ActivityVideoDetailBinding>() {
    val viewModel: VideoDetailViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val format = viewModel.format
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Without a total argument this is 0 and the pager shows no pages.
            override fun getItemCount() = viewModel.total

            override fun createFragment(position: Int): Fragment = VideoDetailItemFragment().apply {
                // VideoDetailItemViewModel reads both keys back from its SavedStateHandle and
                // requires each, so neither may be left out.
                arguments = bundleOf("position" to position, "format" to format)
            }
        }
        // After a restore the pager keeps its own page.
        if (savedInstanceState == null) binding.viewPager.setCurrentItem(viewModel.position, false)
    }
}
