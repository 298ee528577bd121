/*
 * Decides what follows a permission request, according to mode. Modes 0 and 1 download the ring
 * through RingtoneHelper and then set it as the alarm or the phone ringtone. Mode 2 launches
 * SaveRingtoneCoroutine on a new main scope.
 */
package com.gartatra.ringtones.module.adapter

import android.content.Context
import android.view.View
import com.gartatra.ringtones.data.bean.RingDataBean
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PermissionResultHandler private constructor(
        val mode: Int,
        val helperOrContext: Any,
        val viewOrCallback: Any?,
        val bean: RingDataBean) : (List<String>, Boolean) -> Unit {

    /**
     * Stores the helper and the view in the untyped fields. Only modes 0 and 1 fit this
     * constructor, because the other branch casts those fields to a Context and a callback.
     */
    constructor(mode: Int, view: View, bean: RingDataBean, helper: RingtoneHelper) : this(mode, helper, view, bean)

    /**
     * Always uses mode 2, the save branch.
     */
    constructor(context: Context, bean: RingDataBean, onSuccess: ((File) -> Unit)?) : this(2, context, onSuccess, bean)

    override fun invoke(permissions: List<String>, all: Boolean) {
        when (mode) {
            0 -> {
                val view = viewOrCallback as View
                // Mode 0 maps to handler mode 1, the alarm branch, and mode 1 maps to mode 2, the
                // ringtone branch.
                val onDownloaded = DownloadedFileHandler(view, bean, 1)
                (helperOrContext as RingtoneHelper).download(view.context, bean, onDownloaded)
            }

            1 -> {
                val view = viewOrCallback as View
                val onDownloaded = DownloadedFileHandler(view, bean, 2)
                (helperOrContext as RingtoneHelper).download(view.context, bean, onDownloaded)
            }

            else -> {
                MainScope().launch(
                        block = SaveRingtoneCoroutine(bean,
                                helperOrContext as Context,
                                viewOrCallback as ((File) -> Unit)?))
            }
        }
    }
}
