/*
 * Drives AppActivity through an activity result, a local-notification broadcast and destroy. The
 * effects are checked through the stubs' logs and the shadows of the notification and sensor
 * managers. The destroy test installs a SecurityManager that turns System.exit into an exception,
 * so the test JVM survives and the exit status can be read.
 */
package com.weldelor.jp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    /**
     * True when any log line under the tag equals the message exactly.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(message));
    }

    @Test
    public void resultReachesThePaySdkAndTheFileChooser() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Request code 7 and RESULT_OK, which is -1, with no data. Both receivers log the three
        // values in this order, so each expects "7 -1 null".
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        assertTrue(logged("SummerPaySDK", "onActivityResult 7 -1 null"));
        assertTrue(logged("Cocos2dxWebViewHelper", "fileSelectedCallback 7 -1 null"));
    }

    @Test
    public void localNotificationBroadcastPostsANotification() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The extras use the keys AlarmReceiver reads, "title" and "text".
        activity.sendBroadcast(new Intent("com.duobaogame.summer.LOCALNOTIFICATION")
                .putExtra("title", "Energy full").putExtra("text", "Come back and play"));
        // Idling delivers the queued broadcast to the receiver.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first posted notification is read, so this expects the receiver to have posted
        // one.
        Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("Energy full", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Come back and play", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void destroyTearsDownStopsListeningAndExits() {
        ShadowSensorManager sensors = shadowOf((SensorManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        // The accelerometer is added before launch so that AppActivity finds one and starts
        // listening, which the next check confirms.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        assertFalse(sensors.getListeners().isEmpty());
        SecurityManager previous = System.getSecurityManager();
        // checkPermission is emptied so that installing this manager and restoring the old one are
        // not refused; only checkExit throws.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message so that the catch can check it is 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            controller.destroy();
            // Reached only if destroy returned without calling System.exit.
            fail("the process did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally, so the rest of the JVM runs with its earlier manager even when
            // an assertion fails.
            System.setSecurityManager(previous);
        }
        // These checks run after exit was stopped by the exception, so the pay SDK's onDestroy and
        // the sensor unregistering must happen before destroy calls System.exit.
        assertTrue(logged("SummerPaySDK", "onDestroy"));
        assertTrue(sensors.getListeners().isEmpty());
    }
}
