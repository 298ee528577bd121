/*
 * Supplies the splash screen's layout, ad ids, app key, ad container and per-index ad switches to
 * Hilt_SplashActivity. launchMain starts MainActivity and finishes the splash, so Back does not
 * return to it.
 */
package com.gartatra.ringtones.module

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.gartatra.ringtones.R
import com.gartatra.ringtones.data.AdRegistrar
import com.garvevia.base.util.ContextUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * 闪屏页。
 */
@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class SplashActivity : Hilt_SplashActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }

    override fun getAdUnitIds(): Array<String> {
        return arrayOf(
            // 开屏广告配置位
            "YOUR_SPLASH_PLACEMENT_ID_1", "YOUR_SPLASH_PLACEMENT_ID_2",
        )
    }

    override val splashAdUnitId: String
        get() {
            // 开屏广告配置位
            return AdRegistrar.splashAdUnitId
        }

    /**
     * Index 0 checks splash_ad and index 1 checks bg_splash_ad_1 through serviceConfig.isAudit.
     * Any other index throws ArrayIndexOutOfBoundsException.
     */
    override fun isAdEnabled(index: Int): Boolean {
        return serviceConfig.isAudit(arrayOf("splash_ad", "bg_splash_ad_1")[index])
    }

    override fun launchMain() {
        startActivity(
            Intent(
                ContextUtils.getContext(this),
                MainActivity::class.java
            )
        )
        finish()
    }

    override val appKey: String
        get() = AdRegistrar.appKey

    /**
     * Looked up on each access, so it needs the layout set in onCreate to be in place first.
     */
    override val adContainer: ViewGroup
        get() = findViewById(R.id.ad_layout)
}
