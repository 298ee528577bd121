/*
 * Runs one of three two-argument callbacks chosen by type and returns Unit. Type 0 throttles byte
 * progress onto the activity's clip drawable, type 1 starts a wallpaper detail load, and any other
 * type shows a tip when the list in p1 contains the string in first.
 */
package com.gartatra.ringtones.module.video

import android.content.Context
import android.graphics.drawable.ClipDrawable
import androidx.lifecycle.lifecycleScope
import com.gartatra.ringtones.module.wallpaper.WallpaperDetailItemFragment
import com.gartatra.ringtones.module.wallpaper.WallpaperDetailLoadCoroutine
import j4.ToastUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoSampleCallbackDispatcher(
    val type: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (type) {
            0 -> {
                // The level spans ClipDrawable's 0 to 10000 range: 3000 bytes done of a total of
                // 12000 give 2500. A total of 0 throws ArithmeticException.
                val done = p1 as Long
                val total = p2 as Long
                //最多每16ms刷新一次进度
                if (System.currentTimeMillis() - (first as Ref.LongRef).element >= 16) {
                    first.element = System.currentTimeMillis()
                    ((second as VideoSampleCallInActivity).clipDrawable.value as ClipDrawable).level =
                        ((10000 * done) / total).toInt()
                }
            }
            1 -> {
                p1 as List<*>
                p2 as Boolean
                // Loads on IO until the fragment is destroyed. The list and Boolean arguments are
                // only cast, never read.
                (first as WallpaperDetailItemFragment).lifecycleScope.launch(
                    Dispatchers.IO,
                    block = WallpaperDetailLoadCoroutine(
                        first,
                        second as Function1<Any?, Unit>
                    )
                )
            }
            else -> {
                // The element type is not checked at runtime; contains compares list entries with
                // first by equals.
                val list = p1 as List<String>
                p2 as Boolean
                if (list.contains(first as String)) {
                    // One tip appears however many matching entries the list has; second must be a
                    // Context.
                    ToastUtil.showTip(
                        second as Context,
                        "您拒绝了授予权限，相关功能不可用"
                    )
                }
            }
        }
        return Unit
    }
}
