package com.gartatra.ringtones.module.ringtone

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.di.HiltViewModelFactory
import com.gartatra.ringtones.base.BaseRingtoneFragment
import com.gartatra.ringtones.base.BaseRingtoneViewModel

/**
 * Hilt base of [HomeFragment]: view models come from the app's ViewModelFactory, with the fragment
 * arguments in their SavedStateHandle.
 */
abstract class Hilt_HomeFragment<B : ViewDataBinding, VM : BaseRingtoneViewModel> : BaseRingtoneFragment<B, VM>() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactory(this, arguments)
}
