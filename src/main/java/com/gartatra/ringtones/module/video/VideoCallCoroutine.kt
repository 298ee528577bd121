/*
 * Used as a coroutine body: the transfer runs on the IO dispatcher and hops to Main only for each
 * progress report, and onFile runs back in the launching coroutine's context once the file is
 * complete.
 */
package com.gartatra.ringtones.module.video

import j4.ToastUtil
import java.io.File
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads the sample's video into files/call_show/, reporting (bytes so far, total bytes) to
 * [onProgress] on the main thread, then hands the file to [onFile]. A failed download toasts and
 * enables set_in_call again.
 */
class VideoCallCoroutine(
    val activity: VideoSampleCallInActivity,
    val onFile: (Any?) -> Any,
    val onProgress: (Any?, Any?) -> Any
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val item = activity.viewModel.item
        // The name comes from the item id, so downloading the same sample again overwrites the
        // earlier file.
        val file = File(activity.requireContext().filesDir, "call_show/${item.id}.mp4")
        try {
            withContext(Dispatchers.IO) {
                file.parentFile!!.mkdirs()
                val connection = URL(item.url).openConnection()
                // contentLength is -1 when the server does not state it; then no progress is
                // reported at all.
                val total = connection.contentLength.toLong()
                var done = 0L
                connection.getInputStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            // Example: a 1,000,000-byte video read at most 8192 bytes at a time
                            // gives at least 123 reports, the last being (1000000, 1000000).
                            if (total > 0) withContext(Dispatchers.Main) { onProgress(done, total) }
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // Removes the partial file so no half-written video is left under that name.
            file.delete()
            activity.binding.setInCall.isEnabled = true
            ToastUtil.showToast(activity, "下载失败，请稍后再试")
            return
        }
        onFile(file)
    }
}
