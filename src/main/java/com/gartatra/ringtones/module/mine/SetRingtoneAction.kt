/*
 * Registers a file with the media store and, if that succeeds, makes it the system default alarm
 * or ringtone, then shows a toast with the outcome. setActualDefaultRingtoneUri needs the
 * write-settings permission, and WriteSettingsRequest asks for it before handing over this action.
 */
package com.gartatra.ringtones.module.mine

import android.media.RingtoneManager
import android.webkit.MimeTypeMap
import androidx.core.content.contentValuesOf
import com.gartatra.ringtones.module.adapter.MediaStoreInserter
import utils.ToastUtil
import java.io.File

// kind 0 sets the alarm sound, any other value the incoming-call ringtone
internal class SetRingtoneAction constructor(
  private val activity: DownloadActivity,
  private val file: File,
  private val kind: Int
): Function2<List<*>, Boolean, Unit> {
  override fun invoke(permissions: List<*>, granted: Boolean) {
    val context = activity.requireContext()
    when (kind) {
      0 -> {
        // For "/sdcard/a.mp3" the MIME type becomes "audio/mp3"; _data points the record at the
        // file itself.
        val values = contentValuesOf("_data" to file.absolutePath, "mime_type" to "audio/" + MimeTypeMap.getFileExtensionFromUrl(file.path), "is_alarm" to true)
        val uri = MediaStoreInserter.insert(file, context, values)
        // A null uri counts as failure: the default stays unchanged and the failure toast is
        // shown.
        if (uri != null) {
          RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, uri)
        }
        ToastUtil.show(activity, if (uri != null) "设置闹钟铃声成功" else "设置闹钟铃声失败")
      }
      else -> {
        val values = contentValuesOf("_data" to file.absolutePath, "mime_type" to "audio/" + MimeTypeMap.getFileExtensionFromUrl(file.path), "is_ringtone" to true)
        val uri = MediaStoreInserter.insert(file, context, values)
        if (uri != null) {
          RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
        }
        ToastUtil.show(activity, if (uri != null) "设置来电铃声成功" else "设置来电铃声失败")
      }
    }
  }
}
