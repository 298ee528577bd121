/*
 * Tests the app's ad flow under Robolectric against one BackendStub that records every upload the
 * app posts. Each test sets the config manager's audit state, drives ads through AdRegistrar,
 * MultiModeAction or the ad controller, advances the main looper, then finds ads by their label
 * text and reads the op_ad_activity_id_type of each new upload. The stub lives for the whole
 * class, so uploads pile up across tests; each test notes the upload count at its start and reads
 * only what comes after it.
 */
package com.gartatra.ringtones.ads

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.AppComponent
import backend.BackendStub
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.nativead.api.ATNativeAdView
import com.gartatra.ringtones.App
import com.gartatra.ringtones.R
import com.gartatra.ringtones.data.AdRegistrar
import com.gartatra.ringtones.module.adapter.MultiModeAction
import com.garvevia.base.config.ServiceConfigManager
import com.garvevia.base.data.bean.ServiceConfig
import com.garvevia.base.data.bean.UpdateInfo
import com.google.gson.JsonParser
import dagger.hilt.EntryPoints
import entrypoint.NetworkModuleHolder
import j4.sp
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// A screen with a native ad slot, as HomeFragment's and MineFragment's layouts have.
class NativeAdHost : Fragment() {
    /**
     * The slot is an ATNativeAdView with id native_ad_view, the id the native ad test looks up
     * once the fragment is added.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: android.os.Bundle?): View =
        FrameLayout(inflater.context).apply { addView(ATNativeAdView(context).apply { id = R.id.native_ad_view }) }
}

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    companion object {
        lateinit var stub: BackendStub

        @JvmStatic @BeforeClass fun startBackend() {
            stub = BackendStub.start()
            // Points server.url at the stub for the whole class before any test runs.
            System.setProperty("server.url", stub.url())
        }

        @JvmStatic @AfterClass fun stopBackend() = stub.stop()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Looks up the AppComponent through the NetworkModuleHolder entry point, the same cast
     * ModuleInit makes.
     */
    private val component = EntryPoints.get(app, NetworkModuleHolder::class.java) as AppComponent

    // Update info loaded: every key is audited when on, none when off.
    private fun audit(on: Boolean) = (component.serviceConfigProvider.get() as ServiceConfigManager).run {
        // All three keys the tests use carry is_audit true, so on is the only input that differs
        // between tests.
        updateInfos = listOf(UpdateInfo(status = 1))
        updateAvailable = on
        serviceConfigs = listOf("ad_show_interstitial", "home_native", "is_show_ad_on_set_ringtone").map { ServiceConfig(it, true) }
    }

    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    // The stand-in ads' placeholders under a view.
    private fun ads(v: View): List<TextView> = when {
        // Walks the view tree depth first, collecting every TextView whose text is the ad label.
        v is TextView && v.text == "广告" -> listOf(v)
        v is ViewGroup -> v.children.flatMap { ads(it) }.toList()
        else -> emptyList()
    }

    /**
     * Polls every 20 ms, up to 10 s, until count uploads exist past the first after, then returns
     * the type of each; on timeout it returns what came and the assertion shows the gap.
     */
    private fun uploadTypes(after: Int, count: Int): List<Int> {
        val end = System.currentTimeMillis() + 10_000
        while (stub.uploads().size < after + count && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(300) // nothing more may come
        return stub.uploads().drop(after).map { JsonParser.parseString(it).asJsonObject["op_ad_activity_id_type"].asInt }
    }

    @Test
    fun interstitialShowsForAuditedKeyAndReportsShowAndClick() {
        audit(true)
        val before = stub.uploads().size
        val activity = activity()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The first call may auto-load (shown once resumed); the second finds one ready.
        AdRegistrar.showLittleCodeAd(activity, "ad_show_interstitial")
        idle()
        // The first call puts exactly one ad on the content, and 3 s later it has closed by
        // itself.
        assertEquals(1, ads(content).size)
        idle(3000)
        assertEquals(0, ads(content).size)
        AdRegistrar.showLittleCodeAd(activity, "ad_show_interstitial")
        ads(content).single().performClick()
        // containsAll leaves the order and any extra uploads unchecked.
        assertTrue(uploadTypes(before, 3).containsAll(listOf(1, 3, 6)))
    }

    @Test
    fun nativeAdLoadsIntoItsSlotAndDislikeRemovesIt() {
        audit(true)
        val before = stub.uploads().size
        val activity = activity()
        val host = NativeAdHost()
        // Registered on creation, as App's callbacks do, before the fragment has a view.
        AdRegistrar.registerAdWithListener(host, "home_native", null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        idle()
        val slot = host.requireView().findViewById<ATNativeAdView>(R.id.native_ad_view)
        assertEquals(1, ads(slot).size)
        // Clicks the close mark beside the ad label, which must detach the whole slot from its
        // parent.
        ads(slot)[0].parent.let { it as ViewGroup }.children.first { (it as? TextView)?.text == "×" }.performClick()
        assertNull(slot.parent)
        assertEquals(listOf(1, 3), uploadTypes(before, 2)) // the impression
    }

    @Test
    fun adsAreSkippedWhenTheKeyIsNotAudited() {
        audit(false)
        val activity = activity()
        val host = NativeAdHost()
        AdRegistrar.registerAdWithListener(host, "home_native", null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        AdRegistrar.showLittleCodeAd(activity, "ad_show_interstitial")
        var ran = false
        // With the key not audited, the action still runs and no ad shows anywhere in the decor
        // view.
        MultiModeAction(0, activity, "is_show_ad_on_set_ringtone", { ran = true }).invoke()
        idle()
        assertEquals(0, ads(activity.window.decorView).size)
        assertTrue(ran)
    }

    @Test
    fun actionRunsAfterTheRewardAdAndTheRewardIsReported() {
        audit(true)
        val before = stub.uploads().size
        val activity = activity()
        var ran = false
        MultiModeAction(0, activity, "is_show_ad_on_set_ringtone", { ran = true }).invoke()
        idle()
        // The reward ad shows first and holds the action back until it ends 3 s later, reporting
        // one type 6 upload.
        assertEquals(1, ads(activity.window.decorView).size)
        assertFalse(ran)
        idle(3000)
        assertTrue(ran)
        assertEquals(listOf(6), uploadTypes(before, 1))
    }

    @Test
    fun storeActiveIsReportedOnceThenShowsAndClicks() {
        // Drives the controller directly: two shows of the same placement, then one click.
        val controller = component.getAdController()
        val before = stub.uploads().size
        controller.onAdShow(ATAdInfo("p"))
        controller.onAdShow(ATAdInfo("p"))
        controller.reportClick(app, ATAdInfo("p"))
        val types = uploadTypes(before, 4)
        // Sorted since uploads may come in any order: type 1 only once though shown twice, type 3
        // per show and 6 for the click.
        assertEquals(listOf(1, 3, 3, 6), types.sorted())
        // The test expects activity id 7 and a true store_active flag in the app preferences
        // afterwards.
        assertEquals(7L, controller.activityId)
        assertTrue(app.sp().getBoolean("store_active", false))
    }

    @Test
    fun initSdksStartsTheAdSdk() {
        (app as App).initSdks()
        // initSdks must hand the configured app id to the ad SDK and start it.
        assertEquals("YOUR_TOPON_APP_ID", ATSDK.appId)
        assertTrue(ATSDK.started)
    }
}
