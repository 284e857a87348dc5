/*
 * All state is static and shared, so only one listener is served at a time. isSupported must run
 * first, because it stores the SensorManager that startListening and stopListening use. Readings
 * arrive through SENSOR_LISTENER at game rate, and each one replaces the last force before the
 * next reading. A shake therefore compares only neighbouring readings, not a reading against rest.
 */
package com.duobaogame.summer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Detects shakes from the accelerometer. Every reading goes to the listener; a change in the force
 * (the length of the acceleration vector) between two readings above the threshold is a shake,
 * reported at most once per interval.
 */
public class ShakeManager {
    private static SensorManager sSensorManager;
    private static ShakeListener sListener;
    /**
     * The smallest change in force, in m/s², that counts as a shake; the change must be strictly
     * greater.
     */
    private static float sThreshold;
    /**
     * Milliseconds of SystemClock.uptimeMillis that must pass after a reported shake before
     * another is reported.
     */
    private static long sInterval;
    private static float sLastForce;
    /**
     * -1 means no shake yet, so the first strong change passes whatever the interval.
     */
    private static long sLastShake;
    private static boolean sListening;

    private static final SensorEventListener SENSOR_LISTENER = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0], y = event.values[1], z = event.values[2];
            // The listener hears every reading, shake or not, before the shake test runs.
            sListener.onAccelerationChanged(x, y, z);
            float force = (float) Math.sqrt(x * x + y * y + z * z);
            // Example: from (0, 6, 8), force 10, to (30, 0, 40), force 50, the change is 40; any
            // threshold below 40 makes that a shake, reported as 40.
            float change = Math.abs(force - sLastForce);
            sLastForce = force;
            long now = SystemClock.uptimeMillis();
            // The interval counts from the last reported shake, so strong changes inside the
            // window are dropped without moving it.
            if (change > sThreshold && (sLastShake < 0 || now - sLastShake >= sInterval)) {
                sLastShake = now;
                sListener.onShake(change);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /** Whether the device has an accelerometer; keeps its sensor manager for startListening. */
    public static boolean isSupported(Context context) {
        sSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sSensorManager != null && sSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }

    public static boolean isListening() {
        return sListening;
    }

    public static void startListening(ShakeListener listener, float threshold, long interval) {
        sListener = listener;
        sThreshold = threshold;
        sInterval = interval;
        // Starting at standard gravity means a device lying still, force about 9.81, shows almost
        // no change on its first reading.
        sLastForce = SensorManager.GRAVITY_EARTH;
        sLastShake = -1;
        // registerListener gives false when it can't register, as with no accelerometer, so
        // isListening tells whether registration succeeded.
        sListening = sSensorManager.registerListener(SENSOR_LISTENER,
                sSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
    }

    public static void stopListening() {
        sListening = false;
        // Unregistering this one listener object stops it for every sensor. The stored threshold
        // and timing stay until the next startListening resets them.
        sSensorManager.unregisterListener(SENSOR_LISTENER);
    }
}
