package com.garvevia.base.page

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class FeedbackViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val content: MutableLiveData<String> = savedStateHandle.getLiveData("content", "")

    // Takes the feedback when there is some text, and clears it; false when the text is blank.
    fun submit(): Boolean {
        if (content.value.isNullOrBlank()) return false
        content.value = ""
        return true
    }
}
