package com.gartatra.ringtones.module

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.di.AppComponent
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdListener
import com.garvevia.base.base.ComponentOwner
import com.garvevia.base.config.ServiceConfigManager
import dagger.hilt.EntryPoints
import entrypoint.NetworkModuleHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * SplashActivity's base: starts the SDKs, loads the service config, shows the splash ad of the first
 * enabled unit in [adContainer], then [launchMain] (at once when no unit is enabled).
 */
abstract class Hilt_SplashActivity : AppCompatActivity(), ATSplashAdListener {
    @Inject
    lateinit var serviceConfig: ServiceConfigManager
    private var splashAd: ATSplashAd? = null
    private var launched = false

    abstract fun getAdUnitIds(): Array<String>

    /** The SDK's default splash unit and app key; the stand-in SDK takes neither. */
    abstract val splashAdUnitId: String
    abstract val appKey: String

    abstract fun isAdEnabled(index: Int): Boolean

    abstract fun launchMain()

    abstract val adContainer: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = EntryPoints.get(applicationContext, NetworkModuleHolder::class.java) as AppComponent
        serviceConfig = component.serviceConfigProvider.get() as ServiceConfigManager
        super.onCreate(savedInstanceState)
        (application as ComponentOwner).initSdks()
        // The first step suspends (network), so the subclass has set its layout before the ad shows.
        lifecycleScope.launch {
            try {
                serviceConfig.loadConfig()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Log.w("Splash", "service config not loaded", e)
            }
            val unit = getAdUnitIds().indices.firstOrNull { isAdEnabled(it) }
            if (unit == null) {
                goMain()
            } else {
                splashAd = ATSplashAd(this@Hilt_SplashActivity, getAdUnitIds()[unit], this@Hilt_SplashActivity)
                splashAd!!.loadAd()
            }
        }
    }

    private fun goMain() {
        if (launched || isFinishing) return
        launched = true
        launchMain()
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        val ad = splashAd
        if (ad != null && ad.isAdReady()) ad.show(this, adContainer) else goMain()
    }

    override fun onNoAdError(adError: AdError) = goMain()

    override fun onAdDismiss(adInfo: ATAdInfo) = goMain()

    override fun onAdShow(adInfo: ATAdInfo) {}

    override fun onAdClick(adInfo: ATAdInfo) {}
}
