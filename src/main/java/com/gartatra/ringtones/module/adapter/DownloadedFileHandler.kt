/*
 * Handles a downloaded ring file according to a mode fixed at construction. Mode 0 only shows a
 * completion toast. Mode 1 registers the file in the media store as an alarm sound and makes it
 * the default alarm, and any other mode does the same for the phone ringtone. It is handed to
 * RingtoneHelper.download as the completion callback, by RingtoneSettingClickAction with mode 0
 * and by PermissionResultHandler with modes 1 and 2.
 */
package com.gartatra.ringtones.module.adapter

import android.media.RingtoneManager
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.contentValuesOf
import com.gartatra.ringtones.data.bean.RingDataBean
import util.ToastUtil
import java.io.File

class DownloadedFileHandler(
        val view: View,
        val bean: RingDataBean,
        val mode: Int) : (File) -> Unit {

    override operator fun invoke(file: File) {
        when (mode) {
            0 -> {
                ToastUtil.show(view.context,
                        "${bean.song}下载完成")
            }
            1 -> {
                // The MIME type comes from the path's extension, so a file named tone.mp3 gives
                // audio/mp3. The IS_ALARM flag marks the new row as an alarm sound.
                val uri = MediaStoreInserter.insert(file, view.context, contentValuesOf(
                        MediaStore.Audio.AudioColumns.DATA to file.absolutePath,
                        MediaStore.Audio.AudioColumns.MIME_TYPE to "audio/${MimeTypeMap.getFileExtensionFromUrl(file.path)}",
                        MediaStore.Audio.AudioColumns.IS_ALARM to true
                ))
                uri?.let {
                    // The default is changed, and the user told so, only when the insert returns a Uri.
                    RingtoneManager.setActualDefaultRingtoneUri(view.context,
                            RingtoneManager.TYPE_ALARM,
                            it)
                }
                ToastUtil.show(view.context, if (uri != null) "已将${bean.song}设置为闹钟铃声" else "设置闹钟铃声失败")
            }

            else -> {
                // This is the same insert as the alarm branch, but the row is flagged IS_RINGTONE
                // and the TYPE_RINGTONE default is the one replaced.
                val uri = MediaStoreInserter.insert(file, view.context, contentValuesOf(
                        MediaStore.Audio.AudioColumns.DATA to file.absolutePath,
                        MediaStore.Audio.AudioColumns.MIME_TYPE to "audio/${MimeTypeMap.getFileExtensionFromUrl(file.path)}",
                        MediaStore.Audio.AudioColumns.IS_RINGTONE to true
                ))
                uri?.let {
                    RingtoneManager.setActualDefaultRingtoneUri(view.context,
                            RingtoneManager.TYPE_RINGTONE,
                            it)
                }
                // The toast is shown in both outcomes; only its text depends on whether a Uri came
                // back.
                ToastUtil.show(view.context, if (uri != null) "已将${bean.song}设置为来电铃声" else "设置来电铃声失败")
            }
        }
    }
}
