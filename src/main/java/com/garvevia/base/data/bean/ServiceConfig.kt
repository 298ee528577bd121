package com.garvevia.base.data.bean

// A named switch of the app's remote config.
data class ServiceConfig(
    val key_name: String = "",
    val is_audit: Boolean? = null
)
