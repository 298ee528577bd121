package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;
import java.util.Map;

/**
 * Stand-in for an AnyThink native (express) ad: renders a plain placeholder labelled as an ad with a close
 * button, reports its impression on the first resume after prepare and taps while resumed; no network.
 */
public class NativeAd {
    private final ATAdInfo info;
    private final int height;
    private ATNativeAdView container;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeEventListener eventListener;
    private boolean prepared;
    private boolean resumed;
    private boolean impressed;

    NativeAd(Context context, String placementId, Map<String, Object> localExtra) {
        info = new ATAdInfo(placementId);
        Object h = localExtra.get("key_height");
        height = h instanceof Integer ? (Integer) h : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Always true in this stub, whereas in the SDK it depends on the loaded ad, and a
     * self-rendered ad gives false.
     */
    public boolean isNativeExpress() {
        return true;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    /**
     * selfRenderView is ignored, and the stub always draws its own placeholder instead of the
     * app's layout.
     */
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        container = view;
        view.removeAllViews();
        LinearLayout ad = new LinearLayout(view.getContext());
        ad.addView(StandInAd.view(view.getContext()), new LinearLayout.LayoutParams(0, height, 1f));
        TextView close = new TextView(view.getContext());
        close.setText("×");
        close.setOnClickListener(v -> {
            if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(view, info);
        });
        ad.addView(close);
        view.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * exInfo is ignored, so click views and close views passed in it are not registered.
     */
    public void prepare(ATNativeAdView view, ATNativePrepareExInfo exInfo) {
        container = view;
        prepared = true;
        view.setOnClickListener(v -> {
            if (resumed && eventListener != null) eventListener.onAdClicked(view, info);
        });
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void onResume() {
        resumed = true;
        if (prepared && !impressed && eventListener != null) {
            impressed = true;
            eventListener.onAdImpressed(container, info);
        }
    }

    public void onPause() {
        resumed = false;
    }

    public void destory() {
        if (container != null) {
            container.removeAllViews();
            container.setOnClickListener(null);
        }
        prepared = false;
        eventListener = null;
        dislikeListener = null;
    }
}
