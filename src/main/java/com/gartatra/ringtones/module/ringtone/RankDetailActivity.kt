/*
 * Shows the rings of the category passed in, with the category's name as the host activity's
 * title.
 */
package com.gartatra.ringtones.module.ringtone

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.gartatra.ringtones.base.BaseRingtoneFragment
import com.gartatra.ringtones.databinding.ActivityRankDetailBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The ring list of one category, hosted by FragmentAttachActivity with the category as "item".
 */
@AndroidEntryPoint
class RankDetailActivity : BaseRingtoneFragment<ActivityRankDetailBinding, RankDetailViewModel>() {
    override val viewModel: RankDetailViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When ringType is null the title is set to null.
        requireActivity().setTitle(viewModel.ringType?.getName())
        // The adapter belongs to the view model, so it outlives a recreated view.
        binding.recyclerView.adapter = viewModel.adapter
    }
}
