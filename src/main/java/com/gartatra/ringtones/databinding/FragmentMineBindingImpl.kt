/*
 * Wires the Mine tab's five clickable rows to a MineFragment through listener objects that hold
 * the page. setPage or setVariable store the page, set bit 0x1 and ask for a rebind.
 * executeBindings later takes and clears the bits and, when either is set, hands each row its
 * listener. The listeners are cached in fields and reused, and mDirtyFlags is read and written
 * only under the object's lock, which the setters and the bind pass share.
 */
package com.gartatra.ringtones.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.gartatra.ringtones.BR
import com.gartatra.ringtones.R
import com.gartatra.ringtones.module.mine.MineFragment
import com.gartatra.ringtones.module.mine.SwitchItemView

/**
 * Binds the page fragment to fragment_mine's rows. Dirty bits: 0x1 means a new page, 0x2 a full
 * rebind.
 */
class FragmentMineBindingImpl : FragmentMineBinding {
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2, so the
     * first bind pass always finds work.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView1: TextView
    private val mboundView2: TextView
    private val mboundView3: TextView
    private val mboundView4: TextView
    private val mboundView5: TextView

    // One listener per row, made on the first bind with a page and reused after.
    private var mPageFeedback: FeedbackClickListener? = null
    private var mPageEmailCopy: EmailCopyClickListener? = null
    private var mPageOpenPage: OpenPageClickListener? = null
    private var mPageOpenSecondPage: OpenSecondPageClickListener? = null
    private var mPageEmpty: EmptyClickListener? = null

    /**
     * mapBindings collects 10 views: the root and rows 1-5 by tag, 6-9 by the ids in sViewsWithIds.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds))

    /**
     * The slots follow sViewsWithIds: slot 7 (R.id.alarm) is passed as alarm, 8 as myDownload, 6
     * as ringtone and 9 as teenager, while slots 1 to 5 are the clickable rows. Each tag is
     * cleared once its view is taken, and the final invalidateAll schedules the first bind.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        0,
        bindings[7] as LinearLayout,
        bindings[8] as TextView,
        bindings[6] as LinearLayout,
        bindings[9] as SwitchItemView
    ) {
        (bindings[0] as View).tag = null
        mboundView1 = bindings[1] as TextView
        mboundView1.tag = null
        mboundView2 = bindings[2] as TextView
        mboundView2.tag = null
        mboundView3 = bindings[3] as TextView
        mboundView3.tag = null
        mboundView4 = bindings[4] as TextView
        mboundView4.tag = null
        mboundView5 = bindings[5] as TextView
        mboundView5.tag = null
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

    // No observable fields in this layout.
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Reading and zeroing the bits in one locked step means a setPage that lands during this
        // pass sets a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val page = mPage
        var feedback: FeedbackClickListener? = null
        var emailCopy: EmailCopyClickListener? = null
        var openPage: OpenPageClickListener? = null
        var openSecondPage: OpenSecondPageClickListener? = null
        var empty: EmptyClickListener? = null
        // Either bit qualifies: after setPage the flags are 0x1 and 0x1 and 0x3 is 1; after
        // invalidateAll they are 0x2 and the mask gives 2. Both are non-zero.
        if ((dirtyFlags and 0x3L) != 0L) {
            // With no page the rows lose their listeners.
            if (page != null) {
                // The cached listener is reused and only its fragment is replaced, so repeated
                // binds create no new objects.
                feedback = (mPageFeedback ?: FeedbackClickListener().also { mPageFeedback = it }).apply { fragment = page }
                emailCopy = (mPageEmailCopy ?: EmailCopyClickListener().also { mPageEmailCopy = it }).apply { fragment = page }
                openPage = (mPageOpenPage ?: OpenPageClickListener().also { mPageOpenPage = it }).apply { fragment = page }
                openSecondPage = (mPageOpenSecondPage ?: OpenSecondPageClickListener().also { mPageOpenSecondPage = it })
                    .apply { fragment = page }
                empty = (mPageEmpty ?: EmptyClickListener().also { mPageEmpty = it }).apply { fragment = page }
            }
            mboundView1.setOnClickListener(feedback)
            mboundView2.setOnClickListener(emailCopy)
            mboundView3.setOnClickListener(openPage)
            mboundView4.setOnClickListener(openSecondPage)
            mboundView5.setOnClickListener(empty)
        }
    }

    /**
     * mPage is written before the dirty bit is set, and requestRebind schedules the pass that
     * reads it back.
     */
    override fun setPage(page: MineFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only BR.page belongs to this layout, so any other id returns false and changes nothing;
        // a BR.page value that is not a MineFragment fails the cast.
        if (variableId != BR.page) return false
        setPage(variable as MineFragment?)
        return true
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Maps each row id to its slot in the mapBindings array; these slots must match the
         * indexes the private constructor reads.
         */
        init {
            sViewsWithIds.put(R.id.ringtone, 6)
            sViewsWithIds.put(R.id.alarm, 7)
            sViewsWithIds.put(R.id.my_download, 8)
            sViewsWithIds.put(R.id.teenager, 9)
        }
    }
}
