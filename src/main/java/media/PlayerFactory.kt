package media

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.garvevia.base.util.AppContext

object PlayerFactory {
    /**
     * A prepared, looping ExoPlayer for [url] tied to [owner]: it plays while the owner is resumed,
     * pauses with it and is released when the owner is destroyed.
     */
    fun create(owner: LifecycleOwner, url: String): ExoPlayer {
        val player = ExoPlayer.Builder(AppContext.get()).build()
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> player.play()
                Lifecycle.Event.ON_PAUSE -> player.pause()
                Lifecycle.Event.ON_DESTROY -> player.release()
                else -> Unit
            }
        })
        return player
    }
}
