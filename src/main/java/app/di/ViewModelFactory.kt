/*
 * Creates a view model for each integer id. Each one gets the holder's SavedStateHandle plus
 * whatever singletons it needs from AppComponent. The component's providers are
 * DoubleCheck-wrapped, so all view models share one ApiService and one ServiceConfigManager, while
 * every get() here builds a new view model. Branch 3 also starts loading ranking data in the new
 * view model's scope before returning it. An id with no branch throws AssertionError.
 */
package app.di

import androidx.lifecycle.viewModelScope
import api.ApiService
import com.gartatra.ringtones.module.mine.DownloadViewModel
import com.gartatra.ringtones.module.ringtone.HomeViewModel
import com.gartatra.ringtones.module.ringtone.RankDetailListLoader
import com.gartatra.ringtones.module.ringtone.RankDetailViewModel
import com.gartatra.ringtones.module.ringtone.SearchViewModel
import com.gartatra.ringtones.module.video.VideoDetailItemViewModel
import com.gartatra.ringtones.module.video.VideoDetailViewModel
import com.gartatra.ringtones.module.video.VideoListViewModel
import com.gartatra.ringtones.module.video.VideoSampleCallInViewModel
import com.gartatra.ringtones.module.video.VideoViewModel
import com.gartatra.ringtones.module.wallpaper.WallpaperDetailItemViewModel
import com.gartatra.ringtones.module.wallpaper.WallpaperDetailViewModel
import com.gartatra.ringtones.module.wallpaper.WallpaperListViewModel
import com.gartatra.ringtones.module.wallpaper.WallpaperViewModel
import com.garvevia.base.config.ServiceConfigManager
import com.garvevia.base.page.FeedbackViewModel
import kotlinx.coroutines.launch
import javax.inject.Provider
import java.io.File

class ViewModelFactory(
  private val component: AppComponent,
  private val holder: SaveRingtoneCoroutine,
  private val viewModelId: Int
) : Provider<Any?> {
  override fun get(): Any? {
    when (viewModelId) {
      // Receives the id 4 File for the app folder under public DCIM.
      0 -> return DownloadViewModel(holder.savedStateHandle, component.cacheDirProvider.get() as File)
      1 -> return FeedbackViewModel(holder.savedStateHandle)
      2 -> return HomeViewModel(holder.savedStateHandle, component.apiProvider.get() as ApiService, component.serviceConfigProvider.get() as ServiceConfigManager)
      // The ApiService is fetched here only for the loader; RankDetailViewModel itself is built
      // without it.
      3 -> {
        val savedStateHandle = holder.savedStateHandle
        val api = component.apiProvider.get() as ApiService
        val serviceConfig = component.serviceConfigProvider.get() as ServiceConfigManager
        val viewModel = RankDetailViewModel(savedStateHandle, serviceConfig)
        // The launch only schedules the load, so get() may return before the data arrives. The
        // coroutine is tied to viewModelScope and is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
          RankDetailListLoader.create(api, viewModel)
        }
        return viewModel
      }
      4 -> return SearchViewModel(holder.savedStateHandle, component.apiProvider.get() as ApiService, component.serviceConfigProvider.get() as ServiceConfigManager)
      5 -> return VideoDetailItemViewModel(holder.savedStateHandle, component.apiProvider.get() as ApiService)
      6 -> return VideoDetailViewModel(holder.savedStateHandle)
      7 -> return VideoListViewModel(holder.savedStateHandle, component.apiProvider.get() as ApiService)
      8 -> return VideoSampleCallInViewModel(holder.savedStateHandle)
      9 -> return VideoViewModel(holder.savedStateHandle)
      10 -> return WallpaperDetailItemViewModel(holder.savedStateHandle, component.apiProvider.get() as ApiService)
      11 -> return WallpaperDetailViewModel(holder.savedStateHandle)
      12 -> return WallpaperListViewModel(holder.savedStateHandle, component.apiProvider.get() as ApiService)
      // WallpaperViewModel takes the config manager but no ApiService, unlike the wallpaper list
      // and detail item models.
      13 -> return WallpaperViewModel(holder.savedStateHandle, component.serviceConfigProvider.get() as ServiceConfigManager)
    }
    // Reached only when viewModelId matches none of the 14 branches, 0 to 13.
    throw AssertionError(viewModelId)
  }
}
