package com.gartatra.ringtones.module.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.ApiService
import com.gartatra.ringtones.data.bean.SjbzBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VideoListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val api: ApiService
) : ViewModel() {
    val format: MutableLiveData<String> = savedStateHandle.getLiveData("format")
    /** Pages 1..pageIndex in order, so a list position is also the position across pages. */
    val items = MutableLiveData<List<SjbzBean>>()
    /** Pages loaded so far; 0 makes the next load start over from page 1. */
    val pageIndex = MutableLiveData(0)

    /**
     * Loads page pageIndex + 1 (24 a page): it replaces the list when pageIndex is 0 and is appended
     * otherwise. An empty or failed page leaves pageIndex as it is; items are set either way, which
     * finishes the refresh / load-more animation.
     */
    suspend fun loadPage() {
        val index = pageIndex.value ?: 0
        val page = runCatching { api.getVideoPage(format.value!!, index + 1, 24).data }.getOrNull().orEmpty()
        val loaded = if (index == 0) emptyList() else items.value.orEmpty()
        if (page.isNotEmpty()) pageIndex.value = index + 1
        items.value = loaded + page
    }
}
