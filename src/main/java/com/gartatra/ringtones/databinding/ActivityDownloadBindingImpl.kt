/*
 * Binds the download list: vm.list, moreData, itemClickChildIds and onItemClick all feed one
 * RecyclerViewBindings.bindList call on the root recycler view. Setters set a dirty bit and
 * request a rebind. executeBindings takes and clears the bits under the lock; if any is set, it
 * re-registers the LiveData and rebinds. A new LiveData value arrives through onFieldChange, which
 * sets 0x1, so the next pass binds it.
 */
package com.gartatra.ringtones.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.gartatra.ringtones.BR
import com.gartatra.ringtones.R
import com.gartatra.ringtones.module.mine.DownloadViewModel
import com.garvevia.base.base.ItemClickListener
import com.garvevia.base.util.RecyclerViewBindings
import java.io.File

/**
 * Binds vm.list into the recycler view with item_download rows. Dirty bits: 0x1 the vm.list value
 * changed, 0x2 vm, 0x4 moreData, 0x8 itemClickChildIds, 0x10 onItemClick, 0x20 a full rebind.
 */
class ActivityDownloadBindingImpl : ActivityDownloadBinding {
    /**
     * -1 has every bit set, so the binding counts as pending until a pass clears it.
     */
    private var mDirtyFlags: Long = -1

    // The root is the recycler view itself.
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null))

    /**
     * bindings[0] is the root, since mapBindings was asked for one slot.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 1, bindings[0] as RecyclerView) {
        // This clears the layout tag that the mapper parsed before setRootTag ties the root to
        // this binding.
        recyclerView.tag = null
        setRootTag(root)
        // This sets 0x20 so the first pass binds everything.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The bits are assigned rather than OR-ed, because 0x20 alone already makes the next
            // pass do the whole bind.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * fieldId 0 is BR._all, meaning the LiveData's value changed; returning true makes the base
     * class schedule a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local field 0 is vm.list.
        if (localFieldId != 0 || fieldId != 0) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // Because the bits are copied and zeroed under the lock, a setter running during the
            // bind leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // 0x3f covers bits 0x1 to 0x20. For example, setVm sets 0x2; 0x2 and 0x3f is non-zero, so
        // the new vm's list is observed and bound.
        if ((dirtyFlags and 0x3fL) != 0L) {
            // Every input feeds the one bindList call, so any change redoes it.
            val vmList: MutableLiveData<List<File>?>? = mVm?.list
            // This registers vm.list in slot 0, replacing the earlier LiveData; with a null vm the
            // slot is emptied and the list is bound as null.
            updateLiveDataRegistration(0, vmList)
            RecyclerViewBindings.bindList(
                recyclerView, R.layout.item_download,
                vmList?.value,
                mMoreData,
                mItemClickChildIds, mOnItemClick
            )
        }
    }

    override fun setVm(vm: DownloadViewModel?) {
        this.mVm = vm
        markDirty(0x2L, BR.vm)
    }

    override fun setMoreData(moreData: Map<Int, *>?) {
        this.mMoreData = moreData
        markDirty(0x4L, BR.moreData)
    }

    override fun setItemClickChildIds(itemClickChildIds: List<Int>?) {
        this.mItemClickChildIds = itemClickChildIds
        markDirty(0x8L, BR.itemClickChildIds)
    }

    override fun setOnItemClick(onItemClick: ItemClickListener?) {
        this.mOnItemClick = onItemClick
        markDirty(0x10L, BR.onItemClick)
    }

    /**
     * Records the bit, notifies observers of the variable's BR id, and then requests a rebind.
     */
    private fun markDirty(flag: Long, brId: Int) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or flag
        }
        notifyPropertyChanged(brId)
        super.requestRebind()
    }

    /**
     * Returns false for ids this layout does not use, such as BR.page, so the caller learns the
     * variable was not set.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.vm -> setVm(variable as DownloadViewModel?)
            BR.moreData -> setMoreData(variable as Map<Int, *>?)
            BR.itemClickChildIds -> setItemClickChildIds(variable as List<Int>?)
            BR.onItemClick -> setOnItemClick(variable as ItemClickListener?)
            else -> return false
        }
        return true
    }
}
