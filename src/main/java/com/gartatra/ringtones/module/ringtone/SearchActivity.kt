/*
 * Sets up the search screen on top of the Hilt-generated base class, lazily obtaining
 * SearchViewModel and exposing it as the ringtone view model. Once the view exists, it binds the
 * view model, wires the cancel button and the keyboard search action, and observes results for the
 * lifetime of the view.
 */
package com.gartatra.ringtones.module.ringtone

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.gartatra.ringtones.base.BaseRingtoneViewModel
import com.gartatra.ringtones.databinding.ActivitySearchBinding
import com.gartatra.ringtones.module.NavClickListener
import com.gartatra.ringtones.module.mine.FunctionObserver
import com.gartatra.ringtones.module.mine.MineLambdaDispatcher
import com.garvevia.base.util.PageUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity<ActivitySearchBinding, SearchViewModel>() {
    /**
     * SearchEditorActionListener reads this same lazy instance, so the search it runs fills the
     * view model observed here.
     */
    val viewModelLazy: Lazy<SearchViewModel> = viewModels()

    override fun ringtoneViewModel(): BaseRingtoneViewModel = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PageUtils.setLightStatusBar(requireActivity())

        binding().apply {
            setVm(viewModelLazy.value)
            cancel.setOnClickListener(NavClickListener(2, this@SearchActivity))
            keywordInput.setOnEditorActionListener(SearchEditorActionListener(this@SearchActivity))
        }

        viewModelLazy.value.results.observe(viewLifecycleOwner, FunctionObserver(MineLambdaDispatcher(1, this)))
    }
}
