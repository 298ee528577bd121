/*
 * Binds the home list of rings. Each row gets a RingtoneHelper that shares the inPlaying live
 * data, which is also exposed to the layout as a binding variable, and click ids for four setting
 * buttons. Each row also shows labels: a fixed first label followed by one to three entries from a
 * string array. These are chosen on the first bind of a position and cached, so rebinding that
 * position shows the same labels.
 */
package com.gartatra.ringtones.module.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.gartatra.ringtones.BR
import com.gartatra.ringtones.R
import com.gartatra.ringtones.data.bean.RingDataBean
import com.gartatra.ringtones.databinding.ItemHomeListBinding
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.util.AppContext
import com.garvevia.base.util.BaseViewHolder
import kotlin.random.Random

class RingtoneListAdapter(inPlaying: MutableLiveData<Any?>) : BaseAdapter<RingDataBean>() {
    init {
        itemHandler = RingtoneHelper(inPlaying)
        variables = mapOf(BR.inPlaying to inPlaying)
        childClickIds = mutableListOf<Int>().apply {
            add(R.id.setting_colorful_ringtone)
            add(R.id.setting_alarm)
            add(R.id.setting_download)
            add(R.id.setting_ringtone)
        }
    }

    override fun getItemLayoutId(): Int = R.layout.item_home_list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(parent, viewType)
        (baseViewHolder.binding as? ItemHomeListBinding)?.let {
            val touchListener = LabelTouchListener(baseViewHolder)
            it.itemLabelRecyclerView.setOnTouchListener(touchListener)
        }
        return baseViewHolder
    }

    // Labels are picked once per position and reused on later binds
    val labelLists = SparseArray<List<String>>()

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        (holder.binding as? ItemHomeListBinding)?.let {
            // A cache hit returns the stored list. On a miss, Random.nextInt(3) gives 0 to 2, so
            // the first 1 to 3 array entries are kept; with a result of 1 and entries A, B, C, the
            // row shows the fixed label, A, B. The array needs at least three entries, or subList
            // can throw.
            val labels = labelLists.get(position) ?: run {
                val randomLabels =
                    ringtoneLabels.toMutableList()
                        .run { subList(0, Random.nextInt(3) + 1) }
                        .toMutableList().apply {
                            add(0, "铃声")
                        }
                // The cache is keyed by adapter position, not by item, so labels stay with a
                // position if the data changes.
                labelLists.put(position, randomLabels)
                randomLabels
            }
            it.setLabels(labels)
        }
    }

    companion object {
        /**
         * Read once, when the companion is first used, from the app-wide context's resources.
         */
        val ringtoneLabels =
            AppContext.get().resources.getStringArray(R.array.ringtoneLabel).asList()
    }
}
