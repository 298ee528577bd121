/*
 * Binds one RingDataBean row from four variables: item supplies the title and picture reference,
 * labels fills a nested RecyclerView, onClickListener goes on the play button and four setting
 * views, and inPlaying is a LiveData whose value marks this row as playing. Each setter and each
 * LiveData change ORs its bit into mDirtyFlags (0x1 inPlaying, 0x2 labels, 0x4 item, 0x8 listener,
 * 0x10 full) and requests a rebind, and executeBindings refreshes only the views whose bits are
 * set.
 */
package com.gartatra.ringtones.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.gartatra.ringtones.BR
import com.gartatra.ringtones.R
import com.gartatra.ringtones.data.bean.RingDataBean
import com.garvevia.base.util.RecyclerViewBindings
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import util.PrefsUtil

class ItemHomeListBindingImpl : ItemHomeListBinding {
    /**
     * Every access is under synchronized(this); -1 holds only until invalidateAll sets 0x10.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: ConstraintLayout
    private val mboundView1: Group

    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        mapBindings(component, root, 11, sIncludes, sViewsWithIds)
    )

    /**
     * Eleven views come from mapBindings; indexes 9 and 10 are the id-only views in sViewsWithIds,
     * and the 1 reserves slot 0 for inPlaying.
     */
    private constructor(
        component: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        component,
        root,
        1,
        bindings[4] as RecyclerView?,
        bindings[2] as QMUIRadiusImageView?,
        bindings[9] as ImageView?,
        bindings[10] as LinearLayout?,
        bindings[3] as TextView?,
        bindings[7] as TextView?,
        bindings[6] as TextView?,
        bindings[8] as TextView?,
        bindings[5] as TextView?
    ) {
        this.itemLabelRecyclerView.tag = null
        this.itemPlayPause.tag = null
        this.itemTitle.tag = null
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as Group
        mboundView1.tag = null
        this.settingAlarm.tag = null
        this.settingColorfulRingtone.tag = null
        this.settingDownload.tag = null
        this.settingRingtone.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 is in every mask below, so setting it alone refreshes every view.
            mDirtyFlags = 0x10L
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
        obj: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeInPlaying(obj as LiveData<RingDataBean?>?, fieldId)
        }
        return false
    }

    private fun onChangeInPlaying(
        inPlaying: LiveData<RingDataBean?>?,
        fieldId: Int
    ): Boolean {
        // A value change sets only 0x1, which matches just mask 0x15, so only the playing group is
        // refreshed.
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
        val dirtyFlags: Long
        // Read and clear in one locked step so a change arriving mid-pass sets new bits and gets
        // its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var inPlayingIsPlaying = false
        var song: String? = null
        var pic: String? = null
        val labels = this.mLabels
        val item = this.mItem
        val onClickListener = this.mOnClickListener
        val inPlaying = this.mInPlaying
        if ((dirtyFlags and 0x15L) != 0L) {
            // With a null item, song and pic stay null and are still passed on under 0x14.
            if ((dirtyFlags and 0x14L) != 0L && item != null) {
                // read item.song
                song = item.song
                // read item.pic
                pic = item.pic
            }
            // Compared with RingDataBean's equals, and recomputed on item changes too since the
            // result depends on both.
            if (inPlaying != null) {
                // read inPlaying.getValue()
                val inPlayingValue = inPlaying.value
                // the item is playing when it equals the current value
                inPlayingIsPlaying = inPlayingValue != null && inPlayingValue == item
            }
        }

        if ((dirtyFlags and 0x12L) != 0L) {
            // Runs only for a labels change or full refresh, passing the labels list and the label
            // item layout.
            RecyclerViewBindings.bindList(
                this.itemLabelRecyclerView, R.layout.item_ringtone_label,
                labels,
                null,
                null, null
            )
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            // The same listener goes on all five views; it receives the clicked View, so one
            // instance serves each of them.
            itemPlayPause.setOnClickListener(onClickListener)
            settingAlarm.setOnClickListener(onClickListener)
            settingColorfulRingtone.setOnClickListener(onClickListener)
            settingDownload.setOnClickListener(onClickListener)
            settingRingtone.setOnClickListener(onClickListener)
        }
        if ((dirtyFlags and 0x14L) != 0L) {
            // Example: setItem makes the flags 0x4, so 0x15 and 0x14 match and picture, title and
            // playing group refresh, while 0x12 and 0x18 do not and labels and listeners are left
            // alone.
            PrefsUtil.loadImage(itemPlayPause, pic)
            TextViewBindingAdapter.setText(itemTitle, song)
        }
        if ((dirtyFlags and 0x15L) != 0L) {
            mboundView1.visibility = if (inPlayingIsPlaying) View.VISIBLE else View.GONE
        }
    }

    override fun setLabels(labels: List<String>?) {
        this.mLabels = labels
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.labels)
        super.requestRebind()
    }

    override fun setItem(item: RingDataBean?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.item)
        super.requestRebind()
    }

    override fun setInPlaying(inPlaying: LiveData<RingDataBean>?) {
        // Moves the slot-0 observation to the new LiveData before storing it, so the old one no
        // longer triggers onFieldChange.
        this.updateLiveDataRegistration(0, inPlaying)
        this.mInPlaying = inPlaying
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.inPlaying)
        super.requestRebind()
    }

    /**
     * The listener reaches the views only through mask 0x18 in executeBindings.
     */
    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        this.mOnClickListener = onClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.onClickListener)
        super.requestRebind()
    }

    /**
     * The ids match the notifyPropertyChanged calls in the setters. Any other id returns
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.labels -> {
                setLabels(variable as List<String>?)
            }
            BR.item -> {
                setItem(variable as RingDataBean?)
            }
            BR.inPlaying -> {
                setInPlaying(variable as LiveData<RingDataBean>?)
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
            sViewsWithIds.put(R.id.item_pointer, 9)
            sViewsWithIds.put(R.id.item_setting_bg, 10)
        }
    }
}
