package com.gartatra.ringtones.data

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.di.AppComponent
import com.anythink.core.api.ATAdInfo
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.gartatra.ringtones.module.adapter.LifecycleOwnerAction
import com.garvevia.base.config.InterstitialAdListener
import com.garvevia.base.config.RewardVideoAdListener
import com.garvevia.base.config.ServiceConfigManager
import com.garvevia.base.util.AppContext
import com.garvevia.base.util.ContextUtils
import dagger.hilt.EntryPoints
import entrypoint.NetworkModuleHolder
import kotlin.jvm.internal.Ref

/**
 * Places the app's ads. Every ad is gated by its service-config key: nothing is shown unless
 * ServiceConfigManager.isAudit(key) holds.
 */
object AdRegistrar {
    private const val INTERSTITIAL_ID = "YOUR_INTERSTITIAL_PLACEMENT_ID"
    private const val REWARD_ID = "YOUR_REWARD_PLACEMENT_ID"
    // Key of the native ads of the list screens (search results, wallpapers).
    private const val LIST_NATIVE_KEY = "is_show_flow_ad_on_list"

    val splashAdUnitId = "YOUR_SPLASH_PLACEMENT_ID"
    val appKey = "YOUR_TOPON_APP_KEY"

    // 用户协议 / 隐私政策, served beside the API.
    val agreementUrl: String get() = page("agreement")
    val privacyUrl: String get() = page("privacy")

    private fun holder(context: Context) = EntryPoints.get(context.applicationContext, NetworkModuleHolder::class.java)

    private fun component(context: Context) = holder(context) as AppComponent

    private fun page(name: String) =
        (component(AppContext.get()).baseUrlProvider.get() as String).trimEnd('/') + "/page/$name.html"

    private fun isAudit(owner: LifecycleOwner, key: String) =
        (component(ContextUtils.contextOf(owner)).serviceConfigProvider.get() as ServiceConfigManager).isAudit(key)

    /** Shows the ready interstitial (reported), or auto-loads one that shows once the activity is resumed. */
    fun showLittleCodeAd(activity: FragmentActivity, key: String) {
        if (!isAudit(activity, key)) return
        if (ATInterstitialAutoAd.isAdReady(INTERSTITIAL_ID)) {
            ATInterstitialAutoAd.show(activity, INTERSTITIAL_ID, InterstitialAdListener(component(activity).getAdController()))
        } else {
            registerAd(activity, key)
        }
    }

    /** Auto-loads an interstitial for owner; InterstitialLoadListener shows it once owner is resumed. */
    fun registerAd(owner: LifecycleOwner, key: String) {
        if (!isAudit(owner, key)) return
        val shouldShow = Ref.BooleanRef().apply { element = true }
        ATInterstitialAutoAd.init(ContextUtils.contextOf(owner), arrayOf(INTERSTITIAL_ID), InterstitialLoadListener(shouldShow, owner))
    }

    /**
     * Loads a native ad into adView or else owner's R.id.native_ad_view, once owner
     * is started (a fragment is registered on creation, before it has a view).
     */
    fun registerAdWithListener(owner: LifecycleOwner, key: String, adView: Any?) {
        owner.lifecycleScope.launchWhenStarted {
            if (isAudit(owner, key)) {
                loadNativeAd(adView as ATNativeAdView?, owner, holder(ContextUtils.contextOf(owner)))
            }
        }
    }

    fun register(owner: Fragment) = registerAdWithListener(owner, LIST_NATIVE_KEY, null)

    /** Runs action after a reward video when key is audited, else at once. */
    fun observe(owner: LifecycleOwner, key: String, action: LifecycleOwnerAction) {
        if (!isAudit(owner, key)) return action()
        val controller = component(ContextUtils.contextOf(owner)).getAdController()
        ATRewardVideoAutoAd.show(ContextUtils.activityOf(owner), REWARD_ID, object : RewardVideoAdListener(controller) {
            override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo?) = action()
        })
    }
}
