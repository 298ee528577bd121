/*
 * Video tab host: a ViewPager2 with one VideoListFragment page per category pair from
 * VideoViewModel, and a TabLayout kept in step with the pager.
 */
package com.gartatra.ringtones.module.video

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gartatra.ringtones.databinding.FragmentVideoBinding
import com.garvevia.base.base.BaseVmFragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The video tab: one VideoListFragment per category, with the category titles as tabs.
 */
class VideoFragment : BaseVmFragment<FragmentVideoBinding>() {
    val viewModel: VideoViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once; the adapter and the tab titles share this same list, so the page count and
        // tab count match.
        val categories = viewModel.categories
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = categories.size

            // Only the first value of the pair goes to the page, under the key "format".
            override fun createFragment(position: Int): Fragment =
                VideoListFragment().apply { arguments = bundleOf("format" to categories[position].first) }
        }
        // attach() must follow setting the adapter, because the mediator builds its tabs from the
        // adapter and throws when the pager has none.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTitleConfigurator(categories, 0)).attach()
    }
}
