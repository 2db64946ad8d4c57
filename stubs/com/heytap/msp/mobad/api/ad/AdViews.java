// Stand-in helper of the ad service: the plain placeholder that each stand-in ad shows in place of a served ad.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class AdViews {

    static TextView placeholder(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
