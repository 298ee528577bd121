package com.garvevia.base.data.bean

// An event type recorded for a store activity.
data class ActivityRecord(
    val id: Long = 0,
    val activity_id: Long = 0,
    val op_ad_activity_id_type: Int = 0
)
