/*
 * Forwards interstitial ad events to its AdController: a click is reported through reportClick
 * with the controller's context, a show goes to onAdShow, and the video error, close, start and
 * end callbacks do nothing.
 */
package com.garvevia.base.config

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoEventListener

class InterstitialAdListener(
    val owner: AdController
) : ATInterstitialAutoEventListener() {

    override fun onInterstitialAdClicked(atAdInfo: ATAdInfo?) {
        // The ad info is asserted non-null, so a null click info throws NullPointerException.
        owner.reportClick(owner.context, atAdInfo!!)
    }

    override fun onInterstitialAdShow(atAdInfo: ATAdInfo) {
        owner.onAdShow(atAdInfo)
    }

    override fun onInterstitialAdVideoError(adError: AdError?) {}
    override fun onInterstitialAdClose(atAdInfo: ATAdInfo?) {}
    override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo?) {}
    override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo?) {}
}
