/*
 * Runs one of two actions by type and returns Unit. Type 0 re-enables the View in first and, for
 * the File argument, either hands a content URI to an external START_VIDEO_DETAIL handler or runs
 * a prepare, download and apply flow chain that saves the path. Other types register ads for a
 * LifecycleOwner by its class.
 */
package com.gartatra.ringtones.module.video

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.gartatra.ringtones.data.AdRegistrar
import com.gartatra.ringtones.util.RefusedPermissionError
import j4.ToastUtil
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class VideoDetailLauncher(
    val type: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {

                val file = (p1 as File)
                (first as View).isEnabled = true
                val activity = second as VideoSampleCallInActivity
                val context = activity.requireContext()
                // The authority is the package name, so a FileProvider must be declared with it
                // and cover file's directory, or this throws IllegalArgumentException.
                val uriForFile = FileProvider.getUriForFile(
                    context,
                    context.packageName,
                    file
                )
                //有MIUI主题商城app就给他设置来电秀
                val intent = Intent("miui.intent.action.START_VIDEO_DETAIL")
                // resolveActivity is null when nothing installed handles the action, which selects
                // the local flow.
                if (intent.resolveActivity(context.packageManager) != null) {
                    intent.putExtra("path", uriForFile.toString())
                    // The URI travels as a string extra, not as intent data, so the intent's grant
                    // flags would not cover it; read access is granted to that package directly.
                    context.grantUriPermission(
                        "com.android.thememanager",
                        uriForFile,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    activity.startActivity(intent)
                } else {
                    //自行设置来电秀
                    activity.lifecycleScope.launch {
                        // Each flatMapConcat stage runs after the previous one emits; an exception
                        // anywhere skips the remaining stages.
                        flowOf(Unit)
                            .flatMapConcat(
                                PrepareCallShowFlow(
                                    activity,
                                    context
                                )
                            )
                            .flatMapConcat(
                                DownloadCallShowFlow(
                                    activity,
                                    context
                                )
                            )
                            .flatMapConcat(
                                ApplyCallShowFlow(
                                    activity
                                )
                            )
                            .catch {
                                // Other exceptions end the flow without a toast.
                                if (it is RefusedPermissionError) {
                                    ToastUtil.showToast(activity, it.message!!)
                                }
                            }
                            .collect(
                                CallShowPathSaver(
                                    context, activity, file
                                )
                            )
                    }

                }


            }
            else -> {
                // Lookup uses the exact runtime class, so a subclass misses its parent's entry; a
                // missing key registers nothing.
                val owner = p1 as LifecycleOwner
                (first as Map<Class<*>, String>)[owner.javaClass]?.let {
                    AdRegistrar.registerAd(owner, it)
                }
                (second as Map<Class<*>, String>)[owner.javaClass]?.let {
                    AdRegistrar.registerAdWithListener(owner, it, null)
                }
            }
        }
        return Unit
    }
}
