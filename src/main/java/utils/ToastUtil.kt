/*
 * Shows a short toast in a fragment's context through util's ToastUtil.
 */
package utils

import androidx.fragment.app.Fragment

object ToastUtil {
    fun show(fragment: Fragment, msg: String) = util.ToastUtil.showToast(fragment, msg)
}
