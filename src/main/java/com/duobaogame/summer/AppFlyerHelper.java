/*
 * Keeps the given context in a static field, which each call to initConext replaces.
 */
package com.duobaogame.summer;

import android.content.Context;

/** Keeps the context for the game's later AppsFlyer calls. */
public class AppFlyerHelper {
    private static Context sContext;

    public static void initConext(Context context) {
        sContext = context;
    }
}
