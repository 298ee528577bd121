package com.gartatra.ringtones.module.video

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.gartatra.ringtones.data.bean.SjbzBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VideoSampleCallInViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
    /** The video shown in the sample call and set as the call show. */
    val item: SjbzBean = checkNotNull(savedStateHandle["item"])
}
