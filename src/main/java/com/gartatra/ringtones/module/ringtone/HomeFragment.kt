package com.gartatra.ringtones.module.ringtone

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.gartatra.ringtones.R
import com.gartatra.ringtones.base.BaseRingtoneFragment
import com.gartatra.ringtones.databinding.FragmentHomeBinding
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.RecyclerViewBindings
import dagger.hilt.android.AndroidEntryPoint

/**
 * The ringtone tab: a search entry, the home native ad, the ring categories and the ring list.
 */
@AndroidEntryPoint
class HomeFragment : BaseRingtoneFragment<FragmentHomeBinding, HomeViewModel>() {
    override val viewModel: HomeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = viewModel.adapter
        binding.search.setOnClickListener {
            val intent = Intent(requireContext(), FragmentAttachActivity::class.java)
            startActivity(intent.putExtra("fragmentClass", SearchActivity::class.java.name))
        }
        // A tap on a category opens its ring list (ItemClickHandler kind 0).
        viewModel.ringTypes.observe(viewLifecycleOwner) {
            RecyclerViewBindings.bindList(binding.typeRecyclerView, R.layout.item_ringtone_label, it, null, null, ItemClickHandler(this, 0))
        }
    }
}
