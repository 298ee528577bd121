/*
 * Binds a layout with a keyword input, a result list and an empty-state text to a SearchViewModel.
 * setVm and changes of vm.results OR bits into mDirtyFlags and request a rebind, and
 * executeBindings later reads those bits to refresh only the affected views. Bit 0x1 marks a new
 * results value, 0x2 a new vm, and 0x4 a full invalidation, which every mask includes. The results
 * list drives only the empty-state visibility, the vm supplies the RecyclerView adapter, and the
 * fixed hint is written only on full invalidation.
 */
package com.gartatra.ringtones.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.gartatra.ringtones.BR
import com.gartatra.ringtones.R
import com.gartatra.ringtones.data.bean.RingDataBean
import com.gartatra.ringtones.module.ringtone.SearchViewModel
import com.gartatra.ringtones.util.AdFlowAdapter

class ActivitySearchBindingImpl : ActivitySearchBinding {
    /**
     * Every access is under synchronized(this); -1 sets all bits only until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: LinearLayout
    private val mboundView2: TextView

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
    )

    /**
     * Receives the six views found by mapBindings, indexed 0 to 5; indexes 4 and 5 come from
     * sViewsWithIds, and the 1 passed to super reserves the single observable slot that results
     * uses as local field 0.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        1,
        bindings[5] as TextView,
        bindings[1] as EditText,
        bindings[3] as RecyclerView,
        bindings[4] as LinearLayout
    ) {
        this.keywordInput.tag = null
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.tag = null
        mboundView2 = bindings[2] as TextView
        mboundView2.tag = null
        recyclerView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces rather than ORs the flags; 0x4 alone is enough because every mask in
     * executeBindings includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmData(`object` as MutableLiveData<List<RingDataBean>>?, fieldId)
        }
        return false
    }

    private fun onChangeVmData(
        VmData: MutableLiveData<List<RingDataBean>>?,
        fieldId: Int
    ): Boolean {
        // fieldId 0 means the whole value changed; returning true lets the framework schedule a
        // rebind.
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
        // Takes and clears the flags in one locked step, so a change arriving during this pass
        // sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var adapter: AdFlowAdapter? = null
        val vm = this.mVm
        var vmDataIsEmpty = false
        var vmData: List<RingDataBean?>? = null
        if ((dirtyFlags and 7) != 0L) {
            // read vm.results
            val vmData1 = vm?.results
            // Re-registers slot 0 on every new vm, so the previous results LiveData stops being
            // observed; a null vm unregisters it.
            updateLiveDataRegistration(0, vmData1)

            if (vmData1 != null) {
                // read vm.results.getValue()
                vmData = vmData1.value
            }

            // read vm.results.getValue().isEmpty()
            vmDataIsEmpty = if (vmData != null) vmData.isEmpty() else false
        }
        if ((dirtyFlags and 6) != 0L) {
            if (vm != null) {
                adapter = vm.adapter
            }
        }

        // Example: after setVm the flags are 0x2, so results and adapter refresh but 2 and 4 is 0
        // and the hint is left alone; a results change alone (0x1) touches only the visibility
        // below.
        if ((dirtyFlags and 4) != 0L) {
            keywordInput.setHint("冰雨")
        }
        if ((dirtyFlags and 7) != 0L) {
            mboundView2.visibility = if (vmDataIsEmpty) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 6) != 0L) {
            recyclerView.setAdapter(adapter)
        }
    }

    override fun setVm(vm: SearchViewModel?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.vm)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.vm -> {
                setVm(variable as SearchViewModel?)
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
            sViewsWithIds.put(R.id.search, 4)
            sViewsWithIds.put(R.id.cancel, 5)
        }
    }
}
