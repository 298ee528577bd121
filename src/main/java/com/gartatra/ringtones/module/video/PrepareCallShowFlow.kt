package com.gartatra.ringtones.module.video

import android.content.Context
import android.os.Build
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * First step of applying a call show: whether the overlay permission, which shows the video over
 * incoming calls, is already held (before Android 6 it is granted at install).
 */
class PrepareCallShowFlow(val activity: VideoSampleCallInActivity, val context: Context) : suspend (Unit) -> Flow<Boolean> {
    override suspend fun invoke(p1: Unit): Flow<Boolean> =
        flowOf(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || CallInDrawableOrOverlaySupplier(activity, 1)() as Boolean)
}
