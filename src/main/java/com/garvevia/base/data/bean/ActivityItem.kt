package com.garvevia.base.data.bean

// A store activity of the app.
data class ActivityItem(
    val id: Long = 0,
    val name: String? = null
)
