/*
 * Turns a chip's item into the text of its one TextView, which is the layout's root. setItem or
 * setVariable store the item, set bit 0x1 and request a rebind. executeBindings then takes and
 * clears the bits under the lock and writes the text when either bit is set.
 */
package com.gartatra.ringtones.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.gartatra.ringtones.BR
import com.gartatra.ringtones.data.bean.RingType

/**
 * Dirty bits: 0x1 means item changed, 0x2 a full rebind.
 */
class ItemRingtoneLabelBindingImpl : ItemRingtoneLabelBinding {
    private var mDirtyFlags: Long = -1
    private val mboundView0: TextView

    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        mapBindings(component, root, 1, null, null)
    )

    /**
     * mapBindings was asked for one view, the root itself, so slot 0 is the TextView;
     * invalidateAll leaves bit 0x2 so the first pass writes the text.
     */
    private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        super(component, root, 0) {
        mboundView0 = bindings[0] as TextView
        mboundView0.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = this.mItem
        // Example: a String such as "Rock" is shown as is, a RingType whose getName() returns null
        // falls back to toString(), and a null item sets null text.
        if ((dirtyFlags and 0x3L) != 0L) {
            // A category shows its name, a label its own text.
            TextViewBindingAdapter.setText(mboundView0, (item as? RingType)?.getName() ?: item?.toString())
        }
    }

    override fun setItem(item: Any?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.item)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != BR.item) return false
        setItem(variable)
        return true
    }
}
