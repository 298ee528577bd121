/*
 * Per-page state of the video pager: the page's index and category come from the fragment
 * arguments through SavedStateHandle, and a load started at creation fills currentItem.
 */
package com.gartatra.ringtones.module.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService
import com.gartatra.ringtones.data.bean.SjbzBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class VideoDetailItemViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val apiService: ApiService
) : ViewModel() {
    /** Position of the video across the category's pages. */
    val position: Int = checkNotNull(savedStateHandle["position"])
    /** The category (format). */
    val format: String = checkNotNull(savedStateHandle["format"])
    /**
     * Null until the load succeeds.
     */
    val currentItem = MutableLiveData<SjbzBean?>()

    /**
     * A missing position or format argument has already thrown IllegalStateException above, before
     * this load starts.
     */
    init {
        // A failed load leaves the page empty.
        viewModelScope.launch { runCatching { LoadVideoDetailPageCoroutine(this@VideoDetailItemViewModel)() } }
    }
}
