package com.gartatra.ringtones.module.wallpaper

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.gartatra.ringtones.R
import com.gartatra.ringtones.databinding.FragmentWallpaperListBinding
import com.gartatra.ringtones.module.mine.MineLambdaDispatcher
import com.gartatra.ringtones.module.mine.MineMenuSupplier
import com.gartatra.ringtones.module.ringtone.ItemClickHandler
import com.garvevia.base.base.BaseVmFragment
import com.garvevia.base.util.RecyclerViewBindings

/**
 * One category's wallpapers in a grid, a page more each time it is scrolled to the end. Lives inside
 * WallpaperFragment.
 */
class WallpaperListFragment : BaseVmFragment<FragmentWallpaperListBinding>() {
    val viewModel: WallpaperListViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.recyclerView
        viewModel.items.observe(viewLifecycleOwner) {
            RecyclerViewBindings.bindList(recyclerView, R.layout.item_wallpaper, it, null, null, ItemClickHandler(this, 2))
            // The first page shown puts the tab's ad into the parent WallpaperFragment.
            if (it.size in 1..PAGE_SIZE) MineLambdaDispatcher(5, MineMenuSupplier(1, this).invoke()!!).invoke(it.size)
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) viewModel.loadPage()
            }
        })
    }
}
