package com.gartatra.ringtones.module.wallpaper

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.ApiService
import com.gartatra.ringtones.data.bean.SjbzBean

class WallpaperDetailItemViewModel(private val savedStateHandle: SavedStateHandle, val api: ApiService) : ViewModel() {
    val position: Int = savedStateHandle["position"] ?: 0
    val format: String = savedStateHandle["format"] ?: ""
    val screen: String = savedStateHandle["screen"] ?: ""

    /**
     * 1 shows the wallpaper cut to the screen's aspect (imaging.ImageTransform), as it will look; 0 the whole picture.
     */
    var mode: Int
        get() = savedStateHandle["mode"] ?: 0
        set(value) {
            savedStateHandle["mode"] = value
        }

    /**
     * Set by WallpaperDetailLoadCoroutine, so a new view of this page does not fetch it again.
     */
    @Volatile
    var item: SjbzBean? = null
}
