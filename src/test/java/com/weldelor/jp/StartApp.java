/*
 * Gives the shadowed data partition the real sizes of this machine's disk, then launches
 * AppActivity. It waits a few seconds for the advertising ID or a toast, then prints the stored
 * keys and any toast, started permission request or dialog. It asserts nothing; what it prints
 * depends on the host machine and on the stubs.
 */
package com.weldelor.jp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Starts the app in its host, Robolectric, as the system does, and prints what it left behind:
 * mvn -q test -Dtest=StartApp (not named like a test, so the suite skips it).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws InterruptedException {
        // The device's internal storage is this machine's disk.
        File data = RuntimeEnvironment.getApplication().getFilesDir();
        // Sizes become counts of 4096-byte blocks held in ints, which covers disks up to about 8
        // TiB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) (data.getTotalSpace() / 4096), (int) (data.getFreeSpace() / 4096),
                (int) (data.getUsableSpace() / 4096));
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Stops early once the advertising ID is stored or a toast has appeared; otherwise it
        // gives up after 50 rounds, about 5 s of sleep.
        for (int i = 0; i < 50 && Cocos2dxHelper.getStringForKey("ANDROID_IDFA", null) == null
                && ShadowToast.getLatestToast() == null; i++) {
            // Idling before each sleep lets work posted back to the main looper run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // One more idle runs anything posted after the loop ended.
        shadowOf(Looper.getMainLooper()).idle();
        for (String key : new String[] {"APPFLYER_DEVICEID", "ANDROID_MEMOERY_SIZE", "deviceToken", "ANDROID_IDFA"}) {
            // A key that was never set prints as null, the default given here.
            System.out.println(key + " = " + Cocos2dxHelper.getStringForKey(key, null));
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        // peek leaves the intent in place; the result is null when no activity was started.
        Intent started = shadowOf(activity).peekNextStartedActivity();
        if (started != null) {
            System.out.println("Bluetooth permission request: started " + started.getComponent().getClassName()
                    + " " + started.getExtras());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only an androidx AlertDialog is printed, with its title, message and positive button; a
        // null or other dialog prints nothing.
        if (dialog instanceof AlertDialog) {
            System.out.println("Dialog: " + ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText()
                    + " / " + ((TextView) dialog.findViewById(android.R.id.message)).getText()
                    + " / [" + ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
        }
    }
}
