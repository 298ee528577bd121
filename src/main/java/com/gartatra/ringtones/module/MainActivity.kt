/*
 * Hosts four tab fragments under a bottom radio group and switches between them, showing an
 * interstitial ad on every tab change. On create it checks the first tab. Once per calendar day,
 * unless the service config reports an update, it shows a parental-control bottom sheet after a
 * one-second delay, with ActionClickListener on its toggle and NavClickListener on its close
 * button. onStop and onStart together show another interstitial when the activity comes back more
 * than 60 seconds after creation or after the last interstitial shown from onStart.
 */
package com.gartatra.ringtones.module

import android.os.Bundle
import android.text.format.DateUtils
import android.widget.RadioGroup
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.gartatra.ringtones.R
import com.gartatra.ringtones.data.AdRegistrar
import com.gartatra.ringtones.databinding.ActivityMainBinding
import com.gartatra.ringtones.databinding.DialogParentalControlShowBinding
import com.gartatra.ringtones.module.mine.MineFragment
import com.gartatra.ringtones.module.ringtone.HomeFragment
import com.gartatra.ringtones.module.video.VideoFragment
import com.gartatra.ringtones.module.wallpaper.WallpaperFragment
import com.garvevia.base.config.ServiceConfigManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.sp

/**
 * 把HomeFragment、VideoFragment、WallpaperFragment、MineFragment四个页面Fragment加入。
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(), RadioGroup.OnCheckedChangeListener {

    /**
     * Maps the checked button id to a fragment tag and a factory. An unknown id leaves
     * fragmentInfo null, and the click then changes nothing.
     */
    override fun onCheckedChanged(group: RadioGroup, @IdRes checkedId: Int) {
        var fragmentInfo: Pair<String, () -> Fragment>? = null
        when (checkedId) {
            R.id.radio_ringtone -> {
                fragmentInfo = "HomeFragment" to { HomeFragment() }
            }
            R.id.radio_video -> {
                fragmentInfo = "VideoFragment" to { VideoFragment() }
            }
            R.id.radio_wallpaper -> {
                fragmentInfo = "WallpaperFragment" to { WallpaperFragment() }
            }
            R.id.radio_mine -> {
                fragmentInfo = "MineFragment" to { MineFragment() }
            }
        }
        fragmentInfo?.let { (tag, builder) ->
            val foundFragment = supportFragmentManager.findFragmentByTag(tag)
            // Reuses the fragment the manager already holds under that tag, for example one
            // restored after recreation, and builds a new one only when none exists, so each tab
            // keeps a single instance.
            val fragment = foundFragment ?: builder.invoke()
            val transaction = supportFragmentManager.beginTransaction()
            val lfList: MutableList<Fragment> = supportFragmentManager.fragments
            // Every fragment the manager holds is hidden here, including the target, which is
            // shown again below. The others are capped at STARTED, so only the visible tab reaches
            // RESUMED.
            for (f in lfList) {
                transaction.hide(f)
                // 其余Fragment的生命周期最多到STARTED
                if (f != fragment) {
                    transaction.setMaxLifecycle(f, Lifecycle.State.STARTED)
                }
            }
            // A newly built fragment is not yet added. It is added into attach_layout with its
            // tag, so findFragmentByTag finds it on later switches.
            if (fragment.isAdded) {
                transaction.show(fragment)
            } else {
                transaction.add(R.id.attach_layout, fragment, tag)
            }
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            // commitAllowingStateLoss lets the switch go through even after state has been saved,
            // but then the change can be lost when the activity is restored.
            transaction.commitAllowingStateLoss()
            // 展示代码位
            AdRegistrar.showLittleCodeAd(this, "ad_show_interstitial")
        }
    }

    @Inject
    lateinit var serviceConfig: ServiceConfigManager
    /**
     * Set when the activity object is created, so the first check in onStart measures from then.
     * Only onStart moves it forward; tab-change ads do not.
     */
    private var lastInterstitialTime: Long = System.currentTimeMillis()
    /**
     * Stays false until the first onStop, so the first onStart after creation never shows the ad.
     * Once set, it is never cleared.
     */
    private var wasStopped = false

    /**
     * The listener is attached before the first tab is checked, so that check runs
     * onCheckedChanged and adds HomeFragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 赋值监听
        binding.radioGroup.setOnCheckedChangeListener(this@MainActivity)
        // 默认了第一个选中的
        binding.radioRingtone.isChecked = true
        // 展示自定义弹出框
        val sharedPreferences = sp(this)
        // Holds the time the dialog last showed. The default 0 is never today, so the dialog is
        // offered on first launch.
        val parentalControlShow = sharedPreferences.getLong("parental_control_show", 0L)
        if (!DateUtils.isToday(parentalControlShow)) {
            val updateAvailable = serviceConfig.updateAvailable
            if (!updateAvailable) {
                // Runs in lifecycleScope, so if the activity is destroyed during the one-second
                // delay, the dialog never shows and no time is saved.
                lifecycleScope.launch {
                    delay(1000L)
                    val dialog = BottomSheetDialog(
                        this@MainActivity,
                        com.garvevia.base.R.style.BottomSheetDialogTransparent
                    )
                    val bindingD: DialogParentalControlShowBinding = DataBindingUtil.inflate(
                        dialog.layoutInflater,
                        R.layout.dialog_parental_control_show,
                        null,
                        false
                    )
                    dialog.setContentView(bindingD.root)
                    // Paints the toggle from the stored flag before showing, so its text matches
                    // the current setting.
                    updateToggle(bindingD, this@MainActivity)
                    // 按钮相应变化点击监听
                    bindingD.checkedTextView.setOnClickListener(
                        ActionClickListener(
                            this@MainActivity,
                            bindingD
                        )
                    )
                    // 关闭按钮
                    bindingD.close.setOnClickListener(
                        NavClickListener(
                            dialog
                        )
                    )
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                    // 存储所展示时间
                    val sharedPreferences = sp(this@MainActivity)
                    val editor = sharedPreferences.edit()
                    editor.putLong("parental_control_show", System.currentTimeMillis())
                    editor.apply()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (wasStopped) {
            val currentTime = System.currentTimeMillis()
            // Example: lastInterstitialTime 10000 and a return at 75000 gives 65000, which is over
            // 60000, so the ad shows and the time resets to 75000. A return at 70000 gives exactly
            // 60000 and shows nothing.
            if (currentTime - lastInterstitialTime > 60000) { // Check if more than 60 seconds have passed
                AdRegistrar.showLittleCodeAd(this, "ad_show_interstitial")
                lastInterstitialTime = currentTime
            }
        }
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }
}
