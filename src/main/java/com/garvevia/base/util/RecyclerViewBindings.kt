/*
 * Binds a list to a RecyclerView: the first bind installs a layout-based adapter, plus a linear
 * layout manager when none is set, and later binds only update that adapter's variables, click
 * ids, item handler and items.
 */
package com.garvevia.base.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.base.ItemClickListener

/** Binding adapters for lists. */
object RecyclerViewBindings {
    /** Shows [items] as rows of [itemLayoutId], reusing the RecyclerView's adapter when it has one. */
    @JvmStatic
    fun bindList(
        recyclerView: RecyclerView, itemLayoutId: Int, items: List<*>?, variables: Map<Int, Any?>?,
        childClickIds: List<Int>?, onItemClick: ItemClickListener?
    ) {
        // The layout id is fixed when the adapter is made; later binds reuse that adapter as it
        // stands.
        val adapter = recyclerView.adapter as? LayoutAdapter ?: LayoutAdapter(itemLayoutId).also {
            if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = it
        }
        adapter.variables = variables ?: emptyMap()
        adapter.childClickIds = childClickIds ?: emptyList()
        adapter.itemHandler = onItemClick
        // Null items are dropped; a null list is passed to submitList as null.
        adapter.submitList(items?.filterNotNull())
    }

    private class LayoutAdapter(private val layoutId: Int) : BaseAdapter<Any>() {
        override fun getItemLayoutId(): Int = layoutId
    }
}
