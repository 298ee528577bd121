package ads

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.di.AppComponent
import com.gartatra.ringtones.module.adapter.MultiModeAction
import com.garvevia.base.config.ServiceConfigManager
import dagger.hilt.EntryPoints
import entrypoint.NetworkModuleHolder

object AdGate {
    /**
     * Runs [action] after a confirm dialog (only when [dialogKey] is audited) and an ad (only when
     * [adKey] is audited); cancelling the dialog drops the action.
     */
    fun showDialogAndAd(host: Fragment, dialogKey: String, adKey: String, action: () -> Unit) {
        val component = EntryPoints.get(host.requireContext().applicationContext, NetworkModuleHolder::class.java) as AppComponent
        val config = component.serviceConfigProvider.get() as ServiceConfigManager
        // Through AdRegistrar.observe: an ad only when adKey is audited, the action after it.
        val next = { MultiModeAction(0, host, adKey, action)() }
        if (config.isAudit(dialogKey)) {
            AlertDialog.Builder(host.requireContext())
                .setMessage("确定要设置该铃声吗?")
                .setPositiveButton("确定") { _, _ -> next() }
                .setNegativeButton("取消", null)
                .show()
        } else {
            next()
        }
    }
}
