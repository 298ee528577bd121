/*
 * Wraps a RingtoneListAdapter and puts native ad rows between its rows. While ads are on, each
 * block of AD_INTERVAL rings is followed by one ad row. The row count grows by one for every full
 * block, and a ring row's position is mapped back by subtracting the ad rows above it. Ad rows
 * create an ATNativeAdView and load it themselves. Any change in the wrapped adapter is passed on
 * as a full data reset.
 */
package com.gartatra.ringtones.util

import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.anythink.nativead.api.ATNativeAdView
import com.gartatra.ringtones.data.loadNativeAd
import com.gartatra.ringtones.module.adapter.RingtoneListAdapter
import com.garvevia.base.util.BaseViewHolder
import dagger.hilt.EntryPoints
import entrypoint.NetworkModuleHolder

/**
 * Shows [listAdapter]'s rows and, while [showFlowAd] returns true, a native ad row after every
 * [AD_INTERVAL] rings.
 */
class AdFlowAdapter(val listAdapter: RingtoneListAdapter, private val showFlowAd: () -> Any?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Any change of the wrapped list re-lays out the whole flow, ad positions included.
        listAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    /**
     * Only a Boolean true turns ads on, and null or any other value turns them off. The function
     * is asked again on every call.
     */
    private fun adsShown() = showFlowAd() == true

    /**
     * With AD_INTERVAL 5, positions 5, 11, 17… are ads.
     */
    private fun isAd(position: Int) = adsShown() && position % (AD_INTERVAL + 1) == AD_INTERVAL

    /**
     * E.g. 12 rings give 12 + 12/5 = 14 rows, with ads at 5 and 11. Exactly 10 rings end with an
     * ad row at 11.
     */
    override fun getItemCount(): Int =
        listAdapter.itemCount.let { if (adsShown()) it + it / AD_INTERVAL else it }

    override fun getItemViewType(position: Int): Int = if (isAd(position)) AD_TYPE else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val owner = parent.findViewTreeLifecycleOwner()
        // Ring rows get view type 0 and are built by the wrapped adapter.
        if (viewType != AD_TYPE) return listAdapter.onCreateViewHolder(parent, viewType)
        val adView = ATNativeAdView(parent.context)
        adView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Without a lifecycle owner the ad view is added but nothing is loaded into it.
        if (owner != null) {
            loadNativeAd(adView, owner, EntryPoints.get(parent.context.applicationContext, NetworkModuleHolder::class.java))
        }
        // This holder is no BaseViewHolder, so onBindViewHolder leaves ad rows alone.
        return object : RecyclerView.ViewHolder(adView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseViewHolder) {
            // E.g. row 13 minus 13/6 = 2 ad rows gives ring 11.
            listAdapter.onBindViewHolder(holder, if (adsShown()) position - position / (AD_INTERVAL + 1) else position)
        }
    }

    companion object {
        const val AD_INTERVAL = 5
        private const val AD_TYPE = 1
    }
}
