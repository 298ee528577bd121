/*
 * Lists downloaded ringtone files and routes clicks on each row. Tapping the row or its play
 * button toggles which file is playing, the two settings buttons pass through AdGate before a
 * WriteSettingsRequest, and the delete button asks for confirmation first. Playback state lives
 * only in the view model's inPlaying LiveData: the click handler writes it, and an observer
 * registered in onViewCreated drives an ExoPlayer from it. After a delete, RingtoneLoader refills
 * the view model so the list matches the files on disk.
 */
package com.gartatra.ringtones.module.mine

import ads.AdGate
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.gartatra.ringtones.BR
import com.gartatra.ringtones.R
import com.gartatra.ringtones.databinding.ActivityDownloadBinding
import com.gartatra.ringtones.util.exoPlayer
import com.garvevia.base.base.ItemClickListener
import com.garvevia.base.util.PageUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.File

@AndroidEntryPoint
class DownloadActivity : Hilt_DownloadActivity<ActivityDownloadBinding>(), ItemClickListener {
    val viewModel: DownloadViewModel by viewModels()

    /**
     * Clicks arrive with root as the row view and v as the clicked view, and item must be a File
     * or the cast throws. The branches are tested in order, so a click on the row itself counts as
     * play/pause.
     */
    override fun onItemClick(root: View, v: View, item: Any, position: Int) {
        item as File
        val inPlaying = viewModel.inPlaying
        when {
            v == root || v.id == R.id.item_play_pause -> {
                // The toggle works by equality. Tapping the file already playing clears inPlaying,
                // which the observer turns into a stop; any other file replaces it, so playing A
                // and then tapping B switches to B.
                if (inPlaying.value == item) inPlaying.value = null
                else inPlaying.value = item
            }

            v.id == R.id.setting_ringtone -> {
                val showDialog = "is_show_dialog_on_set_ringtone"
                val showAd = "is_show_ad_on_set_ringtone"
                // The two strings are keys handed to AdGate, and the setting is written from the
                // callback AdGate receives rather than directly here.
                AdGate.showDialogAndAd(this, showDialog, showAd) {
                    WriteSettingsRequest(this, item, 0)()
                }
            }

            v.id == R.id.setting_alarm -> {
                val showDialog = "is_show_dialog_on_set_alarm"
                val showAd = "is_show_ad_on_set_alarm"
                AdGate.showDialogAndAd(this, showDialog, showAd) {
                    // Differs from the ringtone branch only in its keys and in the final argument,
                    // 1 instead of 0.
                    WriteSettingsRequest(this, item, 1)()
                }
            }

            v.id == R.id.setting_delete -> {
                // One listener serves both buttons; only the positive one deletes.
                val listener = DialogInterface.OnClickListener { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // The file is removed before the reload so the loader scans the directory
                        // without it. If delete returns false the reload still runs and the file
                        // stays listed.
                        item.delete()
                        lifecycleScope.launch { RingtoneLoader(viewModel).load() }
                    }
                }
                // ktlint-disable chain-wrapping
                AlertDialog.Builder(requireContext())
                    .setMessage("是否确定删除该铃声?")
                    .setPositiveButton("确定", listener)
                    .setNegativeButton("取消", listener)
                    .show()
                // ktlint-enable chain-wrapping
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        PageUtils.setLightStatusBar(requireActivity())
        requireActivity().setTitle("我的下载")

        binding.vm = viewModel
        // Passes the inPlaying LiveData to the binding under the generated BR.inPlaying id.
        binding.moreData = mapOf(BR.inPlaying to viewModel.inPlaying)
        // These child ids are the views whose clicks the branches in onItemClick test for, so the
        // two lists must stay in step.
        binding.itemClickChildIds = listOf(R.id.item_play_pause, R.id.setting_ringtone, R.id.setting_alarm, R.id.setting_delete)
        binding.onItemClick = this
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        val player = exoPlayer()

        // Observing with viewLifecycleOwner ties player control to the view's lifetime. Dispatcher
        // kind 0 plays a non-null file and stops on null.
        viewModel.inPlaying.observe(
            viewLifecycleOwner,
            Observer(MineLambdaDispatcher(this, player, 0))
        )
    }
}
