package com.gartatra.ringtones.module.wallpaper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService
import com.gartatra.ringtones.data.bean.SjbzBean
import kotlinx.coroutines.launch

/**
 * Wallpapers come in pages of 24, numbered from 1; the detail screen finds an item by the same arithmetic.
 */
internal const val PAGE_SIZE = 24

class WallpaperListViewModel(savedStateHandle: SavedStateHandle, val api: ApiService) : ViewModel() {
    val format = savedStateHandle.getLiveData<String>("format")
    val screen = savedStateHandle.getLiveData<String>("screen")
    val items = MutableLiveData<List<SjbzBean>>()
    private var loading = false
    private var end = false

    init {
        loadPage()
    }

    /**
     * Appends the next page. A short page ends the list; a failed one leaves it as it was, to be tried again.
     */
    fun loadPage() {
        if (loading || end) return
        loading = true
        viewModelScope.launch {
            val old = items.value.orEmpty()
            val page = runCatching {
                api.getWallpaperPage(format.value!!, screen.value!!, old.size / PAGE_SIZE + 1, PAGE_SIZE).data
            }.getOrNull()
            end = page != null && page.size < PAGE_SIZE
            items.value = old + page.orEmpty()
            loading = false
        }
    }
}
