/*
 * Splash screen that runs at launch. On create it switches the window to immersive fullscreen and
 * initialises the MobAdManager ad SDK. It then either loads a LandSplashAd at once (API 22 and
 * below) or first checks runtime permissions and requests any that are missing. Ad failure, ad
 * dismissal, an exception while building the ad, and a denied required permission all end in
 * toNextActivity, which starts qdyActivity and finishes this activity. Back presses are swallowed
 * while this screen is up.
 */
package com.obrerio.cjrxfcapk.nearme.gamecenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.LandSplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
    private static final String TAG = "LandSplashActivity";
    private static final String APP_TITLE = "";
    private static final String APP_DESC = "让天下没有难做的广告";
    private LandSplashAd mLandSplashAd;
    private static final int FETCH_TIME_OUT = 3000;
    /**
     * Request code matched in onRequestPermissionsResult; results that arrive with any other code
     * are ignored.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    private List<String> mNeedRequestPMSList = new ArrayList<String>();
    /**
     * Filled by checkAndRequestPermission and turned into the array passed to requestPermissions;
     * when it stays empty, the splash ad is fetched straight away.
     */
    private List<String> lackedPermission = new ArrayList<String>();
    private boolean mCanJump = false; // 记录是否可以跳转
    public InitParams initParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏沉浸模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The flags hide the status and navigation bars and lay content out beneath them;
            // IMMERSIVE_STICKY lets the bars reappear briefly on a swipe and then hide again.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        initParams = new InitParams.Builder().setDebug(true)//true,打开debug模式，false，关闭debug模式
                .build();
        MobAdManager.getInstance().init(
                this,
                "", initParams);
        // Runtime permissions exist from API 23 (M), so only devices above LOLLIPOP_MR1 (22) go
        // through the request. Older devices grant permissions at install and fetch the ad
        // directly. The SDK init above runs before either branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkAndRequestPermission();
        } else {
            fetchSplashAd();
        }
    }

    /**
     * The LandSplashAd is constructed together with its listener, and the listener decides when to
     * leave. Both onAdFailed overloads and onAdDismissed move on, while onAdShow and onAdClick
     * only log, so the screen stays until the ad is dismissed or fails. An exception from the
     * params builder or the constructor is logged and also moves on, so the user is not stuck here
     * while back is blocked.
     */
    private void fetchSplashAd() {
        try {
            SplashAdParams params = new SplashAdParams.Builder().setFetchTimeout(FETCH_TIME_OUT).build();
            mLandSplashAd = new LandSplashAd(this, "",
                    new ISplashAdListener() {
                        @Override
                        public void onAdShow() {
                            Log.d(TAG,"");
                        }

                        @Override
                        public void onAdFailed(String msg) {
                            Log.d(TAG, "onAdFailed errMsg=" + msg);
                            toNextActivity();
                        }

                        @Override
                        public void onAdFailed(int code, String msg) {
                            Log.d(TAG, "onAdFailed errMsg=" + code + "," + msg);
                            toNextActivity();
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG,"");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed");
                            toNextActivity();
                        }

                        @Override
                        public void onAdShow(String ecpmInfo) {
                            Log.d(TAG, "" + ecpmInfo);
                        }

                    }, params);
        } catch (Exception e) {
            Log.w(TAG, "", e);
            toNextActivity();
        }
    }

    /**
     * 检查并且请求所需的权限，如果没有必须权限直接调到下一个页面
     */
    private void checkAndRequestPermission() {
        //READ_PHONE_STATE权限只在Android 10之前的版本申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // hasAllPermissionsGranted applies the same Android 10 cutoff, so what is requested
            // here and what is checked later stay consistent.
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                lackedPermission.add(Manifest.permission.READ_PHONE_STATE); // 权限 1
            }
        }
        // Each of the remaining checks repeats the M guard. Missing permissions are appended in
        // this order: write storage, read storage, fine location, coarse location.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);// 权限 2
        }
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);// 权限 3
        }
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);// 权限 4
        }
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);// 权限 5
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            fetchSplashAd();
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // The answer arrives asynchronously in onRequestPermissionsResult with
            // REQUEST_PERMISSIONS_CODE; no ad is fetched until then.
            ActivityCompat.requestPermissions(MainActivity.this, requestPermissions, REQUEST_PERMISSIONS_CODE);
        }
    }

    /**
     * 检查必须的权限是否都已授予
     */
    private boolean hasAllPermissionsGranted() {
        // 必须权限，READ_PHONE_STATE在Android 10及之后不申请，因此不检查
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED)
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Only READ_PHONE_STATE (below Q) and WRITE_EXTERNAL_STORAGE count as required, so a
            // denied read-storage or location permission still yields true. Example: on Android 11
            // with write storage granted and both location permissions denied, this returns true
            // and the ad is fetched.
            return false;
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is not read; hasAllPermissionsGranted queries the current state again, so
        // the decision reflects what is granted at this moment.
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            if (hasAllPermissionsGranted()) {
                fetchSplashAd();
            } else {
                Toast.makeText(MainActivity.this, "应用缺少SDK运行必须的READ_PHONE_STATE、WRITE_EXTERNAL_STORAGE两个权限！请点击\"应用权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
                // Denial still leaves the splash after the toast names the two required
                // permissions, so the ad is skipped rather than requested again.
                toNextActivity();
            }
        }

    }

    /**
     * Moves on only when mCanJump is already true; otherwise this call just sets the flag.
     */
    private void next() {
        if (mCanJump) {
            toNextActivity();
        } else {
            mCanJump = true;
        }
    }

    /**
     * Finishing after startActivity removes the splash from the back stack. This method is reached
     * from several listener callbacks, the exception path and the permission path.
     */
    private void toNextActivity() {
        Intent intent = new Intent(MainActivity.this, qdyActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCanJump = false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mCanJump) {
            next();
        }
        mCanJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /**
         * 按下back或home键，直接返回true拦截
         */
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            System.out.println("按下了back键   onKeyDown()");
            // Returning true consumes the event, so back cannot close the splash before it hands
            // off; other keys get the default handling.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        if (mLandSplashAd != null) {
            // The null check covers the cases where fetchSplashAd never ran, for example while
            // permissions are pending, or where its constructor threw.
            mLandSplashAd.destroyAd();
        }
        super.onDestroy();
        System.out.println("执行 onDestroy()");
    }
}
