// Stand-in for the ad service's native-ad callbacks: the ad's view when it is ready, and again when the player closes it.
package com.heytap.msp.mobad.api.listener;

import android.view.View;

public interface INativeAdListener {
    void onAdSuccess(View adView);

    void onAdClose(View adView);
}
