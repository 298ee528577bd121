/*
 * Gives MainActivity its ServiceConfigManager from the application's AppComponent and its layout
 * through data binding. The field is filled before the base onCreate runs, so the base already
 * sees it; then the binding for the concrete class is inflated, owned by the activity and shown.
 */
package com.gartatra.ringtones.module

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.di.AppComponent
import com.garvevia.base.base.BaseMainActivity
import com.garvevia.base.base.BaseVmFragment
import com.garvevia.base.config.ServiceConfigManager
import dagger.hilt.EntryPoints
import entrypoint.NetworkModuleHolder

/** MainActivity's injection base: fills serviceConfig, then shows the binding named by [B]. */
abstract class Hilt_MainActivity<B : ViewDataBinding> : BaseMainActivity() {
    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = EntryPoints.get(applicationContext, NetworkModuleHolder::class.java) as AppComponent
        (this as MainActivity).serviceConfig = component.serviceConfigProvider.get() as ServiceConfigManager
        super.onCreate(savedInstanceState)
        binding = BaseVmFragment.inflateBinding(javaClass, layoutInflater, null)
        // With the activity as lifecycle owner, LiveData used in the layout updates only while the
        // activity is started.
        binding.lifecycleOwner = this
        setContentView(binding.root)
    }
}
