/*
 * Holds the downloads screen state: the file now playing and the list of downloaded files. Both
 * are stored in SavedStateHandle under the keys at the end of the file. Creating the view model
 * starts one load through RingtoneLoader, which receives the whole view model, including the
 * injected downloadPath.
 */
package com.gartatra.ringtones.module.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

@HiltViewModel
class DownloadViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,

    val downloadPath: File
) : ViewModel() {
    val inPlaying: MutableLiveData<File?> = savedStateHandle.getLiveData(SP_IN_PLAYING)
    val list: MutableLiveData<List<File>?> = savedStateHandle.getLiveData(SP_LIST)

    init {
        // Load the downloaded files
        viewModelScope.launch {
            // Runs in viewModelScope, so the load is cancelled if the view model is cleared first.
            RingtoneLoader(this@DownloadViewModel).load()
        }
    }
}

private const val SP_IN_PLAYING = "inPlaying"
private const val SP_LIST = "list"
