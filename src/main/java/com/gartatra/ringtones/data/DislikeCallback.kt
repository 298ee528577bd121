package com.gartatra.ringtones.data

import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener

/**
 * The native ad's close button: removes the ad view from the screen, so later loads find no container.
 */
class DislikeCallback : ATNativeDislikeListener() {
    override fun onAdCloseButtonClick(view: ATNativeAdView, adInfo: ATAdInfo) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
