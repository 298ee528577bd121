package com.gartatra.ringtones.module.adapter

import android.Manifest
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.gartatra.ringtones.R
import com.gartatra.ringtones.data.bean.RingDataBean
import com.garvevia.base.base.ItemClickListener
import com.garvevia.base.util.PageUtils
import java.io.File

/**
 * Item handler of the ring list: a tap on the row or its picture toggles the playing item, the
 * setting buttons download the ring or make it a default sound.
 */
class RingtoneHelper(val inPlaying: MutableLiveData<Any?>) : ItemClickListener {

    override fun onItemClick(root: View, v: View, item: Any, position: Int) {
        item as RingDataBean
        when (v.id) {
            R.id.setting_download -> RingtoneSettingClickAction(0, v, item, this).invoke()
            R.id.setting_alarm -> RingtoneSettingClickAction(1, v, item, this).invoke()
            R.id.setting_ringtone -> RingtoneSettingClickAction(2, v, item, this).invoke()
            // A colorful (caller) ringtone is set by the carrier, so the app only downloads it.
            R.id.setting_colorful_ringtone -> RingtoneSettingClickAction(this, v, item).invoke()
            // The row itself or its picture: a second tap on the playing item stops it.
            else -> inPlaying.value = if (inPlaying.value == item) null else item
        }
    }

    /**
     * Asks for storage first; the download then runs whatever the answer (the file goes to the
     * app's download folder).
     */
    fun download(context: Context, bean: RingDataBean, onDownloaded: (File) -> Unit) {
        PageUtils.requestPermission(
            context,
            "下载铃声，需要申请存储权限",
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            PermissionResultHandler(context, bean, onDownloaded)
        )
    }
}
