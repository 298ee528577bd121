/*
 * Builds one service for each integer id. AppComponent wraps each of its instances in DoubleCheck,
 * so each branch runs once per component. Dependencies come back through the component's providers
 * and are cast from Any, so each cast relies on the producing id returning that type. There are
 * two network stacks: id 1 builds its own OkHttpClient inline, while id 9 reuses the shared client
 * from id 10. An id with no branch ends in an AssertionError.
 */
package app.di

import android.content.pm.ApplicationInfo
import android.os.Environment
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import api.ApiService
import baseapi.BaseApi
import com.gartatra.ringtones.R
import com.garvevia.base.config.AdController
import com.garvevia.base.config.ServiceConfigManager
import com.garvevia.base.util.AppContext
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.TypeAdapters
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import logging.AppHttpLogger
import network.HttpLogger
import network.NetworkLoggingInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import javax.inject.Provider
import java.io.File
import java.util.concurrent.TimeUnit

class ServiceProvider(
  private val component: AppComponent,
  private val serviceId: Int
) : Provider<Any> {
  override fun get(): Any {
    when (serviceId) {
      // Retrofit creates an ApiService proxy on the id 1 Retrofit, so all ApiService calls share
      // its client and converters.
      0 -> {
        val retrofit = component.retrofitProvider.get() as Retrofit
        val tApiService = retrofit.create(ApiService::class.java)
        Preconditions.checkNotNullFromProvides(tApiService)
        return tApiService
      }
      // The scalars converter is added first, so Retrofit offers String and primitive bodies to it
      // and passes other types on to Gson.
      1 -> {
        val baseUrl = component.baseUrlProvider.get() as String
        val gson = component.gsonProvider.get() as Gson
        //  Retrofit.Builder
        val builder = Retrofit.Builder()
        //  baseUrl
        builder.baseUrl(baseUrl)

        // convert
        builder.addConverterFactory(
          ScalarsConverterFactory.create()
        )
        builder.addConverterFactory(GsonConverterFactory.create(gson))

        // Same debuggable check as AppComponent.isDebuggable, but through AppContext.get(); an
        // exception leaves logging off.
        var isDebuggable = false
        try{
          if(AppContext.get().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0){
            isDebuggable = true
          }
        }catch (_: Exception){}

        // This client is built here and not taken from id 10, so it has its own redirect and
        // logging setup and is not shared with the id 9 Retrofit.
        val httpBuilder = OkHttpClient.Builder()
          .followRedirects(true)
          .followSslRedirects(true)
          .addInterceptor(
            HttpLoggingInterceptor(
              AppHttpLogger(isDebuggable)
            ).apply {
              // Debug builds log full request and response bodies; otherwise the level is NONE and
              // nothing is logged.
              level = if (isDebuggable) {
                HttpLoggingInterceptor.Level.BODY
              } else {
                HttpLoggingInterceptor.Level.NONE
              }
            }
          )
          .connectTimeout(10, TimeUnit.SECONDS)
        val client = httpBuilder.build()
        builder.client(client)
        return builder.build()
      }
      // The server.url system property, when set, overrides the default base URL.
      2 -> return System.getProperty("server.url") ?: "http://203.0.113.10:3001"
      3 -> {
        // serializeNulls writes null fields as JSON null instead of leaving them out.
        val gsonBuilder =
          GsonBuilder()
            .serializeNulls()
        // Both class arguments are primitive boolean, so LenientBooleanAdapter handles only
        // primitive fields; boxed Boolean keeps Gson's default handling.
        gsonBuilder.registerTypeAdapterFactory(
          TypeAdapters.newFactory(
            Boolean::class.javaPrimitiveType!!,
            Boolean::class.javaPrimitiveType!!,
            LenientBooleanAdapter()
          )
        )

        val gson = gsonBuilder.create()
        Preconditions.checkNotNullFromProvides(gson)
        return gson
      }
      4 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
        Preconditions.checkNotNullFromProvides(context)
        // The folder is named by the app_name string and is only described here, not created.
        return File(
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
          context.getString(R.string.app_name)
        )
      }
      5 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
        Preconditions.checkNotNullFromProvides(context)
        val databaseProvider = component.databaseProviderProvider.get() as StandaloneDatabaseProvider
        // Uses the external cache dir, or the internal cache dir when externalCacheDir is null.
        // The evictor caps the cache at 1024 × 1024 × 1024 = 1,073,741,824 bytes. Media3 allows
        // one SimpleCache per directory, so this must stay behind the single-instance provider.
        val cache = SimpleCache(File(context.externalCacheDir ?: context.cacheDir, "ringtones"),
          LeastRecentlyUsedCacheEvictor(1024L * 1024 * 1024),
          databaseProvider)
        return cache
      }
      6 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
        Preconditions.checkNotNullFromProvides(context)
        return StandaloneDatabaseProvider(context)
      }
      7 -> {
        val baseApi = component.configApiProvider.get() as BaseApi
        val gson = component.gsonProvider.get() as Gson
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
        Preconditions.checkNotNullFromProvides(context)
        // The id 3 Gson here is the same instance both Retrofits use.
        return ServiceConfigManager(baseApi, gson, context)
      }
      8 -> {
        // BaseApi is created from the id 9 Retrofit, so it uses the shared id 10 client.
        val retrofit = component.clientRetrofitProvider.get() as Retrofit
        val baseApi = retrofit.create(BaseApi::class.java)
        Preconditions.checkNotNullFromProvides(baseApi)
        return baseApi
      }
      9 -> {
        // Same converter order as id 1, but the client comes from id 10 and is not built here.
        val baseUrl = component.baseUrlProvider.get() as String
        val okHttpClient = component.okHttpClientProvider.get() as OkHttpClient
        val gson = component.gsonProvider.get() as Gson

        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        builder.addConverterFactory(ScalarsConverterFactory.create())
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.client(okHttpClient)
        val retrofit = builder.build()
        return retrofit
      }
      10 -> {
        // Same BODY or NONE rule as id 1, through the library's own interceptor and logger, with
        // no redirect settings.
        val isDebuggable = component.isDebuggable()
        val client = OkHttpClient.Builder()
          .addInterceptor(
            NetworkLoggingInterceptor(HttpLogger(isDebuggable)).apply {
              level = if (isDebuggable) {
                com.garvevia.base.di.HttpLoggingInterceptor.Level.BODY
              } else {
                com.garvevia.base.di.HttpLoggingInterceptor.Level.NONE
              }
            }
          )
          .connectTimeout(10, TimeUnit.SECONDS)
          .build()
        Preconditions.checkNotNullFromProvides(client)
        return client
      }
      11 -> {
        val baseApi = component.configApiProvider.get() as BaseApi
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
        Preconditions.checkNotNullFromProvides(context)
        // Shares the id 8 BaseApi with ServiceConfigManager.
        return AdController(baseApi, context)
      }
    }
    // Reached only when serviceId matches none of the branches 0 to 11.
    throw AssertionError(serviceId)
  }
}
