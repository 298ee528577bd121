package com.gartatra.ringtones.module.mine

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.di.AppComponent
import com.garvevia.base.base.BaseVmFragment
import com.garvevia.base.config.ServiceConfigManager
import dagger.hilt.EntryPoints
import entrypoint.NetworkModuleHolder

/**
 * Hand-written Hilt base of MineFragment: fills its @Inject fields from the AppComponent (the
 * view-model factory comes from BaseVmFragment).
 */
abstract class Hilt_MineFragment<B : ViewDataBinding> : BaseVmFragment<B>() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = EntryPoints.get(context.applicationContext, NetworkModuleHolder::class.java) as AppComponent
        (this as MineFragment).serviceConfig = component.serviceConfigProvider.get() as ServiceConfigManager
    }
}
