package com.gartatra.ringtones.module.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.garvevia.base.util.BaseViewHolder

/**
 * The label list covers part of the row; its touches go to the row, so a tap on the labels acts as
 * a tap on the row.
 */
class LabelTouchListener(private val holder: BaseViewHolder) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = holder.itemView.onTouchEvent(event)
}
