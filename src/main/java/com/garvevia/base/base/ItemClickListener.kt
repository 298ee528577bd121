package com.garvevia.base.base

import android.view.View

/** A tap on a list row: [root] is the row, [v] the tapped view (the root or a child). */
interface ItemClickListener {
    fun onItemClick(root: View, v: View, item: Any, position: Int)
}
