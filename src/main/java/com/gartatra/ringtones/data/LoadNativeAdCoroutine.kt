/*
 * Requests a native ad for a screen. It finds the ad container, builds an ATNative whose listener
 * binds the loaded ad into that container, sets size extras and starts the request.
 */
package com.gartatra.ringtones.data

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.gartatra.ringtones.R
import com.garvevia.base.util.ContextUtils
import entrypoint.NetworkModuleHolder
import kotlin.jvm.internal.Ref

/**
 * 加载原生广告
 */
fun loadNativeAd(
    adView: ATNativeAdView? = null,
    owner: LifecycleOwner,
    entryPoint: NetworkModuleHolder
) {
    // 获取广告容器view
    val view: ATNativeAdView? = adView ?: when (owner) {
        is Activity -> owner.findViewById<ATNativeAdView>(R.id.native_ad_view)
        else -> when (owner) {
            is Fragment -> owner.requireView()
            else -> throw IllegalStateException()
        }.findViewById<ATNativeAdView>(R.id.native_ad_view)
    }
    // With no container, for example a layout without native_ad_view, no request is made. An owner
    // that is neither Activity nor Fragment has already thrown above.
    view ?: return
    // The listener needs the ATNative and the ATNative needs the listener, so the listener gets an
    // empty holder that is filled right after.
    lateinit var nativeRef: Ref.ObjectRef<ATNative?>
    val loader = NativeAdLoadListener(
        Ref.ObjectRef<ATNative?>().also { nativeRef = it },
        view,
        entryPoint,
        owner
    )
    nativeRef.element = ATNative(
        ContextUtils.contextOf(owner),
        "YOUR_NATIVE_PLACEMENT_ID",
        loader
    )
    // Width is the screen width in pixels and height is half of it; for example, 1080 gives 540.
    val width = ContextUtils.contextOf(owner).resources.displayMetrics.widthPixels
    nativeRef.element?.setLocalExtra(
        mapOf(
            "key_width" to width,
            "key_height" to width / 2,
            "gdtad_height" to -2,
        )
    )
    nativeRef.element?.makeAdRequest()
}
