package com.anythink.rewardvideo.api;

import android.app.Activity;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

/**
 * Stand-in for the AnyThink auto-load reward video: every placement is loaded at once; show covers the
 * activity with a placeholder that "plays" for 3 s, then grants the reward and closes; no network.
 */
public final class ATRewardVideoAutoAd {
    private ATRewardVideoAutoAd() {}

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        ATAdInfo info = new ATAdInfo(placementId);
        StandInAd.showFullScreen(activity, v -> listener.onRewardedVideoAdPlayClicked(info), () -> {
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
        listener.onRewardedVideoAdPlayStart(info);
    }
}
