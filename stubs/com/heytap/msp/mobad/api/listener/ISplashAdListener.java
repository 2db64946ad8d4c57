// Stand-in for the ad service's splash callbacks.
package com.heytap.msp.mobad.api.listener;

public interface ISplashAdListener {
    void onAdShow();

    void onAdShow(String ecpmInfo);

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onAdClick();

    void onAdDismissed();
}
