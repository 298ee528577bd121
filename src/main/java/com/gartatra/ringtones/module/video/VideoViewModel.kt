package com.gartatra.ringtones.module.video

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VideoViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
    /** The video categories as (format, tab title); format is the getVideoPage argument. */
    val categories: List<Pair<String, String>> = listOf("1" to "热门", "2" to "动漫")
}
