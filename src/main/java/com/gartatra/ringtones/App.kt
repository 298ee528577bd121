/*
 * Sets up app-wide defaults and ad wiring on top of Hilt_App. At construction it installs global
 * pull-to-refresh header and footer factories. initSdks first runs the parent's SDK setup, then
 * initializes and starts the ATSDK, with network logging and the integration check turned on only
 * in debuggable builds. onCreate runs the parent setup, then registers a callback that hands each
 * listed activity or fragment class to one VideoDetailLauncher built from the same class-to-key
 * maps.
 */
package com.gartatra.ringtones

import com.anythink.core.api.ATSDK
import com.gartatra.ringtones.data.AdActivityCallbacks
import com.gartatra.ringtones.module.mine.MineFragment
import com.gartatra.ringtones.module.ringtone.HomeFragment
import com.gartatra.ringtones.module.ringtone.RankDetailActivity
import com.gartatra.ringtones.module.video.VideoDetailLauncher
import dagger.hilt.EntryPoints
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.di.ActivityCallbacks
import app.di.AppComponent
import entrypoint.NetworkModuleHolder

class App : Hilt_App() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Runs during construction, before onCreate, so every SmartRefreshLayout created later that
     * has no header or footer of its own gets these classic ones with a title size of 20.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context).setTextSizeTitle(20f)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setTextSizeTitle(20f)
        }
    }

    override fun initSdks() {
        // The parent's analytics and one-time module setup run before the ad SDK is touched.
        super.initSdks()
        val isDebuggable = (EntryPoints.get(this, NetworkModuleHolder::class.java) as AppComponent).isDebuggable()
        //初始化
        ATSDK.init(this, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY")
        /*
         *  Start SDK
         *  SDK 启动方法
         */
        ATSDK.start()
        /*
         * SDK debug mode, setting to false after the release apk is output
         * SDK 调试模式，请在正式出包后设为 false
         */
        ATSDK.setNetworkLogDebug(isDebuggable)
        /*
         * SDK 接入调试代码，该段代码仅供开发者调试接入使用
         */
        if (isDebuggable) {
            ATSDK.integrationChecking(this)
        }
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(ActivityCallbacks(1))
        val interstitialKeys = mapOf<Class<*>, String>(
            RankDetailActivity::class.java to "ad_show_interstitial",
        )
        val nativeAdKeys = mapOf<Class<*>, String>(
            HomeFragment::class.java to "home_native",
            MineFragment::class.java to "is_show_flow_ad_on_mine",
        )
        val adRegistrar = VideoDetailLauncher(1, interstitialKeys, nativeAdKeys)
        // The watched set is the union of both maps' keys: RankDetailActivity, HomeFragment and
        // MineFragment. A class from either map triggers the same adRegistrar.
        registerActivityLifecycleCallbacks(AdActivityCallbacks(interstitialKeys.keys + nativeAdKeys.keys, adRegistrar))
    }
}
