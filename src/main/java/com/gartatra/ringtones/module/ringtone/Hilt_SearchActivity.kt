package com.gartatra.ringtones.module.ringtone

import androidx.databinding.ViewDataBinding
import com.gartatra.ringtones.base.BaseRingtoneFragment
import com.gartatra.ringtones.base.BaseRingtoneViewModel

/**
 * Hilt base of [SearchActivity]: its view model is the base's [viewModel].
 */
abstract class Hilt_SearchActivity<B : ViewDataBinding, VM : BaseRingtoneViewModel> : BaseRingtoneFragment<B, VM>() {
    /** SearchActivity hands its view model over in this form; it is the [viewModel] of the base. */
    abstract fun ringtoneViewModel(): BaseRingtoneViewModel

    override val viewModel: BaseRingtoneViewModel
        get() = ringtoneViewModel()
}
