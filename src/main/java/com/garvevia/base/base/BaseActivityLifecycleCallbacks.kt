package com.garvevia.base.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The base library's activity callbacks. Kind 1 keeps the stack of live activities ([activities],
 * read by ContextUtils.activityOf); subclasses add their own steps and call super.
 */
open class BaseActivityLifecycleCallbacks(val kind: Int) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (kind == 1 && activity !in activities) activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        if (kind == 1) activities.remove(activity)
    }

    companion object {
        /** Live activities, oldest first. */
        val activities = mutableListOf<Activity>()
    }
}

typealias BaseActivityCallbacks = BaseActivityLifecycleCallbacks
typealias BaseLifecycleCallbacks = BaseActivityLifecycleCallbacks
