package com.gartatra.ringtones.module.wallpaper

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garvevia.base.config.ServiceConfigManager

class WallpaperViewModel(savedStateHandle: SavedStateHandle, val serviceConfig: ServiceConfigManager) : ViewModel() {
    /**
     * The categories as (format, title); the api has no route that lists them.
     */
    val tabs = listOf("1" to "风景", "2" to "动漫")

    /**
     * The screen the wallpapers are made for: "1" portrait (phone), "2" landscape; portrait unless the arguments
     * say otherwise.
     */
    val screen: String = savedStateHandle["screen"] ?: "1"
}
