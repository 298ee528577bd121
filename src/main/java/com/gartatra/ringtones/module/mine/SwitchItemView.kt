package com.gartatra.ringtones.module.mine

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A menu row whose last child (a Switch in fragment_mine) is its right-hand control.
 */
class SwitchItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val rightView: View
        get() = getChildAt(childCount - 1)
}
