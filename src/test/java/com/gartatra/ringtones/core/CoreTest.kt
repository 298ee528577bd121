/*
 * Tests start-up, navigation and the config rules under Robolectric, with a new BackendStub per
 * test whose URL goes in server.url. The tests follow the splash into MainActivity, switch tabs,
 * check the parental-control dialog and its once-a-day mark in preferences, the double back press
 * and the interstitial on return, and walk the branches of ServiceConfigManager.isAudit. Tests
 * change the stub's JSON files with put before the code reads them.
 */
package com.gartatra.ringtones.core

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import app.di.AppComponent
import app.di.ServiceProvider
import backend.BackendStub
import com.gartatra.ringtones.App
import com.gartatra.ringtones.R
import com.gartatra.ringtones.module.MainActivity
import com.gartatra.ringtones.module.SplashActivity
import com.garvevia.base.config.ServiceConfigManager
import com.garvevia.base.data.bean.UpdateInfo
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.EntryPoints
import entrypoint.NetworkModuleHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.sp
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CoreTest {
    private lateinit var stub: BackendStub
    /**
     * Getters, so each use looks the application, component and config manager up again instead of
     * keeping one across tests.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val component get() = EntryPoints.get(app, NetworkModuleHolder::class.java) as AppComponent
    private val config get() = component.serviceConfigProvider.get() as ServiceConfigManager

    @Before
    fun setUp() {
        stub = BackendStub.start()
        System.setProperty("server.url", stub.url())
    }

    @After
    fun tearDown() = stub.stop()

    /**
     * The sleep lets background work post its results before the main looper is moved on by ms.
     */
    private fun idle(ms: Long = 100) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** Stand-in ads on the activity's content ("广告" placeholders). */
    private fun ads(a: Activity) =
        a.findViewById<ViewGroup>(android.R.id.content).children.count { (it as? TextView)?.text == "广告" }

    /** Runs the splash until it starts an activity; returns whether an ad was shown and that intent. */
    private fun splash(): Pair<Boolean, Intent> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var ad = false
        // Up to 300 rounds of about 120 ms; ad turns true at the first round the ad container has
        // children and stays true.
        repeat(300) {
            idle()
            ad = ad || splash.adContainer.childCount > 0
            // The splash must already be finishing when it starts the next activity; the return
            // leaves the loop at once.
            shadowOf(splash).nextStartedActivity?.let { assertTrue(splash.isFinishing); return ad to it }
        }
        throw AssertionError("splash never left")
    }

    @Test
    fun startGoesThroughSplashAdToMain() {
        val (ad, next) = splash() // the stand-in offers an update, and "splash_ad" is audited
        assertTrue(ad)
        // The splash leads to MainActivity, which is then built from that same intent and shows
        // HomeFragment first.
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("HomeFragment")!!.isVisible)
    }

    @Test
    fun splashWithoutEnabledUnitSkipsAd() {
        // Configures splash_ad with is_audit false for the app's id and channel, so the splash
        // shows no ad.
        stub.put("configs.json", """[{"appId":18,"channel":"xiaomi","key_name":"splash_ad","is_audit":false}]""")
        assertFalse(splash().first)
    }

    @Test
    fun tabSwitchShowsOnePage() {
        val main = main().get()
        // After start-up settles in 4 s no ad is on the content; the tab switch then hides
        // HomeFragment rather than removing it.
        idle(4000)
        assertEquals(0, ads(main))
        main.binding.radioVideo.performClick()
        idle()
        val fm = main.supportFragmentManager
        val video = fm.findFragmentByTag("VideoFragment")!!
        val home = fm.findFragmentByTag("HomeFragment")!!
        assertTrue(video.isVisible && home.isHidden)
        // The video page sits in attach_layout and is resumed while the hidden home page stays
        // started.
        assertEquals(R.id.attach_layout, (video.requireView().parent as View).id)
        assertEquals(Lifecycle.State.RESUMED, video.lifecycle.currentState)
        assertEquals(Lifecycle.State.STARTED, home.lifecycle.currentState)
        assertEquals(1, ads(main)) // the interstitial of the switch
    }

    @Test
    fun newestVersionAuditsNoAdAndShowsTheTeenDialogOncePerDay() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()) // the framework's "today" = the app's
        main()
        idle(1100)
        assertNull(ShadowDialog.getLatestDialog()) // an update is offered until the config says otherwise
        stub.put("updates.json", """[{"appId":18,"platform":6,"versionCode":1,"versionName":"1.0"}]""") // the app's own
        runBlocking { config.loadConfig() }
        // With the app's own versionCode as the newest record, status is 0 and none of the ad keys
        // is audited.
        assertEquals(0, config.updateInfos.single().status)
        assertFalse(listOf("splash_ad", "home_native", "ad_show_interstitial").any(config::isAudit))
        main()
        idle(1100)
        val dialog = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val toggle = dialog.findViewById<CheckedTextView>(R.id.checked_text_view)!!
        assertEquals("开启青少年模式", toggle.text)
        // The toggle stores parental_control true and switches its label to the turn-off text.
        toggle.performClick()
        assertTrue(sp(app).getBoolean("parental_control", false))
        assertEquals("关闭青少年模式", toggle.text)
        dialog.findViewById<View>(R.id.close)!!.performClick()
        assertFalse(dialog.isShowing)
        // Closing stores the current time under parental_control_show.
        assertTrue(DateUtils.isToday(sp(app).getLong("parental_control_show", 0)))
        main()
        idle(1100)
        // A third MainActivity the same day shows no new dialog: the latest is still the closed
        // one.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val main = main().get()
        // The first back press only shows the exit hint; a second press 1.5 s later, inside the 2
        // s window, finishes the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals("再次点击返回键退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        idle(1500)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun isAuditBranches() {
        val c = config
        assertTrue(c.isAudit("bg_splash_ad_1")) // nothing loaded yet
        runBlocking { c.loadConfig() }
        // Loaded from the stub's starting data: an update is offered, splash_ad is audited,
        // bg_splash_ad_1 and unknown keys are not.
        assertTrue(c.updateAvailable)
        assertTrue(c.isAudit("splash_ad"))
        assertFalse(c.isAudit("bg_splash_ad_1"))
        assertFalse(c.isAudit("no_such_key"))
        // No offered update and no update available turn the audit off even for a configured key.
        c.updateInfos = listOf(UpdateInfo(status = 0))
        c.updateAvailable = false
        assertFalse(c.isAudit("splash_ad"))
        val fresh = ServiceProvider(component, 7).get() as ServiceConfigManager // nothing in memory
        fresh.updateInfos = listOf(UpdateInfo(status = 1))
        fresh.updateAvailable = true
        assertTrue(fresh.isAudit("splash_ad")) // from the JSON loadConfig saved
        assertEquals(c.serviceConfigs, fresh.serviceConfigs)
        var crash: Throwable? = null
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Records a crash from any thread, such as the background refresh, so the test can assert
        // that none happened.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        stub.put("configs.json", "[]") // the background refresh gets no configs
        // Sharing fresh's update list makes a finished refresh visible as updateInfos becoming a
        // different list, which the loop below idles for, up to 100 rounds.
        val failing = (ServiceProvider(component, 7).get() as ServiceConfigManager).apply { updateInfos = fresh.updateInfos }
        failing.isAudit("splash_ad")
        repeat(100) { if (failing.updateInfos === fresh.updateInfos) idle() }
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertNull(crash)
    }

    @Test
    fun interstitialOnReturnOnlyAfterSixtySeconds() {
        val controller = main()
        val main = controller.get()
        idle(4000)
        controller.pause().stop().start().resume()
        idle()
        assertEquals(0, ads(main)) // back within 60 s of the last interstitial
        // The rule reads the wall clock, which the looper does not move: date the last one 61 s back.
        MainActivity::class.java.getDeclaredField("lastInterstitialTime").apply { isAccessible = true }
            .setLong(main, System.currentTimeMillis() - 61_000)
        // The same return, with the last interstitial dated 61 s back, now shows one ad.
        controller.pause().stop().start().resume()
        idle()
        assertEquals(1, ads(main))
    }
}
