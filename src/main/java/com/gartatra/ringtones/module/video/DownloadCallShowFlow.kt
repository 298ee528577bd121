package com.gartatra.ringtones.module.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Second step: obtains the overlay permission when it is missing. A dialog explains it; its positive
 * button opens the system setting (PermissionDialogClickListener), and the flow emits once the user
 * comes back with the permission. The negative button, or coming back without it, ends the flow
 * with RefusedPermissionError.
 */
class DownloadCallShowFlow(val activity: VideoSampleCallInActivity, val context: Context) : suspend (Boolean) -> Flow<Unit> {
    override suspend fun invoke(granted: Boolean): Flow<Unit> {
        if (granted) return flowOf(Unit)
        return callbackFlow {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
            val listener = PermissionDialogClickListener(activity, intent, this, "未开启悬浮窗权限，无法设置来电秀") {
                if (CallInDrawableOrOverlaySupplier(activity, 1)() as Boolean) {
                    trySend(Unit)
                    close()
                }
            }
            val dialog = AlertDialog.Builder(context)
                .setMessage("设置来电秀需要开启悬浮窗权限，是否去开启？")
                .setPositiveButton("去开启", listener)
                .setNegativeButton("取消", listener)
                .setCancelable(false)
                .show()
            awaitClose { dialog.dismiss() }
        }
    }
}
