/*
 * Connects the refresh layout's refresh and load-more gestures to the fragment's view model,
 * running each load in the fragment's lifecycleScope.
 */
package com.gartatra.ringtones.module.video

import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as LoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshListener
import kotlinx.coroutines.launch

class VideoListRefreshListener(val fragment: VideoListFragment) :
    RefreshListener,
    LoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.lifecycleScope.launch {
            // Only refresh resets pageIndex to 0; load more calls loadPage with the index as it
            // stands.
            fragment.viewModel.pageIndex.value = 0
            fragment.viewModel.loadPage()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.lifecycleScope.launch {
            fragment.viewModel.loadPage()
        }
    }

}
