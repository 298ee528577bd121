/*
 * Fills a video cell from its SjbzBean, using three views that mapBindings collects: the root, the
 * cover ImageView and the title TextView. setItem sets bit 0x1 and asks for a rebind.
 * executeBindings takes and clears the bits under the lock and, when either is set, writes the
 * title and starts a Glide load.
 */
package com.gartatra.ringtones.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.bumptech.glide.Glide
import com.gartatra.ringtones.BR
import com.gartatra.ringtones.data.bean.SjbzBean

/**
 * Shows item.glideUrl() as the cover and item.title below it. Dirty bits: 0x1 a new item, 0x2 a full
 * rebind.
 */
class ItemVideoBindingImpl : ItemVideoBinding {
    private var mDirtyFlags: Long = -1
    private val mboundView1: ImageView
    private val mboundView2: TextView

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 3, null, null)
    )

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        0
    ) {
        (bindings[0] as View).tag = null
        mboundView1 = bindings[1] as ImageView
        mboundView1.tag = null
        mboundView2 = bindings[2] as TextView
        mboundView2.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = mItem
        // With a null item the title is set to null and no image request is started.
        if ((dirtyFlags and 3) != 0L) {
            mboundView2.text = item?.title
            // Glide.with(view) ties the request to the lifecycle of that view's host, and a new
            // into() on the same ImageView replaces any earlier request for it.
            if (item != null) Glide.with(mboundView1).load(item.glideUrl()).into(mboundView1)
        }
    }

    override fun setItem(item: SjbzBean?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.item)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != BR.item) return false
        setItem(variable as SjbzBean?)
        return true
    }
}
