/*
 * View model of the ringtone tab: besides the ring-list state of BaseRingtoneViewModel it holds
 * the ring categories that HomeFragment observes for its category row. Loading starts at creation
 * in viewModelScope, so clearing the view model cancels it.
 */
package com.gartatra.ringtones.module.ringtone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gartatra.ringtones.base.BaseRingtoneViewModel
import com.gartatra.ringtones.data.bean.RingType
import com.garvevia.base.config.ServiceConfigManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import network.ApiService

@HiltViewModel
class HomeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val api: ApiService,
    serviceConfig: ServiceConfigManager,
) : BaseRingtoneViewModel(savedStateHandle, serviceConfig) {
    /**
     * Has no value until the request succeeds, so observers are not called at all after a failure
     * rather than getting an empty list.
     */
    val ringTypes = MutableLiveData<List<RingType>>()

    init {
        // Categories first, then the home list; a failed category request leaves them empty (the
        // list loader reports an unreachable backend).
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main thread, so setting value directly is allowed
                // here.
                ringTypes.value = api.ringTypes().getData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs in the same coroutine after the category step, whether it succeeded or not.
            HomeListLoader(api, this@HomeViewModel).load()
        }
    }
}
