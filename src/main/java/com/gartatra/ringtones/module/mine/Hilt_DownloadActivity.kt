package com.gartatra.ringtones.module.mine

import androidx.databinding.ViewDataBinding
import com.garvevia.base.base.BaseVmFragment

/**
 * Hand-written Hilt base of DownloadActivity (a fragment). It has no @Inject fields, and
 * BaseVmFragment already gives viewModels() the factory that builds DownloadViewModel.
 */
abstract class Hilt_DownloadActivity<B : ViewDataBinding> : BaseVmFragment<B>()
