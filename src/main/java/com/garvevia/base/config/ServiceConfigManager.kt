/*
 * Loads per-key service configs and update info from the API and answers whether a key's audit
 * flag is on. loadConfig sets updateInfos and updateAvailable, then stores the configs in memory
 * and as JSON under "service_config". isAudit reads these fields and, when no configs are in
 * memory, uses that cache and starts a background reload.
 */
package com.garvevia.base.config

import android.content.Context
import androidx.core.content.edit
import com.garvevia.base.data.bean.ServiceConfig
import com.garvevia.base.data.bean.UpdateInfo
import com.garvevia.base.util.AppContext
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import j4.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import s0.BaseApi

class ServiceConfigManager(
    val baseApi: BaseApi,
    val gson: Gson,
    val context: Context
) {
    var serviceConfigs: List<ServiceConfig> = emptyList()
    var updateInfos: List<UpdateInfo> = ArrayList()
    var updateAvailable = true

    suspend fun loadConfig() {
        val result = withContext(Dispatchers.IO) {
            baseApi.getServiceConfig(18, "xiaomi")
        }

        // Update info and updateAvailable are set before the config result is checked, so they
        // change even when loadConfig then throws.
        updateInfos = withContext(Dispatchers.IO) {
            val versionCode = AppContext.get()
                .packageManager
                .getPackageInfo(AppContext.get().packageName, 0)
                .versionCode

            val records = baseApi.getUpdateInfo(versionCode, 18, 6)
                .data.records

            records
        }

        // For example, a first record with status 1 gives true, while an empty list or a first
        // status of 0 gives false.
        updateAvailable = updateInfos.isNotEmpty() && updateInfos[0].status == 1

        if (result.isSuccess && result.data.records.isNotEmpty()) {
            serviceConfigs = result.data.records

            context.sp().edit {
                putString("service_config", gson.toJson(serviceConfigs))
            }
        } else {
            throw IllegalStateException("接口报错:$result")
        }
    }

    // Uses the cached configs when nothing is loaded yet and refreshes them in the background.
    fun isAudit(key: String): Boolean {
        // While updateInfos is empty, every key counts as audited; while updateAvailable is false,
        // every key counts as not audited, whatever the configs say.
        if (updateInfos.isEmpty()) return true
        if (!updateAvailable) return false

        var serviceConfig: ServiceConfig? = null
        val localList = if (serviceConfigs.isNotEmpty()) {
            serviceConfigs
        } else {
            context.sp().getString("service_config", null)?.let { json ->
                serviceConfigs = gson.fromJson(json, object : TypeToken<List<ServiceConfig>>() {}.type)
            }

            // The refresh finishes after this call returns, so this answer comes from the cache
            // alone. A failed refresh keeps the cache.
            MainScope().launch {
                runCatching { loadConfig() }
            }
            serviceConfigs
        }

        for (item in localList) {
            if (item.key_name == key) {
                serviceConfig = item
                break
            }
        }

        // When no config matches the key, the answer is false; if keys repeat, the first match
        // wins.
        return serviceConfig?.is_audit ?: false
    }
}
