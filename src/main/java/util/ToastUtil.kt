package util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/** The app's one toast (the other ToastUtil objects forward here). */
object ToastUtil {
    fun show(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showIn(fragment: Fragment, msg: String) = show(fragment.requireContext(), msg)

    fun showToast(fragment: Fragment, msg: String) = show(fragment.requireContext(), msg)
}
