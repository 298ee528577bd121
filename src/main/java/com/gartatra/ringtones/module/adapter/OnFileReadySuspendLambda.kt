/*
 * Wraps an optional file callback as a coroutine block; running the block calls the callback with
 * the file, or yields null when there is no callback.
 */
package com.gartatra.ringtones.module.adapter

import kotlinx.coroutines.CoroutineScope
import java.io.File

class OnFileReadySuspendLambda(private val onSuccess: ((file: File) -> Unit)?, private
val file: File) : suspend CoroutineScope.() -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? = onSuccess?.invoke(file)
}
