/*
 * Handles the buttons of a permission dialog. On the positive button it launches intent for a
 * result from a headless child fragment, passing the result through two PermissionResultCallback
 * layers to onResult, producer and message.
 */
package com.gartatra.ringtones.module.video

import android.content.DialogInterface
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.gartatra.ringtones.util.RefusedPermissionError
import com.garvevia.base.util.LaunchResultCoroutine
import kotlinx.coroutines.channels.ProducerScope

class PermissionDialogClickListener(
    val activity: VideoSampleCallInActivity,
    val intent: Intent,
    val producer: ProducerScope<*>,
    val message: String,
    val onResult: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A null dialog throws NullPointerException before either branch runs.
        dialog!!.dismiss()
        // Any other button closes the producer with RefusedPermissionError carrying message.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            //通过无界面的子fragment启动intent并接收返回结果
            val contracts = ActivityResultContracts.StartActivityForResult()
            // Built first so the type 2 callback below can wrap it with the fragment and its
            // manager.
            val callback = PermissionResultCallback(1, onResult, producer, message)
            val childFragmentManager = activity.childFragmentManager
            val fragment = Fragment()
            childFragmentManager.beginTransaction().add(fragment, "result").commit()
            val launcher = fragment.registerForActivityResult(
                contracts,
                PermissionResultCallback(2, fragment, childFragmentManager, callback)
            )
            // The launcher is registered before the fragment is created, and launchWhenCreated
            // waits for CREATED, after the commit runs, before starting intent.
            fragment.lifecycleScope.launchWhenCreated(LaunchResultCoroutine(launcher, intent))
        } else {
            producer.close(RefusedPermissionError(message))
        }
    }

}
