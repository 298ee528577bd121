/*
 * Creates the app's view models for screens that use it as their factory.
 * AbstractSavedStateViewModelFactory supplies a SavedStateHandle built from the owner's saved
 * state and defaultArgs. create maps the requested class to its position in IDS. It hands that id,
 * the AppComponent and the wrapped handle to ViewModelFactory and casts the result to the
 * requested type.
 */
package app.di

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.gartatra.ringtones.module.mine.DownloadViewModel
import com.gartatra.ringtones.module.ringtone.HomeViewModel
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
import com.garvevia.base.page.FeedbackViewModel
import com.garvevia.base.util.AppContext
import dagger.hilt.EntryPoints
import entrypoint.NetworkModuleHolder

/**
 * The default factory of the app's screens: builds each view model through ViewModelFactory with the
 * id of its class; the handle carries the screen's arguments (defaultArgs).
 */
class HiltViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // indexOf compares classes exactly, so a subclass of a listed view model gets -1. For
        // example, HomeViewModel sits at position 2 and is built with id 2.
        val id = IDS.indexOf(modelClass)
        // An unlisted class fails here with IllegalArgumentException carrying this message.
        require(id >= 0) { "No view model id for $modelClass" }
        // The component is looked up on the application context on every call, not on the owner.
        val component = EntryPoints.get(AppContext.get(), NetworkModuleHolder::class.java) as AppComponent
        @Suppress("UNCHECKED_CAST")
        return ViewModelFactory(component, SaveRingtoneCoroutine(handle), id).get() as T
    }

    /**
     * The list order is the contract with ViewModelFactory: inserting or reordering an entry
     * shifts the id of every class after it.
     */
    companion object {
        /** Index = ViewModelFactory id. */
        private val IDS = listOf(
            DownloadViewModel::class.java, FeedbackViewModel::class.java, HomeViewModel::class.java,
            RankDetailViewModel::class.java, SearchViewModel::class.java, VideoDetailItemViewModel::class.java,
            VideoDetailViewModel::class.java, VideoListViewModel::class.java, VideoSampleCallInViewModel::class.java,
            VideoViewModel::class.java, WallpaperDetailItemViewModel::class.java, WallpaperDetailViewModel::class.java,
            WallpaperListViewModel::class.java, WallpaperViewModel::class.java
        )
    }
}
