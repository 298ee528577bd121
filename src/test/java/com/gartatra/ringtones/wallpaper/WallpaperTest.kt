/*
 * These Robolectric tests exercise the wallpaper screens against a local HTTP server that each
 * test starts fresh. start() launches BackendStub, writes its address to the system property
 * server.url and clears the recorded wallpaper, all before any screen is built; stop() tears down
 * Glide and then the server. host() builds FragmentAttachActivity around one fragment class.
 * until() waits for asynchronous loads by polling a lambda while running the main looper. Setting
 * a wallpaper is observed through WallpaperManagerShadow, which keeps the bitmap instead of
 * calling the platform.
 */
package com.gartatra.ringtones.wallpaper

import android.app.WallpaperManager
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import backend.BackendStub
import com.bumptech.glide.Glide
import com.gartatra.ringtones.R
import com.gartatra.ringtones.module.wallpaper.WallpaperDetailActivity
import com.gartatra.ringtones.module.wallpaper.WallpaperDetailItemFragment
import com.gartatra.ringtones.module.wallpaper.WallpaperFragment
import com.gartatra.ringtones.module.wallpaper.WallpaperListFragment
import com.garvevia.base.base.FragmentAttachActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.math.abs

/**
 * Robolectric 4.18.1's own WallpaperManager shadow names an API 36 class and fails to load under SDK 35; this
 * one records the picture set.
 */
@Implements(WallpaperManager::class)
class WallpaperManagerShadow {
    @Implementation
    fun setBitmap(fullImage: Bitmap, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        // Only the bitmap is kept; the crop hint, backup flag and target are ignored.
        set = fullImage
        return 1
    }

    companion object {
        /**
         * This is a static value that lives across tests, so start() must reset it.
         */
        var set: Bitmap? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WallpaperManagerShadow::class])
class WallpaperTest {
    private lateinit var stub: BackendStub

    @Before
    fun start() {
        // Without this reset, a bitmap from an earlier test would satisfy until() in
        // detailStartsAtPositionAndSetsTheWallpaper at once.
        WallpaperManagerShadow.set = null
        stub = BackendStub.start()
        System.setProperty("server.url", stub.url())
    }

    @After
    fun stop() {
        // Glide keeps a process-wide instance; tearing it down gives the next test a fresh one.
        Glide.tearDown()
        stub.stop()
    }

    private fun host(type: Class<out Fragment>, vararg extras: Pair<String, Any?>): FragmentAttachActivity {
        // The fragment class name travels in the fragmentClass extra, beside any caller extras;
        // page() later expects exactly one fragment in the activity.
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
            .putExtras(bundleOf("fragmentClass" to type.name, *extras))
        // setup() takes the activity through create, start and resume, so the fragment's view
        // exists on return.
        return Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
    }

    /**
     * This polls up to 300 times. Each miss sleeps 10 ms of real time so background loads can
     * progress, then runs 20 ms of main-looper time so posted results land. It returns the first
     * non-null value and throws after about 3 s of sleeping.
     */
    private fun <T> until(value: () -> T?): T {
        repeat(300) {
            value()?.let { return it }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        throw AssertionError("timed out")
    }

    /**
     * single() throws when there is no fragment or more than one.
     */
    private inline fun <reified T : Fragment> FragmentAttachActivity.page(): T =
        supportFragmentManager.fragments.single() as T

    /**
     * A list fragment whose items are still null or empty keeps the wait going.
     */
    private fun loadedList(tab: WallpaperFragment) = until {
        tab.childFragmentManager.fragments.filterIsInstance<WallpaperListFragment>()
            .firstOrNull { !it.viewModel.items.value.isNullOrEmpty() }
    }

    /**
     * This is width over height of the shown drawable, for example 1080 by 1920 gives 0.5625. It
     * is null until an image is set.
     */
    private fun aspect(item: WallpaperDetailItemFragment) =
        item.binding.playerView.drawable?.let { it.intrinsicWidth.toFloat() / it.intrinsicHeight }

    @Test
    fun tabShowsCategoriesAndTheirWallpapers() {
        val tab = host(WallpaperFragment::class.java).page<WallpaperFragment>()
        assertEquals(tab.viewModel.tabs.size, tab.binding.tabLayout.tabCount)
        assertEquals("风景", tab.binding.tabLayout.getTabAt(0)!!.text)
        val list = loadedList(tab)
        assertEquals("1", list.viewModel.format.value)
        assertEquals(list.viewModel.items.value!!.size, list.binding.recyclerView.adapter!!.itemCount)
        // The list's first page puts the page's ad into the tab.
        until { tab.requireView().findViewById<ViewGroup>(R.id.native_ad_view).childCount.takeIf { it > 0 } }
    }

    @Test
    fun tapOpensDetailWithTheExtras() {
        val activity = host(WallpaperFragment::class.java)
        val list = loadedList(activity.page())
        // Position 1, the second item, is polled until the RecyclerView has laid out its holder.
        until { list.binding.recyclerView.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        // Robolectric records the started intent without launching it.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FragmentAttachActivity::class.java.name, intent.component!!.className)
        assertEquals(WallpaperDetailActivity::class.java.name, intent.getStringExtra("fragmentClass"))
        assertEquals(1, intent.getIntExtra("position", -1))
        assertEquals(list.viewModel.items.value!!.size, intent.getIntExtra("total", -1))
        assertEquals("1", intent.getStringExtra("format"))
        assertEquals("1", intent.getStringExtra("screen"))
    }

    @Test
    fun detailStartsAtPositionAndSetsTheWallpaper() {
        // These extras match what the tap in tapOpensDetailWithTheExtras sends, here with a total
        // of 2.
        val detail = host(
            WallpaperDetailActivity::class.java,
            "position" to 1, "total" to 2, "format" to "1", "screen" to "1"
        ).page<WallpaperDetailActivity>()
        // The pager may also hold fragments for other positions, so the wait matches position 1
        // with its image loaded.
        val item = until {
            detail.childFragmentManager.fragments.filterIsInstance<WallpaperDetailItemFragment>()
                .firstOrNull { it.viewModel.position == 1 && it.binding.playerView.drawable != null }
        }
        assertEquals(1, detail.binding.viewPager.currentItem)
        item.binding.settingWallpaper.performClick()
        // This waits for the shadow to record the bitmap before checking the toast.
        until { WallpaperManagerShadow.set }
        assertEquals("壁纸设置成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun screenCutOnlyInMode1() {
        val item = host(
            WallpaperDetailItemFragment::class.java, "position" to 0, "format" to "1", "screen" to "1"
        ).page<WallpaperDetailItemFragment>()
        val picture = until { aspect(item) }
        val metrics = Resources.getSystem().displayMetrics
        val screen = metrics.widthPixels.toFloat() / metrics.heightPixels
        // The loaded picture must differ from the screen by more than 0.05, otherwise the toggle
        // checks below could not tell the two states apart. For example, a 0.5625 picture against
        // a 0.68 screen differs by about 0.12.
        assertTrue(abs(picture - screen) > 0.05f)
        item.binding.fitScreen.performClick()
        assertEquals(1, item.viewModel.mode)
        // The first tap sets mode 1, after which the drawable's aspect settles within 0.02 of the
        // screen's. The second tap restores the picture's own aspect.
        until { aspect(item)?.takeIf { abs(it - screen) < 0.02f } }
        item.binding.fitScreen.performClick()
        until { aspect(item)?.takeIf { abs(it - picture) < 0.02f } }
    }
}
