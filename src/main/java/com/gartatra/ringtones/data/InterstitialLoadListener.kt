/*
 * Shows an auto-loaded interstitial once its load completes, provided the shared shouldShow flag
 * is still set. Load failures are ignored.
 */
package com.gartatra.ringtones.data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.garvevia.base.util.ContextUtils
import kotlin.jvm.internal.Ref

/**
 * # InterstitialLoadListener
 * @description 自动加载
 */
class InterstitialLoadListener(
    val shouldShow: Ref.BooleanRef,
    val owner: LifecycleOwner
) :
    ATInterstitialAutoLoadListener {
    override fun onInterstitialAutoLoaded(s: String) {
        if (shouldShow.element) {
            // Waits until the owner is resumed before showing. The flag is cleared only at that
            // point, and the wait is dropped if the owner is destroyed first.
            owner.lifecycleScope.launchWhenResumed {
                shouldShow.element = false
                ATInterstitialAutoAd.show(
                    ContextUtils.activityOf(owner),
                    "YOUR_INTERSTITIAL_PLACEMENT_ID", null
                )
            }
        }
    }

    override fun onInterstitialAutoLoadFail(s: String, adError: AdError) {}
}
