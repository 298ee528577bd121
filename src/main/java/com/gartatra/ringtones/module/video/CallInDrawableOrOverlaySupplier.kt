/*
 * Supplies one of two values by type: for 0, layer 1 of setInCall's background as a ClipDrawable;
 * for any other type, whether drawing overlays is allowed.
 */
package com.gartatra.ringtones.module.video

import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.provider.Settings

class CallInDrawableOrOverlaySupplier(
    val activity: VideoSampleCallInActivity,
    val type: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> activity.binding.setInCall.background.let {
                (it as LayerDrawable).getDrawable(1) as ClipDrawable
            }
            else -> Settings.canDrawOverlays(
                activity.requireContext()
            )
        }
    }
}
