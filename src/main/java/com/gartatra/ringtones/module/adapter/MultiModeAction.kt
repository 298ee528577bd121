/*
 * Runs one of two deferred actions chosen by mode, using three untyped arguments whose real types
 * depend on that mode. Mode 0 registers, through AdRegistrar, an observer bound to a lifecycle
 * owner for a key. Any other mode disables a view and starts the video call coroutine in the
 * activity's lifecycle scope.
 */
package com.gartatra.ringtones.module.adapter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.gartatra.ringtones.data.AdRegistrar
import com.gartatra.ringtones.module.video.VideoCallCoroutine
import com.gartatra.ringtones.module.video.VideoDetailLauncher
import com.gartatra.ringtones.module.video.VideoSampleCallInActivity
import com.gartatra.ringtones.module.video.VideoSampleCallbackDispatcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class MultiModeAction(
    val mode: Int,
    val firstArg: Any,
    val secondArg: Any,
    val thirdArg: Any
) : () -> Unit {
    override operator fun invoke() {
        when (mode) {
            0 -> {
                // These casts throw ClassCastException unless the arguments came in the order
                // owner, key, block.
                val owner = firstArg as LifecycleOwner
                val key = secondArg as String
                val block = thirdArg as () -> Unit
                AdRegistrar.observe(owner, key, LifecycleOwnerAction(owner, block, 1))
            }

            else -> {
                val view = firstArg as View
                // Disabling happens at once, before the coroutine starts, so the view stops taking
                // clicks immediately.
                view.isEnabled = false
                val activity = secondArg as VideoSampleCallInActivity
                // The LongRef box is passed on so that the dispatcher and its creator share one
                // mutable long.
                val adPlayTimeRef = thirdArg as Ref.LongRef
                activity.lifecycleScope.launch(
                    block = VideoCallCoroutine(
                        activity,
                        VideoDetailLauncher(0, view, activity),
                        VideoSampleCallbackDispatcher(0, adPlayTimeRef, activity)
                    )
                )
            }
        }
    }
}
