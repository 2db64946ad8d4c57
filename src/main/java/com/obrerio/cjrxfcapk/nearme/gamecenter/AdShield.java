/*
 * Turns the time since a package's first install into whole days and caps them at 3 as an
 * ad-shield level. level() and isOn() query the package manager on every call, so they follow the
 * clock and install time as they stand then.
 */
package com.obrerio.cjrxfcapk.nearme.gamecenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

// 广告屏蔽：按安装天数逐天放开广告
public class AdShield {

    private static final long DAY = 24L * 60 * 60 * 1000;

    // 包首次安装至今的整天数，包名为空时取本应用
    public static int installedDays(String packageName) {
        Context context = MyApp.getInstance();
        if (packageName.isEmpty()) {
            packageName = context.getPackageName();
        }
        try {
            long firstInstallTime = context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
            // Integer division drops the part day: 0.9 days gives 0, 1.1 gives 1.
            return (int) ((System.currentTimeMillis() - firstInstallTime) / DAY);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("AdShield", "" + packageName, e);
            // An unknown package counts as day 0.
            return 0;
        }
    }

    // 屏蔽等级：安装当天 0（只有视频），之后每天加一，第三天起 3（不屏蔽）
    public static int level() {
        return Math.min(installedDays(""), 3);
    }

    // 是否还在屏蔽中
    public static boolean isOn() {
        return level() < 3;
    }
}
