/*
 * Uploads a store report of activity id type 6 for the AdController's current activityId, sending
 * one on every call.
 */
package com.garvevia.base.config

import com.garvevia.base.data.bean.StoreUpload

internal class UploadStoreType6Lambda(
    private val owner: AdController
) {
    suspend operator fun invoke() {
        val storeUpload = StoreUpload(
            op_ad_activity_id = owner.activityId,
            op_ad_activity_id_type = 6
        )

        owner.baseApi.uploadStore(storeUpload)
    }
}
