package com.garvevia.base.base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.gartatra.ringtones.BR
import com.garvevia.base.util.BaseViewHolder

/**
 * A list of data-bound rows: each row gets `item`, the [variables] and one `onClickListener`, which
 * the row root and the [childClickIds] views also get; taps go to [itemHandler].
 */
abstract class BaseAdapter<T : Any> : ListAdapter<T, BaseViewHolder>(EqualsDiff<T>()) {
    var itemHandler: ItemClickListener? = null
    var variables: Map<Int, Any?> = emptyMap()
    var childClickIds: List<Int> = emptyList()

    abstract fun getItemLayoutId(): Int

    // The rows bind LiveData (e.g. inPlaying), which they follow with the list's lifecycle owner.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), getItemLayoutId(), parent, false)
            .also { it.lifecycleOwner = parent.findViewTreeLifecycleOwner() })

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // The position is read at the tap: DiffUtil moves rows without binding them again.
        val listener = View.OnClickListener { v ->
            holder.bindingAdapterPosition.let { at -> itemHandler?.onItemClick(binding.root, v, getItem(at), at) }
        }
        binding.setVariable(BR.item, item)
        variables.forEach { (id, value) -> binding.setVariable(id, value) }
        binding.setVariable(BR.onClickListener, listener)
        binding.root.setOnClickListener(listener)
        childClickIds.forEach { binding.root.findViewById<View>(it)?.setOnClickListener(listener) }
        binding.executePendingBindings()
    }

    private class EqualsDiff<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }
}
