/*
 * Syncs the parental-control toggle with the stored flag: checked when the flag is on, with a
 * label offering to switch it the other way.
 */
package com.gartatra.ringtones.module

import com.gartatra.ringtones.databinding.DialogParentalControlShowBinding
import prefs.sp

fun updateToggle(binding: DialogParentalControlShowBinding, activity: MainActivity) {
    binding.checkedTextView.isChecked = sp(activity).getBoolean("parental_control", false)
    binding.checkedTextView.text =
        if (binding.checkedTextView.isChecked) "关闭青少年模式" else "开启青少年模式"
}
