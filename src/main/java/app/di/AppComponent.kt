package app.di

import android.content.pm.ApplicationInfo
import com.garvevia.base.config.AdController
import dagger.hilt.android.internal.managers.d
import logging.ComponentBuilder
import modules.ActivityRetainedParent
import network.NetworkModuleHolder
import v3.c_2

class AppComponent(
  val contextModule: a1.b,
  val parentComponent: ActivityRetainedParent
) :
  q3.a_2,
  NetworkModuleHolder,
  d,
  ComponentInterface,
  ComponentBuilder,
  u3.a_2 {
  val self: AppComponent = this

  val baseUrlProvider: c_2<Any> = v3.a_2.a(ServiceProvider(this, 2))
  val gsonProvider: c_2<Any> = v3.a_2.a(ServiceProvider(this, 3))
  val retrofitProvider: c_2<Any> = v3.a_2.a(ServiceProvider(this, 1))
  val apiProvider: c_2<Any> = v3.a_2.a(ServiceProvider(this, 0))

  val cacheDirProvider: c_2<Any> = v3.a_2.a(ServiceProvider(this, 4))

  val databaseProviderProvider: c_2<Any> = v3.a_2.a(ServiceProvider(this, 6))
  val cacheProvider: c_2<Any> = v3.a_2.a(ServiceProvider(this, 5))
  fun isDebuggable(): Boolean {
    val context = contextModule.o
    a.a_2.b(context)
    var isDebuggable = false
    try{
      if(context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0){
        isDebuggable = true
      }
    }catch (_: Exception){}
    return isDebuggable
  }
  val okHttpClientProvider: c_2<Any> = v3.a_2.a(ServiceProvider(this, 10))

  val clientRetrofitProvider: c_2<Any> = v3.a_2.a(ServiceProvider(this, 9))
  val configApiProvider: c_2<Any> = v3.a_2.a(ServiceProvider(this, 8))
  val serviceConfigProvider: c_2<Any> = v3.a_2.a(ServiceProvider(this, 7))

  val serviceConfigHolderProvider: c_2<Any> = v3.a_2.a(ServiceProvider(this, 11))

  fun getServiceConfig(): AdController {
    return serviceConfigHolderProvider.get() as AdController
  }
}
