/*
 * Opens a fresh game screen before each test, calls MyUtils and HhMy statics as the game would,
 * and checks the outcome through the top dialog's texts, the ad texts find() can see, the "Unity"
 * log tag, the latest toast and Robolectric's killed-process flag. Time moves only through
 * waitSeconds, so each delay asserted here is measured on the main looper clock.
 */
package com.obrerio.cjrxfcapk.nearme.gamecenter;

import static com.obrerio.cjrxfcapk.nearme.gamecenter.AppStart.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Process;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

// The static calls the game makes on the game screen
@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {
    private Activity game;

    @Before
    public void openGameScreen() {
        game = Robolectric.buildActivity(qdyActivity.class).setup().get();
    }

    private void click(String text) {
        find(game, text).performClick();
        // Runs the work the click made due now, so its dialog or view is there before the next
        // assertion.
        waitSeconds(0);
    }

    private String dialogTexts() {
        // Gives "" when no dialog shows, so a contains check fails instead of throwing.
        return topDialog() == null ? "" : texts(topDialog().getWindow().getDecorView());
    }

    private static String sentToUnity() {
        // The whole log list as text; "[]" means nothing went to Unity.
        return ShadowLog.getLogsForTag("Unity").toString();
    }

    @Test
    public void privacyDialogOpensTextsAndAgreeCloses() {
        MyUtils.yinsizhengce();
        // The privacy dialog cannot be dismissed with back, only through its buttons.
        assertFalse(shadowOf(topDialog()).isCancelable());
        click("《用户协议》");
        assertTrue(dialogTexts().contains(game.getString(R.string.terms)));
        // find looks in the top dialog first, so 确定 closes the text dialog and the privacy dialog
        // is back on top.
        click("确定");
        click("《隐私政策》");
        assertTrue(dialogTexts().contains(game.getString(R.string.privacy)));
        click("确定");
        click("同意");
        assertNull(topDialog());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void privacyRefusedEndsTheGame() {
        MyUtils.yinsizhengce();
        click("不同意");
        assertTrue(game.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void levelThreeShowsBannerAtTheBottomUntilPlayerButton() {
        MyUtils.adkaiguankongzhi(2);
        // find skips views that are not visible, and a banner stays GONE until its posted load
        // runs, so this wait comes before the lookup.
        waitSeconds(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) find(game, "横幅广告").getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);
        MyUtils.shouBUT("PlayerButton:Canvas");
        assertNull(find(game, "横幅广告"));
        assertTrue(sentToUnity().contains("UnitySendMessage"));
    }

    @Test
    public void levelZeroShowsVideoOnly() {
        // 0 days means shield level 0.
        installedDaysAgo(0);
        MyUtils.adkaiguankongzhi(2);
        MyUtils.adkaiguankongzhi(3);
        waitSeconds(5);
        assertNull(find(game, "横幅广告"));
        assertNull(find(game, "原生广告"));
        MyUtils.adkaiguankongzhi(7);
        assertTrue(dialogTexts().contains("观看视频增加金钱"));
    }

    @Test
    public void nativeAdShowsFourSecondsLaterAndCloses() {
        // The native ad is expected to appear between 3 and 4 seconds after the call.
        MyUtils.yuansheng();
        waitSeconds(3);
        assertNull(find(game, "原生广告"));
        waitSeconds(1);
        assertNotNull(find(game, "原生广告"));
        click("关闭");
        assertNull(find(game, "原生广告"));
    }

    @Test
    public void watchedVideoRewardsAtItsEnd() {
        MyUtils.adkaiguankongzhi(7);
        click("观看");
        assertNotNull(find(game, "激励视频广告"));
        // RewardVideoAd plays for 5000 ms: at 4 s there is no reward yet, at 5 s the view is gone
        // and the reward sent.
        waitSeconds(4);
        assertFalse(sentToUnity().contains("jiangli"));
        waitSeconds(1);
        assertNull(find(game, "激励视频广告"));
        assertTrue(sentToUnity().contains("\"jiangli\""));
    }

    @Test
    public void cancelledVideoPlaysNothing() {
        MyUtils.shiping();
        click("取消");
        // 6 s is past the 5000 ms play time, so a video started by the cancel would already show
        // in the log.
        waitSeconds(6);
        assertNull(find(game, "激励视频广告"));
        assertEquals("[]", sentToUnity());
    }

    @Test
    public void mmPlayvideoPlaysAndRewardsWithoutDialog() {
        MyUtils.mmPlayvideo();
        // Runs the posted load, whose success shows the video at once.
        waitSeconds(0);
        assertNull(topDialog());
        assertNotNull(find(game, "激励视频广告"));
        waitSeconds(5);
        assertTrue(sentToUnity().contains("\"jiangli\""));
    }

    @Test
    public void exitAsksThenEndsTheGame() {
        MyUtils.tuichu();
        // Cancel has no listener, so it only closes the dialog.
        click("取消");
        assertFalse(game.isFinishing());
        MyUtils.tuichu();
        click("退出");
        assertTrue(game.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void gameCentreLinkOpens() {
        MyUtils.Openopposdk();
        assertEquals("游戏中心：休闲专题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textAndButtonFixes() {
        // Expected: "total" gives "", the known sentence gives its Chinese text, and other text
        // comes back unchanged.
        assertEquals("", HhMy.fix_text("total"));
        assertEquals("你想升级这辆车吗?", HhMy.fix_text("Do you wanna upgrade this vehicle?"));
        assertEquals("Play", HhMy.fix_text("Play"));
        assertTrue(HhMy.is_hide("NoAdButton:skip"));
        assertFalse(HhMy.is_hide("PlayerButton:Canvas"));
        assertEquals("v", MyUtils.gps("v"));
        MyUtils.ob();
        assertTrue(sentToUnity().contains("UnitySendMessage"));
    }
}
