/*
 * Opens the privacy web page through PageUtils.openWebPage using fragment, a lateinit that must be
 * assigned before the first click.
 */
package com.gartatra.ringtones.databinding

import android.view.View
import com.gartatra.ringtones.data.AdRegistrar
import com.gartatra.ringtones.module.mine.MineFragment
import com.garvevia.base.util.PageUtils

class OpenSecondPageClickListener : View.OnClickListener {
    lateinit var fragment: MineFragment

    override fun onClick(v: View) {
        // Same call as OpenPageClickListener, except it passes privacyUrl.
        PageUtils.openWebPage(fragment, AdRegistrar.privacyUrl)
    }
}
