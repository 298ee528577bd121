/*
 * Ties a loaded native ad to its owner's lifecycle. Resume and pause are forwarded to the ad, and
 * on destroy the observer detaches itself and destroys the ad.
 */
package com.gartatra.ringtones.data

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.nativead.api.NativeAd

/**
 * # NativeAdLifecycleObserver
 * @description 原生广告生命周期
 */
class NativeAdLifecycleObserver(
    val feedsAd: NativeAd,
    val owner: LifecycleOwner
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        feedsAd.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        feedsAd.onPause()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The observer is removed from this.owner, the lifecycle NativeAdLoadListener added it to,
        // before the ad is destroyed.
        this.owner.lifecycle.removeObserver(this)
        feedsAd.destory()
    }
}
