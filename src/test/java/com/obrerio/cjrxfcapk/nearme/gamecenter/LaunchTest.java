/*
 * Checks each start-up step on its own: AdShield levels against set install times, the notice
 * dialog leading to MainActivity, the splash screen after granted or refused permissions, and the
 * game screen's start. The splash timings follow LandSplashAd's 3000 ms display.
 */
package com.obrerio.cjrxfcapk.nearme.gamecenter;

import static com.obrerio.cjrxfcapk.nearme.gamecenter.AppStart.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// App start, notice screen, splash-ad screen, game screen
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void shieldLevelRisesOneADayFromInstall() {
        // The Robolectric application is the instance AdShield reads through MyApp.
        assertSame(app, MyApp.getInstance());
        // 0.9 days truncates to 0 whole days, 1.1 to 1, and 5 days is capped to level 3.
        installedDaysAgo(0.9);
        assertEquals(0, AdShield.level());
        assertTrue(AdShield.isOn());
        installedDaysAgo(1.1);
        assertEquals(1, AdShield.level());
        installedDaysAgo(5);
        assertEquals(5, AdShield.installedDays(""));
        assertEquals(3, AdShield.level());
        assertFalse(AdShield.isOn());
        // An unknown package is caught and counted as 0 days.
        assertEquals(0, AdShield.installedDays("no.such.package"));
    }

    @Test
    public void noticeOkOpensSplashScreen() {
        Activity notice = Robolectric.buildActivity(DialogActivity.class).setup().get();
        assertTrue(texts(topDialog().getWindow().getDecorView()).contains(app.getString(R.string.notice)));
        find(notice, "确定").performClick();
        // The notice's 确定 starts MainActivity and finishes the notice.
        assertEquals(MainActivity.class.getName(), nextScreen(notice).getComponent().getClassName());
        assertTrue(notice.isFinishing());
        assertNull(topDialog());
    }

    @Test
    public void grantedPermissionsShowSplashThenGameScreen() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        answerPermissions(splash, true);
        assertNotNull(find(splash, "开屏广告"));
        // Nothing starts while the splash ad is showing; its dismissal after 3 s opens the game
        // screen.
        assertNull(nextScreen(splash));
        waitSeconds(3);
        assertEquals(qdyActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedPermissionsToastAndGoOnButBackIsSwallowed() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back is consumed (true) even before the permissions are answered.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        answerPermissions(splash, false);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("WRITE_EXTERNAL_STORAGE"));
        // With permissions refused, the splash ad is skipped and the game screen starts straight
        // away.
        assertEquals(qdyActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertNull(find(splash, "开屏广告"));
    }

    @Test
    public void splashAdEndsWithTheScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        answerPermissions(controller.get(), true);
        // The screen is destroyed before the 3-second dismissal, and no game screen may start
        // afterwards.
        controller.pause().stop().destroy();
        waitSeconds(3);
        assertNull(nextScreen(controller.get()));
    }

    @Test
    public void gameScreenHostsUnityAndStartsServices() {
        Activity game = Robolectric.buildActivity(qdyActivity.class).setup().get();
        assertSame(game, UnityPlayer.currentActivity);
        assertNotNull(find(game, "Unity 游戏画面"));
        // Non-empty logs under these tags show the game screen's onCreate reached both services'
        // init.
        assertFalse(ShadowLog.getLogsForTag("GameCenterSDK").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("MobAdManager").isEmpty());
    }
}
