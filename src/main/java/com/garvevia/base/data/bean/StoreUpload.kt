package com.garvevia.base.data.bean

// Store-activity report: the activity id and the event type (1 active, 3, 6).
data class StoreUpload(
    val op_ad_activity_id: Long?,
    val op_ad_activity_id_type: Int
)
