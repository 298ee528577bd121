/*
 * Robolectric tests for the video tab: its category tabs, a paged list with load-more and refresh,
 * a detail pager opened at a position, and the call-show page that downloads a video and stores
 * its path. Each test starts a BackendStub and publishes its url as server.url. host builds
 * FragmentAttachActivity around a fragment class plus extra bundle entries and idles once, and
 * page picks the first fragment of a given type. waitFor polls the main looper and fails after 500
 * rounds. In these tests pages hold 24 videos, so 30 videos give one full page and a second page
 * of 6.
 */
package com.gartatra.ringtones.video

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ClipDrawable
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.gartatra.ringtones.data.bean.SjbzBean
import com.gartatra.ringtones.module.video.VideoDetailActivity
import com.gartatra.ringtones.module.video.VideoDetailItemFragment
import com.gartatra.ringtones.module.video.VideoFragment
import com.gartatra.ringtones.module.video.VideoListFragment
import com.gartatra.ringtones.module.video.VideoListRefreshListener
import com.gartatra.ringtones.module.video.VideoSampleCallInActivity
import com.garvevia.base.base.FragmentAttachActivity
import backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoTest {
    private lateinit var stub: BackendStub

    @Before
    fun startServer() {
        stub = BackendStub.start()
        System.setProperty("server.url", stub.url())
    }

    @After
    fun stopServer() = stub.stop()

    /**
     * The extras are merged into the same bundle after fragmentClass. bundleOf throws
     * IllegalArgumentException for a value type that a Bundle cannot hold.
     */
    private fun host(page: Class<out Fragment>, vararg extras: Pair<String, Any?>): FragmentAttachActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
            .putExtras(bundleOf("fragmentClass" to page.name, *extras))
        return Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * filterIsInstance skips other fragments, and first throws if none of type T is present.
     */
    private inline fun <reified T> FragmentAttachActivity.page(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().first()

    /**
     * At most 500 rounds of idle and a 20 ms sleep, about 10 s, before the test fails.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    @Test
    fun videoTabShowsTheCategoriesOverTheirLists() {
        val page = host(VideoFragment::class.java).page<VideoFragment>()
        val tabs = page.binding.tabLayout
        // The two tab titles are read right after host's single idle.
        assertEquals(listOf("热门", "动漫"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Passes once any child list's adapter holds a full first page of 24.
        waitFor { page.childFragmentManager.fragments.any { (it as? VideoListFragment)?.binding?.recyclerView?.adapter?.itemCount == 24 } }
    }

    @Test
    fun loadMoreAppendsTheNextPageRefreshStartsOverAndATapOpensTheDetail() {
        // With format 1 the list loads page 1 of 24, and pageIndex reads 1.
        val activity = host(VideoListFragment::class.java, "format" to "1")
        val list = activity.page<VideoListFragment>()
        val vm = list.viewModel
        waitFor { vm.items.value?.size == 24 }
        assertEquals(1, vm.pageIndex.value)
        // The listener is built around the fragment, so refresh and load-more can be called
        // without a gesture.
        val listener = VideoListRefreshListener(list)
        listener.onLoadMore(list.binding.refreshLayout)
        waitFor { vm.items.value?.size == 30 } // page 2 holds the last 6 of 30
        assertEquals(2, vm.pageIndex.value)
        // After load-more, index 24 holds id 25. The ids run consecutively, so the second page
        // continues where the first ended.
        assertEquals(25L, vm.items.value!![24].id)
        // Waits until row 1 is drawn, so the refresh below starts from rows that are already on
        // screen.
        waitFor { list.binding.recyclerView.findViewHolderForAdapterPosition(1) != null }
        // A new video on top: the drawn rows move down without being bound again.
        val videos = java.io.File(System.getProperty("basedir", "."), "stubs/server/data/videos.json").readText()
        // Replacing the first bracket puts id 100 at the front of the array, which shifts every
        // existing video down one place. basedir falls back to the working directory.
        stub.put("videos.json", videos.replaceFirst("[", """[{"id":100,"format":"1","title":"new","url":"","pic":""},"""))
        listener.onRefresh(list.binding.refreshLayout)
        // Refresh goes back to page 1: 24 items with the new video first, and row 2 laid out
        // again.
        waitFor { vm.items.value?.size == 24 && list.binding.recyclerView.findViewHolderForAdapterPosition(2)?.itemView?.isLaidOut == true }
        assertEquals(1, vm.pageIndex.value)
        assertEquals(100L, vm.items.value!![0].id)

        // After the insert, positions 0, 1 and 2 hold ids 100, 1 and 2.
        list.binding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // video 2
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, next.getStringExtra("fragmentClass"))
        assertEquals(2, next.getIntExtra("position", -1))
        // total is the loaded count after the refresh, 24, not the number of videos on the server.
        assertEquals(24, next.getIntExtra("total", -1))
        assertEquals("1", next.getStringExtra("format"))
        // The detail intent is hosted as its own activity, and its pager fragment is found by
        // type.
        val detail = Robolectric.buildActivity(FragmentAttachActivity::class.java, next).setup().get().page<VideoDetailActivity>()
        // Passes once some item fragment shows id 2, the video at the tapped position.
        waitFor { detail.childFragmentManager.fragments.any { (it as? VideoDetailItemFragment)?.viewModel?.currentItem?.value?.id == 2L } }
    }

    @Test
    fun detailLoadsThePositionFromItsPageAndOpensTheCallShow() {
        // Position 25 lies past the first page of 24, so the detail has to load page 2 itself.
        val activity = host(VideoDetailActivity::class.java, "position" to 25, "total" to 30, "format" to "1")
        val detail = activity.page<VideoDetailActivity>()
        // Assigned inside the waitFor lambda, so the fragment that matched is kept for the checks
        // below.
        var item: VideoDetailItemFragment? = null
        waitFor {
            item = detail.childFragmentManager.fragments.filterIsInstance<VideoDetailItemFragment>()
                .firstOrNull { it.viewModel.currentItem.value != null }
            item != null
        }
        // Position 25 is page 2 (25 / 24 + 1), index 1 (25 % 24): the 26th video.
        assertEquals(25, item!!.viewModel.position)
        assertEquals(26L, item!!.viewModel.currentItem.value!!.id)
        // A player must be attached to the item's view.
        assertNotNull(item!!.binding.playerView.player)

        // The call-show button opens its page, passing the current video as a Serializable item.
        item!!.binding.settingCallIn.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VideoSampleCallInActivity::class.java.name, next.getStringExtra("fragmentClass"))
        assertEquals(26L, (next.getSerializableExtra("item") as SjbzBean).id)
    }

    private fun callIn(): Pair<FragmentAttachActivity, VideoSampleCallInActivity> {
        // FileProvider caches its roots statically, while each test gets new app directories.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        // Video 26 streams from the stub's media/video.mp4. It is passed as a Serializable extra.
        val video = SjbzBean(26, "热门视频26", stub.url() + "media/video.mp4")
        val activity = host(VideoSampleCallInActivity::class.java, "item" to video)
        return activity to activity.page()
    }

    /**
     * Returns null until a call show has been saved.
     */
    private fun savedPath(page: Fragment) =
        j4.PrefsUtil.sharedPrefs(page.requireContext()).getString("call_show_path", null)

    @Test
    fun setInCallDownloadsWithProgressAndSavesTheCallShow() {
        // With overlay permission granted, the button turns disabled as soon as it is tapped and
        // is enabled again once the success toast appears.
        ShadowSettings.setCanDrawOverlays(true)
        val (_, page) = callIn()
        page.binding.setInCall.performClick()
        assertFalse(page.binding.setInCall.isEnabled)
        waitFor { ShadowToast.getTextOfLatestToast() == "成功设置来电秀，快去试试吧" }
        assertTrue(page.binding.setInCall.isEnabled)
        // A clip level above zero shows that download progress was drawn.
        assertTrue((page.clipDrawable.value as ClipDrawable).level > 0)
        // The saved file is named after the video id, so video 26 is stored as call_show/26.mp4
        // under filesDir.
        val file = java.io.File(page.requireContext().filesDir, "call_show/26.mp4")
        assertEquals(file.absolutePath, savedPath(page))
        assertTrue(file.length() > 0)
    }

    @Test
    fun refusedOverlayPermissionToastsAndSavesNothing() {
        // With overlay permission refused, both ways out have to show the same refusal toast.
        ShadowSettings.setCanDrawOverlays(false)
        val (activity, page) = callIn()
        val refused = "未开启悬浮窗权限，无法设置来电秀"
        // Refused in the dialog.
        page.binding.setInCall.performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == refused }
        // Back from the system setting without the permission.
        ShadowToast.reset()
        page.binding.setInCall.performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // peek leaves the request in place. The next line takes it, and its intent is answered
        // with RESULT_CANCELED, which is how coming back from the system setting without the
        // permission is simulated.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null)
        waitFor { ShadowToast.getTextOfLatestToast() == refused }
        // Neither refusal stores a call-show path.
        assertNull(savedPath(page))
    }
}
