// Stand-in for the ad service's banner: a plain placeholder strip, empty until it is loaded.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

/**
 * The position id is ignored in this stub, unlike the real service, which uses it to pick the
 * served ad.
 */
public class BannerAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View view;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        view = AdViews.placeholder(activity, "横幅广告", 0xFFE65100);
        view.setVisibility(View.GONE);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return view;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            public void run() {
                view.setVisibility(View.VISIBLE);
                listener.onAdShow();
            }
        });
    }

    public void destroyAd() {
        handler.removeCallbacksAndMessages(null);
        AdViews.remove(view);
    }
}
