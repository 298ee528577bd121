/*
 * Packs a result launcher and its intent into a suspend block a coroutine scope can run; running
 * it starts the intent without waiting for a result.
 */
package com.garvevia.base.util

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CoroutineScope

/** Launches [intent] through [launcher] as a coroutine block. */
class LaunchResultCoroutine(
    private val launcher: ActivityResultLauncher<Intent>,
    private val intent: Intent
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        launcher.launch(intent)
    }
}
