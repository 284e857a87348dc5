package com.duobaogame.summer;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/** Stand-in for the billing SDK: each call is logged, and nothing is ever paid. */
public class SummerPaySDK {
    private static final String TAG = "SummerPaySDK";
    private static final SummerPaySDK INSTANCE = new SummerPaySDK();

    public static SummerPaySDK getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        Log.i(TAG, "init " + activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }
}
