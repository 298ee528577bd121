package com.gartatra.ringtones.module.video

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gartatra.ringtones.util.RefusedPermissionError
import kotlinx.coroutines.channels.ProducerScope

/**
 * The activity-result callbacks of PermissionDialogClickListener.
 * kind 1 (onResult, producer, message): runs onResult, which sends to and closes the producer when the
 * permission is now held; a producer still open is then closed with RefusedPermissionError(message).
 * kind 2 (fragment, fragmentManager, callback): removes the headless fragment, then forwards the result.
 */
class PermissionResultCallback(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (kind == 1) {
            (first as () -> Unit).invoke()
            // No effect when onResult closed it already.
            (second as ProducerScope<*>).close(RefusedPermissionError(third as String))
        } else {
            (second as FragmentManager).beginTransaction().remove(first as Fragment).commitAllowingStateLoss()
            (third as PermissionResultCallback).onActivityResult(result)
        }
    }
}
