package com.tencent.gcloud.voice;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Stand-in for the voice chat service's engine: set-up is logged, no voice is carried. */
public class GCloudVoiceEngine {
    private static final GCloudVoiceEngine INSTANCE = new GCloudVoiceEngine();

    public static GCloudVoiceEngine getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Activity activity) {
        Log.i("GCloudVoiceEngine", "init " + activity);
    }
}
