/*
 * Opens the agreement web page through PageUtils.openWebPage using the MineFragment in fragment,
 * which must be set before a click.
 */
package com.gartatra.ringtones.databinding

import android.view.View
import com.gartatra.ringtones.data.AdRegistrar
import com.gartatra.ringtones.module.mine.MineFragment
import com.garvevia.base.util.PageUtils

class OpenPageClickListener : View.OnClickListener {
    lateinit var fragment: MineFragment

    override fun onClick(v: View) {
        // Same call as OpenSecondPageClickListener, except it passes agreementUrl.
        PageUtils.openWebPage(fragment, AdRegistrar.agreementUrl)
    }
}
