// Stand-in for the game-centre service: the app registers with it; the leisure page it would open is a toast here.
package com.nearme.game.sdk;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class GameCenterSDK {

    private static GameCenterSDK sInstance;
    private final Context context;

    private GameCenterSDK(Context context) {
        this.context = context;
    }

    public static void init(String appSecret, Context context) {
        Log.i("GameCenterSDK", "init " + appSecret);
        sInstance = new GameCenterSDK(context);
    }

    public static GameCenterSDK getInstance() {
        return sInstance;
    }

    public void jumpLeisureSubject() {
        Toast.makeText(context, "游戏中心：休闲专题", Toast.LENGTH_SHORT).show();
    }
}
