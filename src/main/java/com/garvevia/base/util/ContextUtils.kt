package com.garvevia.base.util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.garvevia.base.base.BaseActivityLifecycleCallbacks

/** The context and activity behind a screen. */
object ContextUtils {
    fun getContext(activity: Activity): Context = activity

    fun getContext(fragment: Fragment): Context = contextOf(fragment)

    fun contextOf(owner: LifecycleOwner): Context = when (owner) {
        is Context -> owner
        is Fragment -> owner.requireContext()
        else -> activityOf(owner)
    }

    /** The owner's activity; for other owners (e.g. a view lifecycle) the newest live activity. */
    fun activityOf(owner: LifecycleOwner): Activity = when (owner) {
        is Activity -> owner
        is Fragment -> owner.requireActivity()
        else -> BaseActivityLifecycleCallbacks.activities.last()
    }
}
