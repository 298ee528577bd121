package com.gartatra.ringtones.data.bean

import java.io.Serializable

// A video or wallpaper item; url is the full file, pic an optional preview image.
data class SjbzBean(
    val id: Long = 0,
    val title: String? = null,
    val url: String = "",
    val pic: String? = null
) : Serializable {
    fun glideUrl(): Any = pic ?: url
}
