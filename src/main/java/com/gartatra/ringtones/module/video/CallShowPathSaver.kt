/*
 * Ends a flow as its collector: every emitted Unit rewrites call_show_path with file's absolute
 * path and shows another toast.
 */
package com.gartatra.ringtones.module.video

import android.content.Context
import androidx.core.content.edit
import j4.PrefsUtil
import j4.ToastUtil
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * 保存来电秀路径到sp并提示设置成功
 */
class CallShowPathSaver(
    val context: Context,
    val activity: VideoSampleCallInActivity,
    val file: File
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The edit block applies asynchronously, so the write may finish after the toast.
        PrefsUtil.sharedPrefs(context).edit {
            putString("call_show_path", file.absolutePath)
        }
        ToastUtil.showToast(activity, "成功设置来电秀，快去试试吧")
    }
}
