/*
 * One page of the video pager: its view model loads the video for the page's position and format,
 * and the fragment reacts to each new currentItem through MineLambdaDispatcher. setCallIn starts
 * the call-show screen inside FragmentAttachActivity; setWallpaper grabs a frame off the main
 * thread and reports the outcome with a toast.
 */
package com.gartatra.ringtones.module.video

import android.app.WallpaperManager
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.gartatra.ringtones.data.bean.SjbzBean
import com.gartatra.ringtones.databinding.FragmentVideoDetailItemBinding
import com.gartatra.ringtones.module.mine.MineLambdaDispatcher
import com.garvevia.base.base.BaseVmFragment
import com.garvevia.base.base.FragmentAttachActivity
import j4.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One video of VideoDetailActivity: plays it and offers it as call show and as wallpaper.
 */
class VideoDetailItemFragment : BaseVmFragment<FragmentVideoDetailItemBinding>() {
    val viewModel: VideoDetailItemViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the observer to the view, so a recreated view
        // gets a fresh observer and no stale one fires.
        viewModel.currentItem.observe(viewLifecycleOwner, Observer(MineLambdaDispatcher(this, this, 2)))
    }

    /** setting_call_in (ActionClickListener kind 1): opens the call-show sample of [item]. */
    fun setCallIn(item: SjbzBean) {
        val intent = Intent(requireContext(), FragmentAttachActivity::class.java)
        intent.putExtra("fragmentClass", VideoSampleCallInActivity::class.java.name)
        // putExtra only compiles here if SjbzBean is Parcelable or Serializable.
        intent.putExtra("item", item)
        startActivity(intent)
    }

    /** setting_wallpaper (ActionClickListener kind 2): sets the first frame of the video at [url] as wallpaper. */
    fun setWallpaper(url: String) {
        // WallpaperManager is obtained from the application context, not from the fragment's.
        val context = requireContext().applicationContext
        lifecycleScope.launch {
            val done = withContext(Dispatchers.IO) {
                val retriever = MediaMetadataRetriever()
                try {
                    // A URL string with an empty header map makes the retriever read the remote
                    // video without extra headers.
                    retriever.setDataSource(url, emptyMap())
                    // done is true only when a frame was obtained and setBitmap returned without
                    // throwing.
                    retriever.frameAtTime?.also { WallpaperManager.getInstance(context).setBitmap(it) } != null
                } catch (e: Exception) {
                    // Any failure, from the video source or the wallpaper service, leads to the
                    // failure toast instead of a crash.
                    false
                } finally {
                    // Released on every path, so the retriever's native resources are freed even
                    // after an exception.
                    retriever.release()
                }
            }
            // Back in lifecycleScope for the toast; if the fragment is destroyed during the IO
            // step the scope is cancelled and no toast appears.
            ToastUtil.showToast(this@VideoDetailItemFragment, if (done) "壁纸设置成功" else "壁纸设置失败")
        }
    }
}
