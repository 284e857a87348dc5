package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the Cocos engine's activity (the engine is not part of this project): no native
 * library, no GL view. It keeps the context and creates the web view helper, as the engine does.
 */
public class Cocos2dxActivity extends Activity {
    private static Context sContext;
    protected Cocos2dxWebViewHelper mWebViewHelper;

    public static Context getContext() {
        return sContext;
    }

    /**
     * Unlike Cocos, this onCreate loads no native library and makes no GL view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        mWebViewHelper = new Cocos2dxWebViewHelper();
    }
}
