// Stand-in for the ad service's reward video: a plain placeholder that "plays" for a few seconds, then rewards and closes.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;

public class RewardVideoAd {

    private static final long PLAY_TIME = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final IRewardVideoAdListener listener;
    private View view;

    public RewardVideoAd(Activity activity, String posId, IRewardVideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * loadAd always succeeds and showAd rewards after a fixed five seconds, with no video and the
     * position id ignored, unlike the real service.
     */
    public void loadAd() {
        handler.post(new Runnable() {
            public void run() {
                listener.onAdSuccess();
            }
        });
    }

    public void showAd() {
        view = AdViews.placeholder(activity, "激励视频广告", 0xFF6A1B9A);
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        handler.postDelayed(new Runnable() {
            public void run() {
                AdViews.remove(view);
                listener.onReward();
                listener.onAdClose();
            }
        }, PLAY_TIME);
    }

    public void destroyAd() {
        handler.removeCallbacksAndMessages(null);
        AdViews.remove(view);
    }
}
