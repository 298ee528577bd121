/*
 * Forwards a context and message to the util package's short toast.
 */
package helper

import android.content.Context

object ToastUtil {
    fun show(context: Context, msg: String) = util.ToastUtil.show(context, msg)
}
