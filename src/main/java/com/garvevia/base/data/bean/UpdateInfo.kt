package com.garvevia.base.data.bean

// A newer app version; status 1 means an update is offered.
data class UpdateInfo(
    val status: Int = 0,
    val versionCode: Int = 0,
    val versionName: String? = null
)
