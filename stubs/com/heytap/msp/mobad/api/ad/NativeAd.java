// Stand-in for the ad service's native ad: a plain placeholder card with a close button.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.heytap.msp.mobad.api.listener.INativeAdListener;

public class NativeAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final INativeAdListener listener;
    private LinearLayout view;

    /**
     * The position id is ignored in this stub, and loadAd always succeeds with a local card,
     * whereas the real service fetches a served ad.
     */
    public NativeAd(Context context, String posId, INativeAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            public void run() {
                view = new LinearLayout(context);
                view.setOrientation(LinearLayout.VERTICAL);
                view.setBackgroundColor(0xFF00695C);
                view.addView(AdViews.placeholder(context, "原生广告", 0xFF00695C));
                Button close = new Button(context);
                close.setText("关闭");
                close.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        listener.onAdClose(view);
                    }
                });
                view.addView(close);
                listener.onAdSuccess(view);
            }
        });
    }

    public void destroyAd() {
        handler.removeCallbacksAndMessages(null);
        AdViews.remove(view);
    }
}
