package com.garvevia.base.config

import android.content.Context
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.garvevia.base.data.bean.ActivityRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import s0.BaseApi

/**
 * Reports the app's ads to the backend's store activity: a shown ad as type 3 (after the once-only
 * activation report, which also loads the activity), a click or a reward as type 6.
 */
class AdController(
    val baseApi: BaseApi,
    val context: Context
) {
    var activityId: Long? = null
    var records: List<ActivityRecord> = emptyList()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    // One report at a time, in order, so the "store_active" flag is read after the previous write.
    private val lock = Mutex()

    // Native ads report through the same two calls as the full-screen ads' listeners.
    val nativeEventListener = object : ATNativeEventListener {
        override fun onAdImpressed(view: ATNativeAdView, adInfo: ATAdInfo) = onAdShow(adInfo)
        override fun onAdClicked(view: ATNativeAdView, adInfo: ATAdInfo) = reportClick(view.context, adInfo)
    }

    fun onAdShow(info: ATAdInfo) = report(info) {
        ReportStoreActiveLambda(this)()
        UploadStoreType3Lambda(this)()
    }

    fun reportClick(context: Context, info: ATAdInfo) = report(info) {
        UploadStoreType6Lambda(this)()
    }

    // Failures (no network, server error) are logged; the ad itself is not affected.
    private fun report(info: ATAdInfo, block: suspend () -> Unit) {
        scope.launch {
            lock.withLock {
                runCatching { block() }.onFailure { Log.w("AdController", "report of $info failed", it) }
            }
        }
    }
}
