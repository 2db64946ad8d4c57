/*
 * Drives the whole app in Robolectric from its launcher and prints what each screen shows. start()
 * reads the days, permissions and calls system properties and feeds each step to step(), which
 * clicks, waits or calls a public static method by reflection. settle() runs due main-looper work,
 * then either opens the activity that was started or prints the current one through show(). The
 * fields carry state between steps so each toast and Unity log entry prints once; the static
 * helpers are shared with LaunchTest and GameCallsTest.
 */
package com.obrerio.cjrxfcapk.nearme.gamecenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

// The app's start under Robolectric (see README): launcher -> notice -> splash ad -> game screen, then -Dcalls.
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private Activity activity;
    private Toast lastToast;
    /**
     * Number of "Unity" log entries already printed, so show prints only newer ones.
     */
    private int unitySeen;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (System.getProperty("days") != null) { // installed that many days ago
            // A fraction works too: 1.5 puts the install 36 hours back.
            installedDaysAgo(Double.parseDouble(System.getProperty("days")));
        }
        System.out.println("> launch");
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        step("click 确定");
        // Any value other than "refuse", or none at all, grants the permissions.
        boolean allow = !"refuse".equals(System.getProperty("permissions"));
        String[] asked = answerPermissions(activity, allow);
        System.out.println((allow ? "> allow " : "> refuse ") + Arrays.toString(asked));
        settle("");
        step("wait 3");
        // Calls are separated by ';': "MyUtils.tuichu; click 退出" gives two steps; the default ""
        // yields one blank entry, which is skipped.
        for (String call : System.getProperty("calls", "").split(";")) {
            if (!call.isBlank() && !ShadowProcess.wasKilled(Process.myPid())) {
                step(call.trim());
            }
        }
    }

    private void open(Intent intent) throws Exception {
        activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        show("");
    }

    // "click TEXT", "wait SECONDS", or a static call "MyUtils.name [argument]" as the game makes it
    private void step(String line) throws Exception {
        System.out.println("> " + line);
        // Splits only once, so the argument may hold spaces.
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1] : null;
        String result = "";
        if (words[0].equals("click")) {
            Objects.requireNonNull(find(activity, arg), "nothing shows " + arg).performClick();
        } else if (words[0].equals("wait")) {
            waitSeconds(Long.parseLong(arg));
        } else {
            // null means no method has matched yet; requireNonNull below fails only when no public
            // method of that name and arity exists.
            result = null;
            String[] call = words[0].split("\\.");
            for (Method m : Class.forName(getClass().getPackage().getName() + "." + call[0]).getMethods()) {
                if (m.getName().equals(call[1]) && m.getParameterCount() == (arg == null ? 0 : 1)) {
                    Object value = arg == null ? m.invoke(null)
                            : m.invoke(null, m.getParameterTypes()[0] == int.class ? (Object) Integer.parseInt(arg) : arg);
                    // Every match is invoked and the last one's return value is printed, e.g. gps
                    // with "v" prints returns "v".
                    result = m.getReturnType() == void.class ? "" : "returns \"" + value + "\"\n";
                }
            }
        }
        settle(Objects.requireNonNull(result, "no such call: " + line));
    }

    // runs what is due now, then shows the screen on top
    private void settle(String result) throws Exception {
        // idle() runs only work due now; delayed posts wait for a "wait" step.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextScreen(activity);
        if (next != null) {
            open(next);
        } else {
            show(result);
        }
    }

    // answers the splash screen's permission request and runs what is due; returns what it asked
    static String[] answerPermissions(Activity splash, boolean grant) {
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        }
        // The result array is all zeros, which is PERMISSION_GRANTED, even on refusal; only the
        // permissions held by the application shadow differ, so refusal shows to code that checks
        // the permission state.
        splash.onRequestPermissionsResult(100, asked, new int[asked.length]);
        shadowOf(Looper.getMainLooper()).idle();
        return asked;
    }

    static void waitSeconds(long seconds) {
        // Moves the looper clock forward and runs everything due within it, so "wait 3" lets a
        // post delayed by 3000 ms run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // sets the app's first install that many days back
    static void installedDaysAgo(double days) {
        Application app = RuntimeEnvironment.getApplication();
        // 0.9 days is 77,760,000 ms back, which AdShield counts as 0 whole days.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis() - (long) (days * 24 * 60 * 60 * 1000);
    }

    // the next activity of the app that was started; the permission request is none
    static Intent nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Each getNextStartedActivity call consumes an intent, so intents with no component are
        // dropped and a later call returns the following activity.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    private void show(String result) {
        // The result line, if any, comes first, then the activity's simple name, ", finished" if
        // it is finishing, and its visible texts.
        StringBuilder out = new StringBuilder(result).append("[").append(activity.getClass().getSimpleName())
                .append(activity.isFinishing() ? ", finished]" : "]").append(texts(activity.getWindow().getDecorView()));
        if (topDialog() != null) {
            out.append("\n  dialog:").append(texts(topDialog().getWindow().getDecorView()));
        }
        // Compared by identity, so a new toast with the same text still prints.
        if (ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            out.append("\n  toast: ").append(ShadowToast.getTextOfLatestToast());
        }
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("Unity");
        for (; unitySeen < sent.size(); unitySeen++) {
            out.append("\n  to Unity: ").append(sent.get(unitySeen).msg);
        }
        if (ShadowProcess.wasKilled(Process.myPid())) {
            out.append("\n  the process has ended");
        }
        System.out.println(out);
    }

    static Dialog topDialog() {
        Dialog top = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The last dialog still showing, in shown order, wins, so a text dialog opened over
            // another counts as the top.
            top = d.isShowing() ? d : top;
        }
        return top;
    }

    // the texts that show in a view, in order
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // TextView is tested first, so a Button's label counts as text; hidden views, everything
        // under a hidden group and empty TextViews are skipped.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    // what shows that text: in the dialog on top, else on the screen
    static View find(Activity activity, String text) {
        // The top dialog is searched first, so a dialog button wins over a screen view with the
        // same text.
        View found = topDialog() == null ? null : find(topDialog().getWindow().getDecorView(), text);
        return found != null ? found : find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        View found = null;
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            // The whole text must match; a substring does not.
            found = text.contentEquals(((TextView) view).getText()) ? view : null;
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; found == null && i < ((ViewGroup) view).getChildCount(); i++) {
                found = find(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return found;
    }
}
