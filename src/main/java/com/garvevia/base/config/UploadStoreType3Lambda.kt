/*
 * Uploads a store report of activity id type 3 for the AdController's current activityId, with no
 * flag limiting repeats.
 */
package com.garvevia.base.config

import com.garvevia.base.data.bean.StoreUpload

internal class UploadStoreType3Lambda(
    private val owner: AdController
) {
    suspend operator fun invoke() {
        val storeUpload = StoreUpload(
            op_ad_activity_id = owner.activityId,
            op_ad_activity_id_type = 3
        )

        owner.baseApi.uploadStore(storeUpload)
    }
}
