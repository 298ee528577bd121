/*
 * Asks for the write-settings permission with an explanatory message, and passes SetRingtoneAction
 * for the chosen file as the callback.
 */
package com.gartatra.ringtones.module.mine

import android.Manifest
import com.garvevia.base.util.PageUtils
import java.io.File

// kind 0 asks for the incoming-call ringtone, any other value for the alarm sound
internal class WriteSettingsRequest constructor(
  private val activity: DownloadActivity,
  private val file: File,
  private val kind: Int
): Function0<Unit> {
  override fun invoke() {
    when (kind) {
      0 -> {
        val context = activity.requireContext()
        val instruction = "设置来电铃声，需要申请修改手机系统设置权限"
        // SetRingtoneAction uses 0 for the alarm, so this ringtone branch passes 1 and the else
        // branch passes 0.
        PageUtils.requestPermission(context, instruction, Manifest.permission.WRITE_SETTINGS, SetRingtoneAction(activity, file, 1))
      }
      else -> {
        val context = activity.requireContext()
        val instruction = "设置闹钟铃声，需要申请修改手机系统设置权限"
        PageUtils.requestPermission(context, instruction, Manifest.permission.WRITE_SETTINGS, SetRingtoneAction(activity, file, 0))
      }
    }
  }
}
