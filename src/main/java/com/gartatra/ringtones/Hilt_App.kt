/*
 * Base Application that owns the Hilt component manager and the analytics setup. onCreate builds
 * the application component on the first call, then initApplication runs Application.onCreate,
 * publishes the instance and registers lifecycle callbacks. It also pre-initializes UMConfigure
 * with the app key and channel read from manifest meta-data. initSdks is not called from onCreate
 * here; it completes the UMConfigure setup and runs ModuleInit only while InitFlags.initialized is
 * still false.
 */
package com.gartatra.ringtones

import android.app.Application
import android.content.pm.PackageManager
import dagger.hilt.EntryPoints
import com.garvevia.base.base.BaseLifecycleCallbacks
import com.garvevia.base.base.ComponentOwner
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import app.di.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import di.AppComponentProvider
import entrypoint.NetworkModuleHolder
import flags.InitFlags
import setup.ModuleInit

/**
 * The header class that Hilt requires as an inheritance chain for the Application object.
 */
abstract class Hilt_App : Application(), GeneratedComponentManager<Any>, ComponentOwner {
    val componentManager = ApplicationComponentManager(AppComponentProvider(this))

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Guards onCreate so the component is generated only on the first call.
     */
    var initialized = false

    override fun initSdks() {
        val isDebuggable = (EntryPoints.get(this, NetworkModuleHolder::class.java) as AppComponent).isDebuggable()
        // Crash reporting is told not to kill the process after a crash, and logging follows the
        // debuggable flag.
        UMCrash.enableKillProcessAfterCrash(false)
        UMConfigure.setLogEnabled(isDebuggable)
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "")
        // 仅初始化一次
        if (!InitFlags.initialized) {
            // The flag is tested again under the class lock, so two threads that both pass the
            // first test cannot both run ModuleInit.initialize.
            synchronized(InitFlags::class.java) {
                if (!InitFlags.initialized) {
                    ModuleInit.initialize(this)
                    InitFlags.initialized = true
                }
            }
        }
    }

    /**
     * Reads a string from the application's manifest meta-data. Returns an empty string when the
     * bundle is absent, when the key is missing or not a string, or when the package lookup fails.
     */
    fun getMetaData(metaKey: String): String {
        var value: String? = null
        try {
            val metaData = this.packageManager.getApplicationInfo(
                this.packageName, PackageManager.GET_META_DATA
            ).metaData
            if (null != metaData) {
                value = metaData.getString(metaKey)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return value ?: ""
    }

    fun initApplication() {
        // Application.onCreate actually runs here, because the onCreate override below does not
        // call super directly.
        super.onCreate()
        instance = this
        // 注册生命周期监听
        registerActivityLifecycleCallbacks(BaseLifecycleCallbacks(1))

        // 设置渠道等信息：在应用集成SDK 前，通过提供的PreInit接口预先获取到应用appkey 和渠道后再进行初始化
        UMConfigure.preInit(this, getMetaData("UMENG_APPKEY"), getMetaData("UMENG_CHANNEL"))
    }

    override fun onCreate() {
        if (!initialized) {
            initialized = true
            // 创建应用组件
            componentManager.generatedComponent()
        }
        initApplication()
    }

    companion object {
        /**
         * 全局参数
         */
        @JvmField
        var instance: Hilt_App? = null
    }
}
