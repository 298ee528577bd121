package com.gartatra.ringtones.data.bean

import java.io.Serializable

// One ringtone; url is the audio file, pic its cover image.
data class RingDataBean(
    val id: Long = 0,
    val song: String? = null,
    val singer: String? = null,
    val url: String = "",
    val pic: String? = null
) : Serializable
