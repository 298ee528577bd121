package com.gartatra.ringtones.module.wallpaper

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The list's extras: the tapped position, how many wallpapers the list held, and its category and screen.
 */
class WallpaperDetailViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val position: Int = savedStateHandle["position"] ?: 0
    val total: Int = savedStateHandle["total"] ?: 0
    val format: String? = savedStateHandle["format"]
    val screen: String? = savedStateHandle["screen"]
}
