/*
 * Watches activity creation so that listed activities and fragments are passed to a
 * VideoDetailLauncher as they are created.
 */
package com.gartatra.ringtones.data

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.gartatra.ringtones.module.video.VideoDetailLauncher
import com.garvevia.base.base.BaseActivityCallbacks

/**
 * # AdActivityCallbacks
 * @description 页面创建时匹配指定页面并回调
 */
class AdActivityCallbacks(
    val classes: Set<Class<*>>,
    val callback: VideoDetailLauncher
) :
    BaseActivityCallbacks(0) {
    val fragmentCallback = AdFragmentCallback(
        classes,
        callback
    )

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        if (activity is FragmentActivity) {
            // One shared fragment callback is registered recursively, so fragments in child
            // managers are checked too.
            activity.supportFragmentManager
                .registerFragmentLifecycleCallbacks(fragmentCallback, true)
            // This is an exact class match, so subclasses of a listed activity are not passed on.
            // Activities that are not FragmentActivity are skipped entirely.
            if (activity::class.java in classes) {
                callback(activity)
            }
        }
    }
}
