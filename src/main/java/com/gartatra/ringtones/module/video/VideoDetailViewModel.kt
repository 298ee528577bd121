package com.gartatra.ringtones.module.video

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VideoDetailViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
    /** The tapped list position, the list size and the category, as VideoListFragment passes them. */
    val position: Int = savedStateHandle["position"] ?: 0
    val total: Int = savedStateHandle["total"] ?: 0
    val format: String = checkNotNull(savedStateHandle["format"])
}
