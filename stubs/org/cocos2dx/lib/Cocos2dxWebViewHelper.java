package org.cocos2dx.lib;

import android.content.Intent;
import android.util.Log;

/** Stand-in for the Cocos engine's web view helper: it logs the file chooser's result. */
public class Cocos2dxWebViewHelper {
    public static void fileSelectedCallback(int requestCode, int resultCode, Intent data) {
        Log.i("Cocos2dxWebViewHelper", "fileSelectedCallback " + requestCode + " " + resultCode + " " + data);
    }
}
