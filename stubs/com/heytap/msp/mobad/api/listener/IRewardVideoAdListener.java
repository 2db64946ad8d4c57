// Stand-in for the ad service's reward-video callbacks.
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onReward();

    void onAdClose();
}
