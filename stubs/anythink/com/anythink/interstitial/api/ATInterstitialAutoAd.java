package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the AnyThink auto-load interstitial: init loads each placement at once and keeps it ready;
 * show covers the activity with a placeholder for 3 s and calls the event listener; no network.
 */
public final class ATInterstitialAutoAd {
    private static final Set<String> ready = new HashSet<>();

    private ATInterstitialAutoAd() {}

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        for (String id : placementIds) {
            ready.add(id);
            if (listener != null) listener.onInterstitialAutoLoaded(id);
        }
    }

    public static boolean isAdReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        if (!ready.contains(placementId)) return;
        ATAdInfo info = new ATAdInfo(placementId);
        StandInAd.showFullScreen(activity, v -> {
            if (listener != null) listener.onInterstitialAdClicked(info);
        }, () -> {
            if (listener != null) listener.onInterstitialAdClose(info);
        });
        if (listener != null) listener.onInterstitialAdShow(info);
    }
}
