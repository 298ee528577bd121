/*
 * Hosts the wallpaper categories as tabs. A ViewPager2 creates one WallpaperListFragment for each
 * (format, title) pair in WallpaperViewModel.tabs, and every list gets the same screen value. A
 * TabLayoutMediator then ties the tab strip to the pager.
 */
package com.gartatra.ringtones.module.wallpaper

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gartatra.ringtones.databinding.FragmentWallpaperBinding
import com.gartatra.ringtones.module.video.TabTitleConfigurator
import com.garvevia.base.base.BaseVmFragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The wallpaper tab: one WallpaperListFragment per category. The lists put the page's ad into native_ad_view.
 */
class WallpaperFragment : BaseVmFragment<FragmentWallpaperBinding>() {
    val viewModel: WallpaperViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabs = viewModel.tabs
        // The screen is "1" (portrait) unless the fragment's own arguments name another one.
        val screen = viewModel.screen
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment = WallpaperListFragment().apply {
                // The list's view model reads "format" and "screen" from these arguments and
                // passes them to getWallpaperPage.
                arguments = bundleOf("format" to tabs[position].first, "screen" to screen)
            }
        }
        // attach needs the pager's adapter to be set already, so this call has to come after the
        // adapter is assigned.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTitleConfigurator(tabs, 1)).attach()
    }
}
