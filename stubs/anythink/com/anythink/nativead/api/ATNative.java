package com.anythink.nativead.api;

import android.content.Context;
import java.util.Collections;
import java.util.Map;

/** Stand-in for the AnyThink native loader: a request loads one express ad at once; no network. */
public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra = Collections.emptyMap();
    private NativeAd loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void makeAdRequest() {
        loaded = new NativeAd(context, placementId, localExtra);
        listener.onNativeAdLoaded();
    }

    /** Hands out the loaded ad once, as the SDK's cache does. */
    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }
}
