/*
 * Robolectric tests for the ringtone home list, its ad interleaving, playback, download,
 * set-as-default, the category page and the search page, all run against a BackendStub whose url
 * is published as server.url. start also registers the stub's media/ring.mp3 URL with
 * ShadowMediaPlayer and grants the storage and settings permissions, so playing and saving can
 * proceed. Pages are hosted in FragmentAttachActivity through the fragmentClass extra and found
 * with page. waitFor pumps the looper and lays out a given RecyclerView so its rows exist. home
 * builds the home page and waits for its first rows before any test reads them.
 */
package com.gartatra.ringtones.ringtone

import android.Manifest
import android.app.Application
import android.content.Intent
import android.media.RingtoneManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStub
import com.gartatra.ringtones.R
import com.gartatra.ringtones.data.bean.RingDataBean
import com.gartatra.ringtones.databinding.ItemHomeListBinding
import com.gartatra.ringtones.module.adapter.RingtoneListAdapter
import com.gartatra.ringtones.module.ringtone.*
import com.gartatra.ringtones.util.AdFlowAdapter
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.BaseViewHolder
import java.io.File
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class RingtoneTest {
    private lateinit var stub: BackendStub
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        stub = BackendStub.start()
        System.setProperty("server.url", stub.url())
        // The stub's ring URL plays as a 3000 ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stub.url() + "media/ring.mp3"), ShadowMediaPlayer.MediaInfo(3000, 0))
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS)
    }

    @After
    fun stop() = stub.stop()

    /**
     * Returns the controller rather than the activity, so tests can drive the lifecycle later, as
     * pause does in the playback test.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup()

    private fun open(page: Class<*>) =
        open(Intent(app, FragmentAttachActivity::class.java).putExtras(bundleOf("fragmentClass" to page.name)))

    /**
     * Takes the first fragment of type F in the host and throws NoSuchElementException if there is
     * none.
     */
    private inline fun <reified F> ActivityController<FragmentAttachActivity>.page() =
        get().supportFragmentManager.fragments.first { it is F } as F

    /**
     * A RecyclerView only creates child views during layout, so each round measures and lays out
     * the list at exactly 1080 by 1920. It gives up after 300 rounds, about 6 s of sleeps, and
     * fails the test.
     */
    private fun waitFor(list: RecyclerView? = null, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            list?.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            list?.layout(0, 0, 1080, 1920)
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /**
     * Throws if position i has no view holder yet, so callers wait for rows first.
     */
    private fun row(list: RecyclerView, i: Int) =
        (list.findViewHolderForAdapterPosition(i) as BaseViewHolder).binding as ItemHomeListBinding

    private fun home(): Pair<ActivityController<FragmentAttachActivity>, HomeFragment> {
        val c = open(HomeFragment::class.java)
        val list = c.page<HomeFragment>().binding.recyclerView
        // The list is laid out in every round until its first child appears.
        waitFor(list) { list.childCount > 0 }
        return c to c.page()
    }

    private fun toast(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun homeListShowsRingsWithOneToThreeLabels() {
        val row = row(home().second.binding.recyclerView, 0)
        assertEquals("冰雨", row.itemTitle.text.toString())
        val labels = row.labels!!
        assertEquals("铃声", labels[0])
        // The first label is fixed, and 2 to 4 labels in all leave 1 to 3 extra labels. With 3
        // labels, for example, the last two must equal the first two entries of ringtoneLabel.
        assertTrue(labels.size in 2..4)
        assertEquals(app.resources.getStringArray(R.array.ringtoneLabel).take(labels.size - 1), labels.drop(1))
    }

    @Test
    fun flowAdsOnlyWhenTheSupplierSaysSo() {
        // Ten rings with ids 0 to 9. When the supplier answers true, the wrapper reports 12 items,
        // meaning two ad slots. When it answers false, only the 10 rings are counted.
        val rings = RingtoneListAdapter(MutableLiveData())
        rings.submitList(List(10) { RingDataBean(it.toLong()) })
        assertEquals(12, AdFlowAdapter(rings) { true }.itemCount)
        assertEquals(10, AdFlowAdapter(rings) { false }.itemCount)
    }

    @Test
    fun backendFailureToastsAndKeepsTheList() {
        val vm = home().second.viewModel
        // The next request for rings.json gets a body that cannot be parsed as the expected data.
        stub.put("rings.json", "broken")
        // runBlocking runs the load to completion on the test thread before the toast is awaited.
        runBlocking { HomeListLoader(vm.api, vm).load() }
        toast("服务不可用，请稍后再试")
        // The 6 rows from the first load must still be there.
        assertEquals(6, vm.adapter.listAdapter.currentList.size)
    }

    @Test
    fun tapPlaysSecondTapStopsPauseClears() {
        val (c, home) = home()
        val list = home.binding.recyclerView
        val row = row(list, 0)
        // The first tap plays the row: its settings background shows and the view model records
        // the row's item as playing. The play button then stops it and clears the record.
        row.root.performClick()
        waitFor(list) { row.itemSettingBg.visibility == View.VISIBLE }
        assertEquals(row.item, home.viewModel.inPlayingLiveData.value)
        row.itemPlayPause.performClick()
        waitFor(list) { row.itemSettingBg.visibility == View.GONE }
        assertNull(home.viewModel.inPlayingLiveData.value)
        row.root.performClick()
        // The assertion runs straight after pause with no waiting, so the playing item has to be
        // cleared while the lifecycle is pausing.
        c.pause()
        assertNull(home.viewModel.inPlayingLiveData.value)
    }

    @Test
    fun downloadSavesIntoDownloadFolder() {
        row(home().second.binding.recyclerView, 0).settingDownload.performClick()
        toast("冰雨下载完成")
        // The file is expected in the public DCIM directory, inside a folder named after the app
        // string.
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getString(R.string.app_name))
        assertTrue(File(dir, "冰雨.mp3").length() > 0)
    }

    @Test
    fun setAsAlarmAndAsRingtone() {
        val row = row(home().second.binding.recyclerView, 0)
        // Each set is confirmed by its toast before its default URI is checked.
        row.settingAlarm.performClick()
        toast("已将冰雨设置为闹钟铃声")
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM))
        row.settingRingtone.performClick()
        toast("已将冰雨设置为来电铃声")
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun categoryOpensItsRingList() {
        val (c, home) = home()
        val types = home.binding.typeRecyclerView
        // Three category chips are expected, and the first one is tapped.
        waitFor(types) { types.childCount == 3 }
        assertEquals("热门", (types.getChildAt(0) as TextView).text.toString())
        types.getChildAt(0).performClick()
        // The intent that the chip started is hosted directly as a new activity.
        val rank = open(shadowOf(c.get()).nextStartedActivity)
        val list = rank.page<RankDetailActivity>().binding.recyclerView
        waitFor(list) { list.childCount == 2 }
        // The new activity takes its title from the category name, and its second row is 晴天.
        assertEquals("热门", rank.get().title.toString())
        assertEquals("晴天", row(list, 1).itemTitle.text.toString())
    }

    @Test
    fun searchListsResultsOrTheEmptyHint() {
        val (c, home) = home()
        home.binding.search.performClick()
        val s = open(shadowOf(c.get()).nextStartedActivity)
        val page = s.page<SearchActivity>()
        val b = page.binding()
        // The listener is called directly with a null KeyEvent. For an empty keyword it returns
        // false and shows the prompt toast.
        assertFalse(SearchEditorActionListener(page).onEditorAction(b.keywordInput, EditorInfo.IME_ACTION_SEARCH, null))
        toast("请输入关键词进行搜索")
        // The results LiveData is captured before searching, so the empty check later watches the
        // same object.
        val results = page.viewModelLazy.value.results
        b.keywordInput.setText("周杰伦")
        b.keywordInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A keyword that matches gives two rows, and one that matches nothing gives an empty
        // result.
        waitFor(b.recyclerView) { b.recyclerView.childCount == 2 }
        b.keywordInput.setText("没有这首")
        b.keywordInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { results.value?.isEmpty() == true }
        // Data-binding updates are normally deferred, so they are applied now before the empty
        // hint, the root's second child, is checked.
        b.executePendingBindings()
        assertEquals(View.VISIBLE, (b.root as ViewGroup).getChildAt(1).visibility)
        // Cancel finishes the search activity.
        b.cancel.performClick()
        assertTrue(s.get().isFinishing)
    }
}
