package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

/** Stand-in for the AnyThink splash ad: loads at once, shows a placeholder for 3 s, then dismisses; no network. */
public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * This stub loads at once and never calls onNoAdError, unlike the SDK, whose load is
     * asynchronous and can fail.
     */
    public void loadAd() {
        ready = true;
        listener.onAdLoaded(false);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        StandInAd.show(container, v -> listener.onAdClick(info), () -> listener.onAdDismiss(info));
        listener.onAdShow(info);
    }
}
