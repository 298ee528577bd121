/*
 * Copies a fixed feedback email address to the clipboard under the label "email" and confirms with
 * a toast shown through fragment.
 */
package com.gartatra.ringtones.databinding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.gartatra.ringtones.module.mine.MineFragment
import util.ToastUtil

class EmailCopyClickListener : View.OnClickListener {
    /**
     * Must be set, and the fragment attached, before the first click, since requireContext throws
     * otherwise.
     */
    lateinit var fragment: MineFragment

    override fun onClick(v: View) {
        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("email", "feedback@mail.example"))
        ToastUtil.showToast(fragment, "邮箱已复制到剪贴板，您可以将邮件发送到此地址与我们取得联系")
    }
}
