package com.gartatra.ringtones.databinding

import android.view.View
import com.gartatra.ringtones.data.AdRegistrar
import com.gartatra.ringtones.module.mine.MineFragment

class OpenPageClickListener : View.OnClickListener {
    lateinit var fragment: MineFragment

    override fun onClick(v: View) {
        // Same call as OpenSecondPageClickListener, except it passes firstSlot.
        com.bumptech.glide.e.F(fragment, AdRegistrar.firstSlot)
    }
}
