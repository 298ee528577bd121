package com.gartatra.ringtones.module.wallpaper

import android.app.WallpaperManager
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.gartatra.ringtones.databinding.FragmentWallpaperDetailItemBinding
import com.gartatra.ringtones.module.mine.MineLambdaDispatcher
import com.gartatra.ringtones.module.video.VideoSampleCallbackDispatcher
import com.garvevia.base.base.BaseVmFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One wallpaper: fit_screen switches between the whole picture and the screen's cut of it (mode 0/1), and
 * setting_wallpaper makes the picture as shown the system wallpaper.
 */
class WallpaperDetailItemFragment : BaseVmFragment<FragmentWallpaperDetailItemBinding>() {
    val viewModel: WallpaperDetailItemViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is made here, on the main thread, before the load reads it on IO.
        binding.fitScreen.isSelected = viewModel.mode == 1
        val show = MineLambdaDispatcher(4, this)
        VideoSampleCallbackDispatcher(1, this, show).invoke(emptyList<Any>(), true)
        binding.fitScreen.setOnClickListener {
            viewModel.mode = 1 - viewModel.mode
            it.isSelected = viewModel.mode == 1
            viewModel.item?.let(show)
        }
        binding.settingWallpaper.setOnClickListener { setWallpaper() }
    }

    private fun setWallpaper() {
        // Nothing to set until the picture has loaded.
        val bitmap = (binding.playerView.drawable as? BitmapDrawable)?.bitmap ?: return
        val context = requireContext().applicationContext
        lifecycleScope.launch {
            val done = withContext(Dispatchers.IO) {
                runCatching { WallpaperManager.getInstance(context).setBitmap(bitmap) }.isSuccess
            }
            Toast.makeText(context, if (done) "壁纸设置成功" else "壁纸设置失败", Toast.LENGTH_SHORT).show()
        }
    }
}
