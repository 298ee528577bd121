/*
 * Shows the wallpapers of a list one page at a time in a ViewPager2. Each page is a
 * WallpaperDetailItemFragment that gets only its absolute position, category and screen, and
 * fetches its own wallpaper from these. The page count is fixed by the "total" extra, which is the
 * list's size when it was opened.
 */
package com.gartatra.ringtones.module.wallpaper

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gartatra.ringtones.databinding.ActivityWallpaperDetailBinding
import com.garvevia.base.base.BaseVmFragment

/**
 * A fragment (hosted by FragmentAttachActivity): pages over the list's wallpapers, starting at the tapped one.
 */
class WallpaperDetailActivity : BaseVmFragment<ActivityWallpaperDetailBinding>() {
    val viewModel: WallpaperDetailViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = "壁纸"
        val model = viewModel
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // A missing "total" extra gives 0, which leaves the pager empty.
            override fun getItemCount(): Int = model.total

            override fun createFragment(position: Int): Fragment = WallpaperDetailItemFragment().apply {
                // The item fragment turns the position into a page and an index, e.g. 50 gives
                // page 50/24+1 = 3 and index 50%24 = 2.
                arguments = bundleOf("position" to position, "format" to model.format, "screen" to model.screen)
            }
        }
        // A restored pager keeps the page it was on.
        if (savedInstanceState == null) binding.viewPager.setCurrentItem(model.position, false)
    }
}
