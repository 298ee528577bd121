/*
 * Shows one video category as a list that can be pulled to refresh and loaded further at the end.
 * The view model's items LiveData is the only path data takes: one observer ends the refresh or
 * load-more animation and another rebinds the recycler with the whole list. A first page is
 * requested only while the view model holds no list yet, so a recreated view reuses the pages
 * already loaded.
 */
package com.gartatra.ringtones.module.video

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.gartatra.ringtones.R
import com.gartatra.ringtones.databinding.FragmentVideoListBinding
import com.gartatra.ringtones.module.mine.MineLambdaDispatcher
import com.gartatra.ringtones.module.ringtone.ItemClickHandler
import com.garvevia.base.base.BaseVmFragment
import com.garvevia.base.util.RecyclerViewBindings
import kotlinx.coroutines.launch

/**
 * The videos of one category (argument "format"), page by page; a tap opens VideoDetailActivity.
 */
class VideoListFragment : BaseVmFragment<FragmentVideoListBinding>() {
    val viewModel: VideoListViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One listener object serves both the pull-to-refresh and the load-more gesture.
        val listener = VideoListRefreshListener(this)
        binding.refreshLayout.setOnRefreshListener(listener)
        binding.refreshLayout.setOnLoadMoreListener(listener)
        // Every list update finishes the refresh / load more in progress.
        viewModel.items.observe(viewLifecycleOwner, Observer(MineLambdaDispatcher(this, this, 3)))
        viewModel.items.observe(viewLifecycleOwner) {
            RecyclerViewBindings.bindList(binding.recyclerView, R.layout.item_video, it, null, null, ItemClickHandler(this, 1))
        }
        // loadPage sets items even when its page fails or comes back empty, so this stays null
        // only until the first load has finished.
        if (viewModel.items.value == null) {
            lifecycleScope.launch { viewModel.loadPage() }
        }
    }
}
