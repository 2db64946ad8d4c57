/*
 * Runs Unity's player activity and, once super.onCreate has returned, calls initSDKVivo and then
 * initVivoAdManager on the shared MyApp instance.
 */
package com.obrerio.cjrxfcapk.nearme.gamecenter;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

// 游戏界面：Unity 在这里运行
public class qdyActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().initSDKVivo();
        MyApp.getInstance().initVivoAdManager();
    }
}
