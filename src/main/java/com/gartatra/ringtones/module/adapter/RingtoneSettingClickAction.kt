/*
 * Turns a click on a row's setting button into an action chosen by mode. Mode 0 downloads the ring
 * with a completion toast. Mode 1 asks for the write-settings permission and then sets an alarm
 * sound, and other modes do the same for the phone ringtone. PermissionResultHandler handles the
 * result, with its modes 0 and 1 matching these modes 1 and 2.
 */
package com.gartatra.ringtones.module.adapter

import android.view.View
import com.gartatra.ringtones.data.bean.RingDataBean
import com.garvevia.base.util.PageUtils

class RingtoneSettingClickAction(
    val mode: Int,
    val view: View,
    val bean: RingDataBean,
    val helper: RingtoneHelper
) : () -> Unit {

    /**
     * Shorthand for mode 0, taking the helper first.
     */
    constructor(helper: RingtoneHelper, view: View, bean: RingDataBean) : this(
        0,
        view,
        bean,
        helper
    )

    override operator fun invoke() {
        when (mode) {
            0 -> {
                val onDownloaded = DownloadedFileHandler(view, bean, 0)
                helper.download(view.context, bean, onDownloaded)
            }

            1 -> {
                PageUtils.requestPermission(
                    view.context,
                    "设置闹钟铃声，需要申请修改手机系统设置权限",
                    "android.permission.WRITE_SETTINGS",
                    PermissionResultHandler(0, view, bean, helper)
                )
            }

            else -> {
                PageUtils.requestPermission(
                    view.context,
                    "设置来电铃声，需要申请修改手机系统设置权限",
                    "android.permission.WRITE_SETTINGS",
                    PermissionResultHandler(1, view, bean, helper)
                )
            }
        }
    }
}
