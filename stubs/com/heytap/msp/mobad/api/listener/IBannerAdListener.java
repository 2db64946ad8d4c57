// Stand-in for the ad service's banner callbacks.
package com.heytap.msp.mobad.api.listener;

public interface IBannerAdListener {
    void onAdShow();
}
