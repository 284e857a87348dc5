/*
 * Feeds accelerometer readings through the sensor manager shadow into the listener that
 * AppActivity registers, and reads the shake events that reach the Cocos stub's log. It checks
 * that a shake is reported at most once per 200 ms window and that pausing unregisters the
 * listener. It also checks that without an accelerometer nothing registers.
 */
package com.weldelor.jp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ShakeTest {
    /**
     * The shadow lets the test add a sensor and push readings straight to every registered
     * listener.
     */
    private final ShadowSensorManager sensors = shadowOf((SensorManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    /**
     * Created but not added here; only a test that calls addSensor has an accelerometer.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    /** One accelerometer reading; its force is the length of (x, y, z). */
    private void read(float x, float y, float z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, z}).build());
    }

    private static List<String> nativeEvents() {
        return ShadowLog.getLogsForTag("cocos2d-x native").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void hardShakeInFrontReachesTheGameOncePerInterval() {
        // Added before launch, so AppActivity finds an accelerometer and starts listening.
        sensors.addSensor(accelerometer);
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        read(0, 6, 8); // force 10, about gravity: calm
        read(30, 0, 40); // force 50: a change of 40
        // Idling for 100 ms moves SystemClock.uptimeMillis forward, which ShakeManager uses to
        // time the interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        read(0, 6, 8); // a change of 40 again, within 200 ms
        // Only the first change of 40 was sent, because the second fell inside the interval. Each
        // event logs as its name "over" and the change.
        assertEquals(Arrays.asList("over 40.0"), nativeEvents());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The window counts from the first reported shake, so 200 ms later it has ended (the check
        // is inclusive) and this change of 40 is sent.
        read(30, 0, 40);
        assertEquals(Arrays.asList("over 40.0", "over 40.0"), nativeEvents());

        // Pausing must unregister the listener; a later reading then reaches no one, so the count
        // stays at two.
        controller.pause();
        assertTrue(sensors.getListeners().isEmpty());
        read(0, 6, 8);
        assertEquals(2, nativeEvents().size());
    }

    @Test
    public void withoutAccelerometerNothingListens() {
        // No sensor was added, so isSupported fails and no listener is registered.
        Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(sensors.getListeners().isEmpty());
    }
}
