/*
 * Loads a wallpaper cell's image from its SjbzBean; the layout root is the ImageView itself, so
 * mapBindings collects one view. setItem sets bit 0x1 and requests a rebind. executeBindings takes
 * and clears the bits under the lock and starts a Glide load only when a bit is set and the item
 * is non-null.
 */
package com.gartatra.ringtones.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import com.bumptech.glide.Glide
import com.gartatra.ringtones.BR
import com.gartatra.ringtones.data.bean.SjbzBean

/**
 * Loads item.glideUrl() into the cell. Dirty bits: 0x1 a new item, 0x2 a full rebind.
 */
class ItemWallpaperBindingImpl : ItemWallpaperBinding {
    /**
     * Every bit starts set, and the constructor's invalidateAll then narrows the flags to 0x2, so
     * hasPendingBindings is true until the first pass.
     */
    private var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 1, null, null)
    )

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        0,
        bindings[0] as ImageView
    ) {
        itemImage.tag = null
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
        // Example: after setItem(null) the flags are 0x1 and the mask passes, but the null check
        // skips the request.
        if ((dirtyFlags and 3) != 0L && item != null) {
            Glide.with(itemImage).load(item.glideUrl()).into(itemImage)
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
