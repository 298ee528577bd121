package com.gartatra.ringtones.module.adapter

import android.content.Context
import app.di.AppComponent
import com.gartatra.ringtones.data.bean.RingDataBean
import dagger.hilt.EntryPoints
import entrypoint.NetworkModuleHolder
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ToastUtil

/**
 * Downloads the ring into the download folder (ServiceProvider id 4) as "<song>.mp3", then hands
 * the file to [onSuccess] on the main thread. A failed download only shows a toast.
 */
class SaveRingtoneCoroutine(
    private val bean: RingDataBean,
    private val context: Context,
    private val onSuccess: ((File) -> Unit)?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val component = EntryPoints.get(context.applicationContext, NetworkModuleHolder::class.java) as AppComponent
        val file = try {
            withContext(Dispatchers.IO) {
                val dir = (component.cacheDirProvider.get() as File).apply { mkdirs() }
                File(dir, "${bean.song}.mp3").also { file ->
                    URL(bean.url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.show(context, "下载失败，请稍后再试")
            return
        }
        withContext(Dispatchers.Main, OnFileReadySuspendLambda(onSuccess, file))
    }
}
