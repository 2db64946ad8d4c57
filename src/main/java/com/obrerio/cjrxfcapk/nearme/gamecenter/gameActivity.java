/*
 * Keeps one banner, one native ad and one reward video in static fields, each built on
 * UnityPlayer.currentActivity and attached to that activity's content FrameLayout, and shows the
 * exit dialog. Each ad needs its init method before its load method (intBanner then loadBanner,
 * initNativeAdAD then NativeAdloadAd, initmRewardVideoAd then loadVideo), because the load methods
 * use the field without a null check.
 */
package com.obrerio.cjrxfcapk.nearme.gamecenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.unity3d.player.UnityPlayer;

// 游戏界面上的广告（横幅、原生、激励视频）和退出，由 MyUtils 调用
public class gameActivity {
    private static final String TAG = "gameActivity";
    private static BannerAd mBannerAd;
    private static NativeAd mNativeAd;
    private static RewardVideoAd mRewardVideoAd;

    // 游戏界面的根布局
    private static FrameLayout content() {
        // Looked up on each call, so views go into whichever activity currentActivity is at that
        // moment.
        return UnityPlayer.currentActivity.findViewById(android.R.id.content);
    }

    //横幅广告：放在底部
    public static void intBanner() {
        // Destroys any earlier banner first, so repeated calls do not stack views at the bottom.
        xiaohuiBanner();
        mBannerAd = new BannerAd(UnityPlayer.currentActivity, Constans.oppo_BANNER_ID);
        mBannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "banner onAdShow");
            }
        });
        // Full width, own height, pinned to the bottom; this only attaches the view, and loading
        // is left to loadBanner.
        content().addView(mBannerAd.getAdView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public static void loadBanner() {
        mBannerAd.loadAd();
    }

    //销毁横幅
    public static void xiaohuiBanner() {
        if (mBannerAd != null) {
            mBannerAd.destroyAd();
            // Clearing the field makes a second call do nothing; loadBanner then needs intBanner
            // again.
            mBannerAd = null;
        }
    }

    //原生广告：居中显示，玩家可以关闭
    public static void initNativeAdAD() {
        // The old ad is destroyed before the field is replaced, so only the newest native ad stays
        // live.
        if (mNativeAd != null) {
            mNativeAd.destroyAd();
        }
        mNativeAd = new NativeAd(UnityPlayer.currentActivity, Constans.oppo_NATIVE_POSITION_ID1, new INativeAdListener() {
            @Override
            public void onAdSuccess(View adView) {
                Log.d(TAG, "native onAdSuccess");
                content().addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }

            @Override
            public void onAdClose(View adView) {
                Log.d(TAG, "native onAdClose");
                // Removes the same view that onAdSuccess added.
                content().removeView(adView);
            }
        });
    }

    public static void NativeAdloadAd() {
        mNativeAd.loadAd();
    }

    //激励视频：加载成功就播放，播完发奖励
    public static void initmRewardVideoAd() {
        mRewardVideoAd = new RewardVideoAd(UnityPlayer.currentActivity, Constans.oppo_VIDEO_POSITION_ID, new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {
                // Showing is chained to load success, so loadVideo alone starts playback; the
                // static field is read when the callback fires, not when the listener is built.
                mRewardVideoAd.showAd();
            }

            @Override
            public void onReward() {
                // The reward goes to MyUtils.jiangli only from onReward; onAdClose just logs.
                MyUtils.jiangli();
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "video onAdClose");
            }
        });
    }

    public static void loadVideo() {
        mRewardVideoAd.loadAd();
    }

    public static void destroyVideo() {
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroyAd();
            mRewardVideoAd = null;
        }
    }

    //退出游戏
    public static void tuichu() {
        new AlertDialog.Builder(UnityPlayer.currentActivity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UnityPlayer.currentActivity.finish();
                        // Killing the process after finish ends the app at once, so nothing in
                        // these static fields outlives the exit.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
