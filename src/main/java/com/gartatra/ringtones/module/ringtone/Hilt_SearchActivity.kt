package com.gartatra.ringtones.module.ringtone

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.di.HiltViewModelFactory
import com.gartatra.ringtones.base.BaseRingtoneFragment
import com.gartatra.ringtones.base.BaseRingtoneViewModel

/**
 * Hilt base of [SearchActivity]: view models come from the app's ViewModelFactory, with the fragment
 * arguments in their SavedStateHandle.
 */
abstract class Hilt_SearchActivity<B : ViewDataBinding, VM : BaseRingtoneViewModel> : BaseRingtoneFragment<B, VM>() {
    /** SearchActivity hands its view model over in this form; it is the [viewModel] of the base. */
    abstract fun ringtoneViewModel(): BaseRingtoneViewModel

    override val viewModel: BaseRingtoneViewModel
        get() = ringtoneViewModel()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactory(this, arguments)
}
