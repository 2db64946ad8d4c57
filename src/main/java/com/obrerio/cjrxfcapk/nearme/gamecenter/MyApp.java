/*
 * Application subclass that stores itself in the static mApp on create, so getInstance can return
 * it, and logs AdShield values when AdShield.isOn() is true. initVivoAdManager and initSDKVivo
 * initialise the MobAdManager ad SDK and GameCenterSDK with this application context, but only
 * when a caller invokes them.
 */
package com.obrerio.cjrxfcapk.nearme.gamecenter;

import android.app.Application;
import android.util.Log;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.nearme.game.sdk.GameCenterSDK;

public class MyApp extends Application {
    public static MyApp mApp;
    public InitParams initParams;
    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        if (AdShield.isOn()) {
            Log.e("",""+AdShield.installedDays(""));
            Log.e("", "" + AdShield.level());
        }
    }

    public static MyApp getInstance() { return mApp; }

    public void initVivoAdManager() {
        initParams = new InitParams.Builder().setDebug(true)//true,打开debug模式，false，关闭debug模式
                .build();
        MobAdManager.getInstance().init(
                this,//Context,要求是应用进程的Context，即getApplicationContext的结果
                "", initParams);
    }

    public void initSDKVivo() {
        GameCenterSDK.init("", this);
    }
}
