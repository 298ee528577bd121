/*
 * Fetches the unfiltered list by calling fetchList with a null type and submits it to the home
 * adapter; any exception is printed and shown as a toast.
 */
package com.gartatra.ringtones.module.ringtone

import com.garvevia.base.util.AppContext
import network.ApiService
import util.ToastUtil

class HomeListLoader(private val api: ApiService, private val model: HomeViewModel) {

    suspend fun load() {
        try {
            val resp = api.fetchList(null)
            model.adapter.listAdapter.submitList(resp.getData())
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.show(AppContext.get(), "服务不可用，请稍后再试")
        }
    }
}
