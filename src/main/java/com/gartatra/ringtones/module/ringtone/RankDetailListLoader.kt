/*
 * Loads the ranking list for the view model's current ring type by passing its id to fetchList and
 * submitting the data to the adapter; any failure, including a null ringType, is printed and shown
 * as a toast.
 */
package com.gartatra.ringtones.module.ringtone

import com.garvevia.base.util.AppContext
import network.ApiService
import util.ToastUtil

class RankDetailListLoader(private val api: ApiService, private val model: RankDetailViewModel) {

    suspend fun load() {
        try {
            val type = model.ringType!!.getId()
            val resp = api.fetchList(type)
            model.adapter.listAdapter.submitList(resp.getData())
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.show(AppContext.get(), "服务不可用，请稍后再试")
        }
    }

    companion object {
        /** The form ViewModelFactory starts the load with. */
        suspend fun create(api: ApiService, model: RankDetailViewModel) = RankDetailListLoader(api, model).load()
    }
}
