/*
 * Lazily produces a value, where kind picks both the type source must have and what comes back; a
 * source of the wrong type throws ClassCastException.
 */
package com.gartatra.ringtones.module.mine

import com.gartatra.ringtones.module.wallpaper.WallpaperListFragment
import com.garvevia.base.config.ServiceConfigManager
import com.garvevia.base.page.WebActivity

internal class MineMenuSupplier constructor(
  private val kind: Int,
  private val source: Any
): Function0<Any?> {
  override fun invoke(): Any? {
    return when (kind) {
        0 -> {
          val fragment = source as MineFragment
          // Kind 0 returns the binding's ringtone and alarm views together in one array.
          arrayOf(fragment.getBinding().ringtone, fragment.getBinding().alarm)
        }
        1 -> (source as WallpaperListFragment).requireParentFragment()
        // Kind 2 gives null when the intent has no "url" extra.
        2 -> (source as WebActivity).requireActivity().intent.getStringExtra("url")
        else -> (source as ServiceConfigManager).isAudit("is_show_flow_ad_on_list")
    }
  }
}
