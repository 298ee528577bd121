/*
 * Passes each created fragment whose exact class is in classes to the callback. It fires for every
 * fragment instance, including ones re-created from saved state.
 */
package com.gartatra.ringtones.data

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gartatra.ringtones.module.video.VideoDetailLauncher

class AdFragmentCallback(
    val classes: Set<Class<*>>,
    val callback: VideoDetailLauncher
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        super.onFragmentCreated(fm, f, savedInstanceState)
        if (classes.contains(f.javaClass)) {
            callback(f)
        }
    }
}
