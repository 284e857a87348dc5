/*
 * Launches AppActivity under Robolectric and checks what start-up leaves in the Cocos key-value
 * store: the AppsFlyer ID, the storage size text, the messaging token and, from a worker thread,
 * the advertising ID. It also checks that the local-notification receiver is registered and that
 * the pay SDK was initialised. Last, it checks that calling getIdThread on the main thread ends in
 * a toast.
 */
package com.weldelor.jp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.appsflyer.AppsFlyerLib;
import com.duobaogame.summer.AlarmReceiver;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchStoresTheEngineValuesAndRegistersTheReceiver() {
        // 1048319 blocks of 4096 bytes = 4,293,918,720 bytes: 3.999 GiB, cut down to "3.99".
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2000000, 1048319, 1048319);
        // setup runs the activity through create, start and resume in one step.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Idling runs whatever the launch queued on the main looper before the store is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Equality alone would also pass if both were null, so the next check adds that the stored
        // ID is not empty.
        assertEquals(AppsFlyerLib.getInstance().getAppsFlyerUID(activity), Cocos2dxHelper.getStringForKey("APPFLYER_DEVICEID", null));
        assertFalse(Cocos2dxHelper.getStringForKey("APPFLYER_DEVICEID", "").isEmpty());
        assertEquals("3.99", Cocos2dxHelper.getStringForKey("ANDROID_MEMOERY_SIZE", null));
        // The token is a random UUID from the FirebaseMessaging stub, so only its presence can be
        // checked.
        assertFalse(Cocos2dxHelper.getStringForKey("deviceToken", "").isEmpty());
        // The receiver must match on both its class and the action the game broadcasts.
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().stream().anyMatch(w ->
                w.broadcastReceiver instanceof AlarmReceiver && w.intentFilter.hasAction("com.duobaogame.summer.LOCALNOTIFICATION")));
        // The pay SDK stub logs "init " followed by the activity, so a prefix match is enough.
        assertTrue(ShadowLog.getLogsForTag("SummerPaySDK").stream().anyMatch(l -> l.msg.startsWith("init ")));
    }

    @Test
    public void advertisingIdIsStoredOffTheMainThreadAndAnErrorShowsTheToast() throws InterruptedException {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The advertising-ID client throws on the main thread, so the first call runs on a worker.
        // join then makes the stored value visible before the check.
        Thread worker = new Thread(activity::getIdThread);
        worker.start();
        worker.join();
        assertFalse(Cocos2dxHelper.getStringForKey("ANDROID_IDFA", "").isEmpty());
        activity.getIdThread(); // the client refuses the main thread
        // This is the toast text that getIdThread shows when the client fails.
        assertEquals("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16",
                ShadowToast.getTextOfLatestToast());
    }
}
