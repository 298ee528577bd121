/*
 * Click listener whose onClick does nothing; fragment is stored but never read.
 */
package com.gartatra.ringtones.databinding

import android.view.View
import com.gartatra.ringtones.module.mine.MineFragment

class EmptyClickListener : View.OnClickListener {
    lateinit var fragment: MineFragment

    override fun onClick(v: View) {
        // No action
    }
}
