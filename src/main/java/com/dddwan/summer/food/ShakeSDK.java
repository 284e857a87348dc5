/*
 * Forwards a named event and its data string to the Cocos side through Cocos2dxHelper.nativeEvent.
 * That method is static and needs no instance, and init only stores the activity on the singleton.
 */
package com.dddwan.summer.food;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxHelper;

/** Hands shake events to the native game side. */
public class ShakeSDK {
    private static final ShakeSDK INSTANCE = new ShakeSDK();
    private Activity activity;

    public static ShakeSDK getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public static void sendEventToNative(String name, String data) {
        Cocos2dxHelper.nativeEvent(name, data);
    }
}
