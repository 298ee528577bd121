/*
 * Binds one file row: setItem supplies a File whose name, cut at the first dot, becomes the title,
 * and setInPlaying supplies a LiveData<File> whose current value decides whether this row shows as
 * playing. Setters and LiveData changes OR bits into mDirtyFlags and request a rebind;
 * executeBindings then refreshes only the views whose inputs changed. Bit 0x1 is the playing
 * LiveData, 0x2 the item and 0x8 a full invalidation.
 */
package com.gartatra.ringtones.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.gartatra.ringtones.BR
import com.gartatra.ringtones.R
import java.io.File
import java.util.regex.Pattern

class ItemDownloadBindingImpl : ItemDownloadBinding {
    /**
     * Every access is under synchronized(this); -1 lasts only until invalidateAll in the
     * constructor sets 0x8.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: ConstraintLayout
    private val mboundView1: Group

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds))

    /**
     * mapBindings found nine views; indexes 4 to 8 are the id-only views from sViewsWithIds, and
     * the 1 reserves one observable slot for inPlaying.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        1,
        bindings[2] as ImageView?,
        bindings[4] as ImageView?,
        bindings[5] as View?,
        bindings[3] as TextView?,
        bindings[7] as TextView?,
        bindings[8] as TextView?,
        bindings[6] as TextView?
    ) {
        this.itemPlayPause.tag = null
        this.itemTitle.tag = null
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as Group
        mboundView1.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 is included in every mask in executeBindings, so it alone refreshes all views.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeInPlaying(`object` as LiveData<File>?, fieldId)
        }
        return false
    }

    private fun onChangeInPlaying(
        InPlaying: LiveData<File>?,
        fieldId: Int
    ): Boolean {
        // fieldId 0 is a change of the LiveData's value; setting 0x1 refreshes the playing state
        // but not the title.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var name: String? = null
        var inPlayingIsPlaying = false
        val item = this.mItem
        val inPlaying = this.mInPlaying
        var strs: Array<String>? = null
        // 0xb covers item, LiveData or full refresh; 0xa leaves out the LiveData bit because the
        // title depends only on item.
        if ((dirtyFlags and 0xbL) != 0L) {
            if ((dirtyFlags and 0xaL) != 0L) {
                if (item != null) {
                    // read item.name
                    name = item.name
                }
                // read item.name.split(\\.)
                if (name != null) {
                    // Limit 0 drops trailing empty strings: "song.mp3" gives "song", "a.b.mp3"
                    // gives "a", and a name without a dot stays whole.
                    val pattern = Pattern.compile("\\.")
                    strs = pattern.split(name, 0)
                }
                if (strs != null) {
                    // read item.name.split(\\.)[0]
                    name = getFromArray(strs, 0)
                }
            }
            // Recomputed on an item change too, since the result depends on both item and the
            // LiveData's value; File equality compares pathnames, so a different File object with
            // the same path still counts as playing.
            if (inPlaying != null) {
                // read inPlaying.getValue()
                val inPlayingValue = inPlaying.value
                // the item is playing when it equals the current value
                inPlayingIsPlaying = inPlayingValue != null && inPlayingValue == item
            }
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            TextViewBindingAdapter.setText(itemTitle, name)
        }
        if ((dirtyFlags and 0xbL) != 0L) {
            // Example: when inPlaying emits this row's File the flags become 0x1, so the title is
            // skipped while the selected state and group visibility switch to playing.
            itemPlayPause.setSelected(inPlayingIsPlaying)
            mboundView1.visibility = if (inPlayingIsPlaying) View.VISIBLE else View.GONE
        }
    }

    override fun setInPlaying(inPlaying: LiveData<File>?) {
        // Registers the binding as observer of slot 0, replacing any earlier LiveData, so later
        // value changes arrive through onFieldChange.
        updateLiveDataRegistration(0, inPlaying)
        this.mInPlaying = inPlaying
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.inPlaying)
        super.requestRebind()
    }

    override fun setItem(item: File?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.item)
        super.requestRebind()
    }

    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        this.mOnClickListener = onClickListener
    }

    /**
     * The ids match those passed to notifyPropertyChanged in the setters. Any other id
     * returns false, meaning the variable is not part of this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.item -> {
                setItem(variable as File?)
            }
            BR.inPlaying -> {
                setInPlaying(variable as LiveData<File>?)
            }
            BR.onClickListener -> {
                setOnClickListener(variable as View.OnClickListener?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.item_pointer, 4)
            sViewsWithIds.put(R.id.item_setting_bg, 5)
            sViewsWithIds.put(R.id.setting_ringtone, 6)
            sViewsWithIds.put(R.id.setting_alarm, 7)
            sViewsWithIds.put(R.id.setting_delete, 8)
        }
    }
}
