// Stand-in for the Unity engine's UnityPlayer: the activity the game runs in, and the messages the game receives (logged).
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", "UnitySendMessage(\"" + gameObject + "\", \"" + methodName + "\", \"" + message + "\")");
    }
}
