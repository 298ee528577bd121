package com.gartatra.ringtones.module.wallpaper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the page's wallpaper (page position/24+1, index position%24) and hands it to [callback] on the main
 * thread while the fragment still has its view. A failed or short page shows nothing.
 */
class WallpaperDetailLoadCoroutine(
    private val fragment: WallpaperDetailItemFragment,
    private val callback: Function1<Any?, Unit>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.viewModel
        val item = model.item ?: runCatching {
            model.api.getWallpaperPage(model.format, model.screen, model.position / PAGE_SIZE + 1, PAGE_SIZE)
                .data[model.position % PAGE_SIZE]
        }.getOrNull() ?: return
        model.item = item
        withContext(Dispatchers.Main) {
            if (fragment.view != null) callback(item)
        }
    }
}
