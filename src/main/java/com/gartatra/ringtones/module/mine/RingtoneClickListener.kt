/*
 * Handles clicks on the mine page, and kind chooses the action. Kind 0 toggles playback of the
 * Ringtone held in the clicked view's tag and then updates which menu item shows as selected.
 * Kinds 1 and 2 check the first button in the activity's radio_group. Any other kind opens a host
 * activity for DownloadActivity.
 */
package com.gartatra.ringtones.module.mine

import android.content.Intent
import android.media.Ringtone
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import com.gartatra.ringtones.R
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.ContextUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class RingtoneClickListener constructor(
  private val fragment: MineFragment,
  private val kind: Int
): View.OnClickListener {
  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        val instance = view.tag as Ringtone
        val selection = fragment.selection
        // A different ringtone stops the previous one, becomes the selection and starts playing;
        // clicking the current one toggles it between playing and stopped.
        if (selection.value != instance) {
          selection.value?.stop()
          selection.value = instance
          selection.value?.play()
        } else {
          val currentSelection = selection.value
          if (currentSelection != null) {
            if (currentSelection.isPlaying) {
              currentSelection.stop()
            } else {
              currentSelection.play()
            }
          }
        }
        // Give playback a moment to start before marking the playing item as selected
        fragment.lifecycleScope.launch {
          delay(100)
          // Only the item tagged with this ringtone, and only while it still plays, ends up
          // selected; stopping it clears every item.
          fragment.menuItems.value.forEach { menuItem ->
            menuItem.isSelected = menuItem.tag == instance && instance.isPlaying
          }
        }
      }
      1 -> {
        val activity = fragment.requireActivity()
        val group = activity.findViewById<RadioGroup>(R.id.radio_group)
        val radioButton = group.getChildAt(0) as RadioButton
        // Checking it fires the group's checked-change listener, just as a tap would.
        radioButton.isChecked = true
      }
      2 -> {
        val activity = fragment.requireActivity()
        val group = activity.findViewById<RadioGroup>(R.id.radio_group)
        val radioButton = group.getChildAt(0) as RadioButton
        radioButton.isChecked = true
      }
      else -> {
        // Opens DownloadActivity hosted inside FragmentAttachActivity
        val context = ContextUtils.getContext(fragment)
        val intent = Intent(context, FragmentAttachActivity::class.java)
        val bundle = Bundle()
        // The target is named by a String, so renaming or moving DownloadActivity is not caught at
        // compile time.
        bundle.putSerializable("fragmentClass", "com.gartatra.ringtones.module.mine.DownloadActivity")
        intent.putExtras(bundle)
        fragment.startActivity(intent, null)
      }
    }
  }
}
