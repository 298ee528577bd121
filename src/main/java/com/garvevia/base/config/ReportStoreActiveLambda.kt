/*
 * Fetches the first activity on the IO dispatcher, saves its id and records on the AdController,
 * then uploads a type-1 store report unless the "store_active" preference is already set.
 */
package com.garvevia.base.config

import androidx.core.content.edit
import com.garvevia.base.data.bean.StoreUpload
import j4.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReportStoreActiveLambda(
    private val owner: AdController
) {
    suspend operator fun invoke() {
        val records = withContext(Dispatchers.IO) {
            val firstActivityId =
                owner.baseApi.getActivities(18, 6)
                    .data.records.firstOrNull()?.id
            // An empty activity list makes the block return null, so the owner's activityId and
            // records keep their previous values.
            val activityId = firstActivityId ?: return@withContext null
            owner.activityId = activityId

            owner.baseApi.getActivityRecords(activityId)
                .data.records
        }

        if (records != null) {
            owner.records = records
        }

        val prefs = owner.context.sp()
        val storeActive = prefs.getBoolean("store_active", false)
        // The flag is written only after uploadStore returns, so if the upload throws, the next
        // call uploads again.
        if (storeActive) return

        val storeUpload = StoreUpload(
            op_ad_activity_id = owner.activityId,
            op_ad_activity_id_type = 1
        )

        owner.baseApi.uploadStore(storeUpload)
        prefs.edit {
            putBoolean("store_active", true)
        }
    }
}
