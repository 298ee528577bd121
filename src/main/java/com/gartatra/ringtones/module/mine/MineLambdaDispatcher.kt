/*
 * Provides one function object, usable as a LiveData observer or a similar callback, whose integer
 * kind picks among unrelated actions on the target. These are driving an ExoPlayer or MediaPlayer
 * from a nullable item, registering ads once results arrive, wiring a video or wallpaper detail
 * page, ending refresh indicators, and a double-back-to-exit check. Each branch casts both the
 * argument and the target to the types it expects, so a wrong pairing throws ClassCastException at
 * call time. The secondary constructor ignores the fragment and only reorders the arguments.
 */
package com.gartatra.ringtones.module.mine

import android.media.MediaPlayer
import androidx.activity.OnBackPressedCallback
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.gartatra.ringtones.data.AdRegistrar
import com.gartatra.ringtones.data.bean.RingDataBean
import com.gartatra.ringtones.data.bean.SjbzBean
import com.gartatra.ringtones.module.ActionClickListener
import com.gartatra.ringtones.module.ringtone.SearchActivity
import com.gartatra.ringtones.module.video.VideoDetailItemFragment
import com.gartatra.ringtones.module.video.VideoListFragment
import com.gartatra.ringtones.module.wallpaper.WallpaperDetailItemFragment
import com.gartatra.ringtones.module.wallpaper.WallpaperFragment
import com.bumptech.glide.Glide
import com.garvevia.base.base.BaseMainActivity
import com.garvevia.base.base.BaseVmFragment
import helper.ToastUtil
import imaging.ImageTransform
import media.PlayerFactory
import java.io.File

/**
 * Shared callback; [kind] selects the behaviour and [target] is the object it acts on.
 */
class MineLambdaDispatcher(val kind: Int, val target: Any) : (Any?) -> Unit {
    constructor(fragment: BaseVmFragment<*>, target: Any, kind: Int) : this(kind, target)

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                it as File?
                target as ExoPlayer
                // A new file replaces the current media item and starts at once, while null stops
                // playback without clearing the item.
                if (it != null) {
                    target.setMediaItem(MediaItem.fromUri(it.path))
                    target.prepare()
                    target.play()
                } else target.stop()
            }

            1 -> {
                it as List<*>?
                if (it != null && it.isNotEmpty()) {
                    target as SearchActivity
                    AdRegistrar.register(target)
                }
            }

            2 -> {
                it as SjbzBean
                val url = it.url
                target as VideoDetailItemFragment

                target.binding.settingCallIn.setOnClickListener(ActionClickListener(1, target, it))
                target.binding.settingWallpaper.setOnClickListener(ActionClickListener(2, target, url))

                // The player is created once per view. Later calls with another bean rebind both
                // buttons but keep the first player and its url.
                if (target.binding.playerView.player == null) {
                    target.binding.playerView.player = PlayerFactory.create(
                        target.binding.lifecycleOwner!!,
                        url
                    ).apply {
                        play()
                    }
                }
            }

            3 -> {
                it as List<*>?
                target as VideoListFragment

                // Both the refresh and load-more indicators are finished whatever the list holds.
                target.binding.refreshLayout.finishRefresh()
                val binding = target.binding
                val refreshLayout = binding.refreshLayout
                refreshLayout.finishLoadMore()
            }

            4 -> {
                it as SjbzBean
                target as WallpaperDetailItemFragment
                Glide.with(target)
                    .load(it.glideUrl())
                    .let { request ->
                        if (target.viewModel.mode == 1) request.transform(ImageTransform()) else request
                    }
                    .into(target.binding.playerView)
            }

            5 -> {
                it as Int?
                target as WallpaperFragment
                AdRegistrar.register(target)
            }

            6 -> {
                it as OnBackPressedCallback
                target as BaseMainActivity
                val now = System.currentTimeMillis()
                // For example, a press at 0 ms with an old lastBackPressedTime shows the toast and
                // stores 0. A second press at 1500 ms is within 2000 and finishes the activity,
                // while one at 2500 ms toasts again and restarts the window.
                if (now - target.lastBackPressedTime > 2000L) {
                    ToastUtil.show(target, "再次点击返回键退出应用")
                    target.lastBackPressedTime = now
                } else {
                    target.finish()
                }
            }

            else -> {
                // Fallback for every other kind. reset clears the previous source so that
                // setDataSource is allowed again, and playback begins in PREPARED_LISTENER once
                // asynchronous preparation completes.
                target as MediaPlayer
                it as RingDataBean?
                if (it != null) {
                    target.reset()
                    target.setDataSource(it.url)
                    target.setOnPreparedListener(PREPARED_LISTENER)
                    target.prepareAsync()
                } else target.stop()
            }
        }
    }
}

/**
 * One stateless listener shared by all dispatchers; it starts whichever player finished preparing.
 */
private val PREPARED_LISTENER = object : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.start()
    }
}
