/*
 * Robolectric tests for the personal tab and the pages it opens: the default ringtone and alarm
 * rows, the link rows, the teen switch, the downloads list and the feedback form. Before each test
 * a BackendStub is started, its url is published under the server.url property, and audit resets
 * the service config. Most tests then build a FragmentAttachActivity whose fragmentClass extra
 * names the page, and drive its views with clicks. idle pumps the main looper and polls a
 * condition with short sleeps, so results that arrive later have a chance to land. defaults has to
 * run before a page is built, so the default URIs and ring volume are already in place when the
 * page reads them.
 */
package com.gartatra.ringtones.mine

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.media.*
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import backend.BackendStub
import com.gartatra.ringtones.R
import com.gartatra.ringtones.data.AdRegistrar
import com.gartatra.ringtones.module.MainActivity
import com.gartatra.ringtones.module.mine.DownloadActivity
import com.gartatra.ringtones.module.mine.MineFragment
import com.gartatra.ringtones.module.mine.SwitchItemView
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.config.ServiceConfigManager
import com.garvevia.base.data.bean.ServiceConfig
import com.garvevia.base.data.bean.UpdateInfo
import com.garvevia.base.page.FeedbackActivity
import com.google.gson.Gson
import dagger.hilt.EntryPoints
import entrypoint.NetworkModuleHolder
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MineTest {
    /**
     * Set in start and stopped in stop, so every test gets its own stub.
     */
    private lateinit var stub: BackendStub
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the entry point is looked up again on each access and cast to AppComponent.
     */
    private val component get() = EntryPoints.get(app, NetworkModuleHolder::class.java) as AppComponent
    private val config get() = component.serviceConfigProvider.get() as ServiceConfigManager

    /**
     * The stub is started before its url is published. audit("none") leaves an update available
     * and audits only the key "none", which is not a key any test checks.
     */
    @Before fun start() {
        stub = BackendStub.start()
        System.setProperty("server.url", stub.url())
        audit("none")
    }

    @After fun stop() = stub.stop()

    // An update available and only these keys audited.
    private fun audit(vararg keys: String) {
        // Exactly one update info is stored, parsed by Gson from JSON with status 1.
        config.updateInfos = listOf(Gson().fromJson("{\"status\":1}", UpdateInfo::class.java))
        config.updateAvailable = true
        // Each key becomes one ServiceConfig with is_audit true. The list is replaced rather than
        // extended, so audit("is_show_dialog_on_set_ringtone") leaves that single entry.
        config.serviceConfigs = keys.map { Gson().fromJson("{\"key_name\":\"$it\",\"is_audit\":true}", ServiceConfig::class.java) }
    }

    /**
     * Runs at most 200 rounds and returns as soon as done holds. With the default done, one pass
     * of the looper is enough. If done never holds, it gives up after about 200 × 20 ms without
     * failing, and the caller's next assertion reports the failure.
     */
    private fun idle(done: () -> Boolean = { true }) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * setup takes the activity through create, start and resume, and the extra idle runs whatever
     * the page posted while starting.
     */
    private fun host(intent: Intent): Activity =
        Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get().also { idle() }

    private fun host(page: String) = host(Intent(app, FragmentAttachActivity::class.java).putExtra("fragmentClass", page))

    /**
     * Collects the views in the decor tree that match the label and clicks the first one. first
     * throws when nothing matches.
     */
    private fun row(a: Activity, text: String): View =
        ArrayList<View>().also { a.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    /**
     * The cast fails if the latest dialog is not an AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Waits for the exact text, then asserts it, so a timeout shows up as a mismatch that names
     * the last toast seen.
     */
    private fun awaitToast(text: String) = idle { toast() == text }.also { assertEquals(text, toast()) }

    /**
     * defaults runs first, and let throws away its Unit result.
     */
    private fun mine() = defaults().let { host(MineFragment::class.java.name) }

    private fun defaults() {
        // Ring stream volume 5, with no flags.
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        // Each entry gives a file URI /r/<name>.mp3. That URI is registered with ShadowMediaPlayer
        // as a 3000 ms clip with no preparation delay, so a player can prepare it, and it is then
        // made the actual default for its type.
        for ((type, name) in mapOf(RingtoneManager.TYPE_RINGTONE to "晨光", RingtoneManager.TYPE_ALARM to "起床")) {
            val uri = Uri.fromFile(File("/r/$name.mp3"))
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(3000, 0))
            RingtoneManager.setActualDefaultRingtoneUri(app, type, uri)
        }
    }

    /**
     * The first tap on the ringtone row selects it and leaves the alarm row unselected, and the
     * second tap clears it. The change button inside the alarm row switches MainActivity to the
     * ringtone tab.
     */
    @Test fun ringtoneRowPlaysWhileSelectedAndChangeOpensRingtoneTab() {
        defaults()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.radio_mine).performClick()
        idle()
        val row = main.findViewById<View>(R.id.ringtone)
        // idleFor moves the looper clock on by 200 ms, so callbacks posted with a short delay also
        // run.
        val tap = { v: View -> v.performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        tap(row)
        assertTrue(row.isSelected)
        assertFalse(main.findViewById<View>(R.id.alarm).isSelected)
        tap(row)
        assertFalse(row.isSelected)
        tap(main.findViewById<View>(R.id.alarm).findViewById(R.id.change))
        assertTrue(main.findViewById<RadioButton>(R.id.radio_ringtone).isChecked)
    }

    @Test fun mineRowsOpenTheirPages() {
        val a = mine()
        // The title is the file name of the ringtone URI set in defaults.
        assertEquals("晨光.mp3", a.findViewById<View>(R.id.ringtone).findViewById<TextView>(R.id.title).text)
        // nextStartedActivity removes the intent it returns, so each check sees only what the
        // click before it started. It returns null when nothing was started, which is how the
        // version row is checked.
        val started = { shadowOf(a).nextStartedActivity }
        row(a, "我的下载").performClick()
        assertEquals(DownloadActivity::class.java.name, started().getStringExtra("fragmentClass"))
        row(a, "意见反馈").performClick()
        assertEquals(FeedbackActivity::class.java.name, started().getStringExtra("fragmentClass"))
        row(a, "隐私政策").performClick()
        assertEquals(AdRegistrar.privacyUrl, started().getStringExtra("url"))
        row(a, "当前版本").performClick()
        assertNull(started())
        row(a, "联系邮箱").performClick()
        assertEquals("feedback@mail.example", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertTrue(toast().startsWith("邮箱已复制"))
        row(a, "用户协议").performClick()
        // The started intent is hosted as a new activity. single() requires exactly one fragment,
        // and that fragment's root view is taken as the WebView.
        val web = (host(started()) as FragmentActivity).supportFragmentManager.fragments.single().view as WebView
        assertEquals(AdRegistrar.agreementUrl, shadowOf(web).lastLoadedUrl)
    }

    @Test fun teenSwitchShownOnlyWithoutUpdateAndStored() {
        // start left updateAvailable true, so the switch is gone.
        assertEquals(View.GONE, mine().findViewById<View>(R.id.teenager).visibility)
        // This is set between two builds, because each mine() call builds a new activity that
        // reads the config as it stands at that moment.
        config.updateAvailable = false
        val teen = mine().findViewById<SwitchItemView>(R.id.teenager)
        assertEquals(View.VISIBLE, teen.visibility)
        (teen.rightView as Switch).performClick()
        // Clicking the switch is expected to store parental_control as true.
        assertTrue(helper.PrefsUtil.prefs(app).getBoolean("parental_control", false))
    }

    private fun downloads(): RecyclerView {
        // Creates the cache directory if needed, then adds two mp3 files modified at 1000 and 2000
        // ms and a txt file.
        val dir = (component.cacheDirProvider.get() as File).apply { mkdirs() }
        File(dir, "old.mp3").apply { writeText("a"); setLastModified(1_000) }
        File(dir, "new.mp3").apply { writeText("b"); setLastModified(2_000) }
        File(dir, "note.txt").writeText("c")
        val list = host(DownloadActivity::class.java.name).findViewById<RecyclerView>(R.id.recycler_view)
        // The list is expected to settle at two rows, so the txt file is left out. Because idle
        // does not fail, a wrong count surfaces at the caller's first assertion.
        idle { list.childCount == 2 }
        return list
    }

    /**
     * i is the index among the attached children, not an adapter position.
     */
    private fun RecyclerView.item(i: Int, id: Int): View = getChildAt(i).findViewById(id)

    @Test fun downloadsListPlayAndDelete() {
        val list = downloads()
        // The newer file comes first, and its title shows without the extension.
        assertEquals("new", (list.item(0, R.id.item_title) as TextView).text)
        val play = { list.item(0, R.id.item_play_pause) }
        list.getChildAt(0).performClick()
        idle()
        assertTrue(play().isSelected)
        play().performClick()
        idle()
        assertFalse(play().isSelected)
        // Cancelling the confirm dialog keeps both rows. Confirming removes "new" and leaves "old"
        // on top.
        list.item(0, R.id.setting_delete).performClick()
        assertEquals("是否确定删除该铃声?", dialog().findViewById<TextView>(android.R.id.message)!!.text)
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(2, list.childCount)
        list.item(0, R.id.setting_delete).performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle { list.childCount == 1 }
        assertEquals("old", (list.item(0, R.id.item_title) as TextView).text)
    }

    @Test fun setDefaultsAskOnlyWhenAudited() {
        // The WRITE_SETTINGS grant comes before any set button is tapped.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_SETTINGS)
        val list = downloads()
        // The key is audited after the page is built, so the confirm dialog depends on the config
        // as it is when the button is tapped.
        audit("is_show_dialog_on_set_ringtone")
        list.item(0, R.id.setting_ringtone).performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitToast("设置来电铃声成功")
        // The count taken after the first set is used to show that setting the alarm opened no
        // dialog.
        val asked = ShadowDialog.getShownDialogs().size
        list.item(0, R.id.setting_alarm).performClick()
        awaitToast("设置闹钟铃声成功")
        assertEquals(asked, ShadowDialog.getShownDialogs().size)
        // Kept so the test can show that a failed set leaves the alarm default unchanged.
        val alarm = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM)
        // Replaces the provider for the media authority for the rest of this test, so the next set
        // fails.
        ShadowContentResolver.registerProviderInternal("media", NoRowsMediaStore())
        list.item(0, R.id.setting_alarm).performClick()
        awaitToast("设置闹钟铃声失败")
        assertEquals(alarm, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM))
    }

    /** A media store whose inserts fail: insert answers null. */
    private class NoRowsMediaStore : ContentProvider() {
        /**
         * onCreate returning true lets the provider load. Every other call gives back nothing:
         * null cursor and type, and zero rows deleted or updated.
         */
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(u: Uri) = null
        override fun insert(u: Uri, v: ContentValues?) = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * An empty submit shows the prompt toast and keeps the page open. Once text is entered, it
     * shows thanks and finishes the activity. Both toasts are read with no idle in between, so
     * they are expected right after the click.
     */
    @Test fun feedbackNeedsTextThenThanks() {
        val a = host(FeedbackActivity::class.java.name)
        a.findViewById<View>(R.id.feedback_submit).performClick()
        assertEquals("请输入反馈内容", toast())
        a.findViewById<EditText>(R.id.feedback_content).setText("很好用")
        a.findViewById<View>(R.id.feedback_submit).performClick()
        assertEquals("感谢您的反馈", toast())
        assertTrue(a.isFinishing)
    }
}
