/*
 * Turns a list item click into a launch of FragmentAttachActivity. The kind value decides which
 * host fragment and item type are expected, and which detail class name is passed. Each branch
 * casts the fragment, builds a bundle of extras, adds a fragmentClass string and starts the
 * activity from that fragment. The video and wallpaper branches also read the current list size
 * and format from the fragment's view model. The wallpaper branch adds the screen value as well.
 */
package com.gartatra.ringtones.module.ringtone

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.gartatra.ringtones.data.bean.RingType
import com.gartatra.ringtones.data.bean.SjbzBean
import com.gartatra.ringtones.module.video.VideoListFragment
import com.gartatra.ringtones.module.wallpaper.WallpaperListFragment
import com.garvevia.base.base.BaseVmFragment
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.base.ItemClickListener
import com.garvevia.base.util.ContextUtils

class ItemClickHandler(
    val fragment: BaseVmFragment<*>,
    val kind: Int  // 0=ringtone, 1=video, else=wallpaper
) : ItemClickListener {

    override fun onItemClick(root: View, v: View, item: Any, position: Int) {
        when (kind) {
            0 -> {
                // These casts are not checked against kind, so a kind of 0 with a fragment other
                // than HomeFragment or an item other than RingType throws ClassCastException.
                val type = item as RingType
                val home = fragment as HomeFragment
                val bundle = bundleOf("item" to type)
                val context = ContextUtils.contextOf(home)
                val intent = Intent(context, FragmentAttachActivity::class.java)
                bundle.putSerializable("fragmentClass", "com.gartatra.ringtones.module.ringtone.RankDetailActivity")
                intent.putExtras(bundle)
                home.startActivity(intent, null)
            }
            1 -> {
                val data = item as SjbzBean
                val video = fragment as VideoListFragment
                // The !! calls throw NullPointerException if items or format has no value yet;
                // total is the size of the whole list, so clicking the fourth of 20 items sends
                // position 3 and total 20.
                val total = video.viewModel.items.value!!.size
                val format = video.viewModel.format.value!!
                val bundle = bundleOf("position" to position, "total" to total, "format" to format)
                val context = ContextUtils.contextOf(video)
                val intent = Intent(context, FragmentAttachActivity::class.java)
                bundle.putSerializable("fragmentClass", "com.gartatra.ringtones.module.video.VideoDetailActivity")
                intent.putExtras(bundle)
                video.startActivity(intent, null)
            }
            else -> {
                val data = item as SjbzBean
                val wallpaper = fragment as WallpaperListFragment
                val total = wallpaper.viewModel.items.value!!.size
                val format = wallpaper.viewModel.format.value!!
                val screen = wallpaper.viewModel.screen.value!!
                val bundle = bundleOf("position" to position, "total" to total, "format" to format, "screen" to screen)
                val context = ContextUtils.contextOf(wallpaper)
                val intent = Intent(context, FragmentAttachActivity::class.java)
                bundle.putSerializable("fragmentClass", "com.gartatra.ringtones.module.wallpaper.WallpaperDetailActivity")
                intent.putExtras(bundle)
                wallpaper.startActivity(intent, null)
            }
        }
    }
}
