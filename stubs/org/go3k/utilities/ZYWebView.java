package org.go3k.utilities;

import android.app.Activity;

/** Stand-in for the web view utility (not served): it keeps the activity that it is given. */
public class ZYWebView {
    private static Activity sActivity;

    public static void setActivity(Activity activity) {
        sActivity = activity;
    }
}
