package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/** Stand-in for the AnyThink auto-load reward video event listener (the members the app overrides). */
public abstract class ATRewardVideoAutoEventListener {
    public abstract void onRewardedVideoAdPlayStart(ATAdInfo adInfo);

    public abstract void onRewardedVideoAdPlayEnd(ATAdInfo adInfo);

    public abstract void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo);

    public abstract void onRewardedVideoAdClosed(ATAdInfo adInfo);

    public abstract void onReward(ATAdInfo adInfo);

    public abstract void onRewardedVideoAdPlayClicked(ATAdInfo adInfo);
}
