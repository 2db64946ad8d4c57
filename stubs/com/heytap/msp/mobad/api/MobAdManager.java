// Stand-in for the ad service's entry point: start-up is logged; the ads themselves are the plain ones in ad/.
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.util.Log;

public class MobAdManager {

    private static final MobAdManager INSTANCE = new MobAdManager();

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams params) {
        Log.i("MobAdManager", "init " + context.getPackageName() + " appId=" + appId + " debug=" + params.debug);
    }
}
