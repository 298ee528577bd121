/*
 * Saves a switch's checked state to shared preferences as it toggles; only kind 0 does anything.
 */
package com.gartatra.ringtones.module.mine

import android.widget.CompoundButton
import utils.PrefsUtil

internal class CheckedChangeListener constructor(
  private val kind: Int,
  private val owner: Any
): CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
    when (kind) {
      0 -> {
        val context = (owner as MineFragment).requireContext()
        val editor = PrefsUtil.sp(context).edit()
        // The value goes under "parental_control"; owner must be an attached MineFragment, or the
        // cast or requireContext throws.
        editor.putBoolean("parental_control", isChecked)
        editor.apply()
      }
    }
  }
}
