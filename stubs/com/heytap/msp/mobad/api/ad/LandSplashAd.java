// Stand-in for the ad service's full-screen splash ad: a plain placeholder, shown, then dismissed as the service does.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class LandSplashAd {

    private static final long SHOW_TIME = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View view;

    /**
     * The position id and params are ignored here, so the fetch timeout never applies and
     * onAdFailed is never called, unlike the real service.
     */
    public LandSplashAd(final Activity activity, String posId, final ISplashAdListener listener, SplashAdParams params) {
        handler.post(new Runnable() {
            public void run() {
                view = AdViews.placeholder(activity, "开屏广告", 0xFF1565C0);
                activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onAdShow();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        listener.onAdDismissed();
                    }
                }, SHOW_TIME);
            }
        });
    }

    public void destroyAd() {
        handler.removeCallbacksAndMessages(null);
        AdViews.remove(view);
    }
}
