package app.di

import android.app.Activity
import android.os.Bundle
import com.bumptech.glide.e
import com.garvevia.base.base.BaseActivityLifecycleCallbacks

class ActivityCallbacks(componentType: Int) : BaseActivityLifecycleCallbacks(componentType) {
  override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
    e.G(activity)
    super.onActivityPreCreated(activity, savedInstanceState)
  }

}
