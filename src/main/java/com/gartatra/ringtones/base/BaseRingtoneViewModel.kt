/*
 * Shared state for ringtone list screens. The ring type and the currently playing item live in the
 * saved-state handle, and that same live data is handed to the list adapter, which AdFlowAdapter
 * wraps.
 */
package com.gartatra.ringtones.base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.gartatra.ringtones.data.bean.RingType
import com.gartatra.ringtones.module.adapter.RingtoneListAdapter
import com.gartatra.ringtones.module.mine.MineMenuSupplier
import com.gartatra.ringtones.util.AdFlowAdapter
import com.garvevia.base.config.ServiceConfigManager

abstract class BaseRingtoneViewModel(savedStateHandle: SavedStateHandle, serviceConfig: ServiceConfigManager) :
    ViewModel() {
    val ringType: RingType? = savedStateHandle["item"]
    val inPlayingLiveData = savedStateHandle.getLiveData<Any?>("inPlaying")

    /**
     * [RecyclerView.Adapter]提供类
     */
    val adapter =
        AdFlowAdapter(RingtoneListAdapter(inPlayingLiveData), MineMenuSupplier(3, serviceConfig))
}
