package org.cocos2dx.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Stand-in for the Cocos engine's helper: the engine's key-value store, kept in the app's
 * SharedPreferences so that values outlive the process, and {@link #nativeEvent}, the one place
 * that stands for the native game side.
 */
public class Cocos2dxHelper {
    private static final String PREFS_NAME = "Cocos2dxPrefsFile";

    private static SharedPreferences prefs() {
        return Cocos2dxActivity.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringForKey(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getStringForKey(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    /** The native game side: it only logs each event that reaches it. */
    public static void nativeEvent(String name, String data) {
        Log.i("cocos2d-x native", name + " " + data);
    }
}
