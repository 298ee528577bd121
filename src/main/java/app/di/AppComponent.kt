/*
 * Holds the app-wide object graph as provider fields, each a DoubleCheck-wrapped ServiceProvider
 * keyed by an integer id, so the first get() builds the object and later calls return that same
 * instance. ServiceProvider reads its dependencies back through these fields, so each id here must
 * match the branch that builds the intended type. Nothing is built during construction, so field
 * order does not matter unless a get() runs before all fields are set. Callers cast the Any
 * results, as getAdController does.
 */
package app.di

import android.content.pm.ApplicationInfo
import com.garvevia.base.config.AdController
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import di.ApplicationInjector
import logging.ComponentBuilder
import modules.ActivityComponentParent
import modules.ActivityRetainedParent
import network.NetworkModuleHolder
import javax.inject.Provider

class AppComponent(
  val contextModule: ApplicationContextModule,
  val parentComponent: ActivityRetainedParent
) :
  ApplicationInjector,
  NetworkModuleHolder,
  ActivityComponentParent,
  GeneratedComponent,
  ComponentBuilder,
  SingletonComponent {
  val self: AppComponent = this

  /**
   * Chain for the app's own API: id 2 gives the base URL string, id 3 the Gson, id 1 a Retrofit
   * built from both, and id 0 the ApiService created from that Retrofit.
   */
  val baseUrlProvider: Provider<Any> = DoubleCheck.provider(ServiceProvider(this, 2))
  val gsonProvider: Provider<Any> = DoubleCheck.provider(ServiceProvider(this, 3))
  val retrofitProvider: Provider<Any> = DoubleCheck.provider(ServiceProvider(this, 1))
  val apiProvider: Provider<Any> = DoubleCheck.provider(ServiceProvider(this, 0))

  /**
   * Id 4 gives a File for an app-named folder under the public DCIM directory.
   */
  val cacheDirProvider: Provider<Any> = DoubleCheck.provider(ServiceProvider(this, 4))

  /**
   * Id 5's media cache pulls this id 6 database provider on its first get(), so both stay single
   * instances.
   */
  val databaseProviderProvider: Provider<Any> = DoubleCheck.provider(ServiceProvider(this, 6))
  val cacheProvider: Provider<Any> = DoubleCheck.provider(ServiceProvider(this, 5))
  /**
   * Reads FLAG_DEBUGGABLE from the application context's flags; any exception while reading leaves
   * the result false. Example: flags with the debuggable bit set give true, which turns on body
   * logging in id 10.
   */
  fun isDebuggable(): Boolean {
    val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule)
    Preconditions.checkNotNullFromProvides(context)
    var isDebuggable = false
    try{
      if(context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0){
        isDebuggable = true
      }
    }catch (_: Exception){}
    return isDebuggable
  }
  /**
   * Second network chain: id 10 OkHttpClient, id 9 Retrofit on that client, id 8 BaseApi from that
   * Retrofit, and id 7 ServiceConfigManager built on the BaseApi.
   */
  val okHttpClientProvider: Provider<Any> = DoubleCheck.provider(ServiceProvider(this, 10))

  val clientRetrofitProvider: Provider<Any> = DoubleCheck.provider(ServiceProvider(this, 9))
  val configApiProvider: Provider<Any> = DoubleCheck.provider(ServiceProvider(this, 8))
  val serviceConfigProvider: Provider<Any> = DoubleCheck.provider(ServiceProvider(this, 7))

  /**
   * Id 11 builds the AdController on the same BaseApi instance as id 7.
   */
  val adControllerProvider: Provider<Any> = DoubleCheck.provider(ServiceProvider(this, 11))

  /**
   * The unchecked cast holds only while id 11 in ServiceProvider returns an AdController.
   */
  fun getAdController(): AdController {
    return adControllerProvider.get() as AdController
  }
}
