package androidx.transition

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gartatra.ringtones.util.RefusedPermissionError
import kotlinx.coroutines.channels.ProducerScope

/**
 * The activity-result callbacks of PermissionDialogClickListener (the app's own class under this name).
 * kind 1 (onResult, producer, message): runs onResult, which sends to and closes the producer when the
 * permission is now held; a producer still open is then closed with RefusedPermissionError(message).
 * kind 2 (fragment, fragmentManager, callback): removes the headless fragment, then forwards the result.
 */
class a_2(val kind: Int, val a: Any?, val b: Any?, val c: Any?) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (kind == 1) {
            (a as () -> Unit).invoke()
            // No effect when onResult closed it already.
            (b as ProducerScope<*>).close(RefusedPermissionError(c as String))
        } else {
            (b as FragmentManager).beginTransaction().remove(a as Fragment).commitAllowingStateLoss()
            (c as a_2).onActivityResult(result)
        }
    }
}
