package com.garvevia.base.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.garvevia.base.base.FragmentAttachActivity

/** Status bar styles, the web page and the permission request of the app. */
object PageUtils {
    /** Light page: white status bar with dark icons, content below it (search, downloads). */
    @JvmStatic
    fun setLightStatusBar(activity: Activity) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, true)
        window.statusBarColor = Color.WHITE
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    /** Opens [url] in com.garvevia.base.page.WebActivity, hosted by FragmentAttachActivity. */
    @JvmStatic
    fun openWebPage(fragment: Fragment, url: String) {
        val intent = Intent(fragment.requireContext(), FragmentAttachActivity::class.java)
            .putExtra("fragmentClass", "com.garvevia.base.page.WebActivity")
            .putExtra("url", url)
        fragment.startActivity(intent)
    }

    /** Immersive page: transparent status bar with the content drawn behind it. */
    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Asks for [permission] after showing [explanation]; calls [onResult] with the granted
     * permissions and whether all were granted. WRITE_SETTINGS goes through its settings screen.
     */
    @JvmStatic
    fun requestPermission(context: Context, explanation: String, permission: String, onResult: (List<String>, Boolean) -> Unit) {
        val done = { granted: Boolean -> onResult(if (granted) listOf(permission) else emptyList(), granted) }
        if (isGranted(context, permission)) return done(true)
        val activity = activityOf(context)
        AlertDialog.Builder(activity)
            .setMessage(explanation)
            .setNegativeButton("取消") { _, _ -> done(false) }
            .setPositiveButton("确定") { _, _ ->
                if (permission == Manifest.permission.WRITE_SETTINGS) {
                    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.packageName))
                    launch(activity, ActivityResultContracts.StartActivityForResult(), intent) { done(isGranted(activity, permission)) }
                } else {
                    launch(activity, ActivityResultContracts.RequestPermission(), permission) { done(isGranted(activity, permission)) }
                }
            }
            .show()
    }

    private fun isGranted(context: Context, permission: String): Boolean =
        if (permission == Manifest.permission.WRITE_SETTINGS) Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context)
        else ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun activityOf(context: Context): ComponentActivity {
        var c = context
        while (c !is ComponentActivity) c = (c as ContextWrapper).baseContext
        return c
    }

    /** One-off launch through the activity's result registry; unregistered when the result comes. */
    private fun <I, O> launch(activity: ComponentActivity, contract: ActivityResultContract<I, O>, input: I, onDone: () -> Unit) {
        lateinit var launcher: ActivityResultLauncher<I>
        launcher = activity.activityResultRegistry.register("requestPermission", contract) {
            launcher.unregister()
            onDone()
        }
        launcher.launch(input)
    }
}
