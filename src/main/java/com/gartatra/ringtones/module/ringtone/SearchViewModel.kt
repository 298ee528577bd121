/*
 * Provides the search screen's view model and exposes the api that SearchEditorActionListener
 * calls for each search.
 */
package com.gartatra.ringtones.module.ringtone

import androidx.lifecycle.SavedStateHandle
import com.gartatra.ringtones.base.BaseRingtoneViewModel
import com.gartatra.ringtones.data.bean.RingDataBean
import com.garvevia.base.config.ServiceConfigManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import network.ApiService

@HiltViewModel
class SearchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val api: ApiService,
    serviceConfig: ServiceConfigManager,
) : BaseRingtoneViewModel(savedStateHandle, serviceConfig) {

    /**
     * Backed by the SavedStateHandle under the key "data", so the last result list is kept in
     * saved state and restored with the view model.
     */
    val results = savedStateHandle.getLiveData<List<RingDataBean>>("data")
}
