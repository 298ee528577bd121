package com.gartatra.ringtones.module.ringtone

import androidx.lifecycle.SavedStateHandle
import com.gartatra.ringtones.base.BaseRingtoneViewModel
import com.garvevia.base.config.ServiceConfigManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The rings of one category ("item"); ViewModelFactory starts RankDetailListLoader for it.
 */
@HiltViewModel
class RankDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    serviceConfig: ServiceConfigManager,
) : BaseRingtoneViewModel(savedStateHandle, serviceConfig)
