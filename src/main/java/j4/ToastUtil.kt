/*
 * Forwards fragment toasts and context tips to the util package's short toast.
 */
package j4

import android.content.Context
import androidx.fragment.app.Fragment

object ToastUtil {
    fun showToast(fragment: Fragment, msg: String) = util.ToastUtil.showToast(fragment, msg)

    fun showTip(context: Context, msg: String) = util.ToastUtil.show(context, msg)
}
