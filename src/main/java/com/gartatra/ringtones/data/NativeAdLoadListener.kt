/*
 * Handles the result of a native ad request started by loadNativeAd, reading the ad from the
 * shared holder and binding it to adView. Failed loads leave the container untouched.
 */
package com.gartatra.ringtones.data

import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import app.di.AppComponent
import entrypoint.NetworkModuleHolder
import kotlin.jvm.internal.Ref

class NativeAdLoadListener(
    val nativeRef: Ref.ObjectRef<ATNative?>,
    val adView: ATNativeAdView,
    val entryPoint: NetworkModuleHolder,
    val owner: LifecycleOwner
) :
    ATNativeNetworkListener {
    override fun onNativeAdLoaded() {
        // Returns when the holder is still empty or the ATNative has no ad.
        val ad = nativeRef.element?.nativeAd ?: return
        // Express ads render into the container and get a dislike callback. Every ad is then
        // prepared on the same view.
        if (ad.isNativeExpress) {
            ad.setDislikeCallbackListener(DislikeCallback())
            ad.renderAdContainer(adView, null)
        }
        ad.prepare(adView, ATNativePrepareExInfo())
        // Throws ClassCastException if entryPoint is not an AppComponent.
        ad.setNativeEventListener((entryPoint as AppComponent).getAdController().nativeEventListener)
        // A new observer is added on each successful load, so resume, pause and destroy reach this
        // ad.
        owner.lifecycle.addObserver(
            NativeAdLifecycleObserver(ad, owner)
        )
    }

    override fun onNativeAdLoadFail(adError: AdError) {
    }

}
