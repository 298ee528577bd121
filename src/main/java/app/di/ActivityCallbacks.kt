/*
 * Before each activity is created, its status bar is made transparent through PageUtils, and then
 * the base callbacks run with the component type.
 */
package app.di

import android.app.Activity
import android.os.Bundle
import com.garvevia.base.base.BaseActivityLifecycleCallbacks
import com.garvevia.base.util.PageUtils

class ActivityCallbacks(componentType: Int) : BaseActivityLifecycleCallbacks(componentType) {
  override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
    PageUtils.setTransparentStatusBar(activity)
    super.onActivityPreCreated(activity, savedInstanceState)
  }

}
