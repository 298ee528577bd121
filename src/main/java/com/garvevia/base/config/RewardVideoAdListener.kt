/*
 * Forwards rewarded-video events to its AdController: earning the reward is reported through
 * reportClick, a click during playback goes to onAdShow, and the close, start, end and failure
 * callbacks do nothing.
 */
package com.garvevia.base.config

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener

open class RewardVideoAdListener(
    val owner: AdController
) : ATRewardVideoAutoEventListener() {

    override fun onReward(atAdInfo: ATAdInfo?) {
        // A null reward info throws NullPointerException because of the non-null assertion.
        owner.reportClick(owner.context, atAdInfo!!)
    }

    override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo?) {}
    override fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo?) {}
    override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo?) {}
    override fun onRewardedVideoAdPlayFailed(adError: AdError?, atAdInfo: ATAdInfo?) {}

    override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo) {
        owner.onAdShow(atAdInfo)
    }
}
