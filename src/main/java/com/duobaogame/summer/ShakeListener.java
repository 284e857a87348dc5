/*
 * Callbacks for ShakeManager: every raw reading first, then any shake with its change in force.
 */
package com.duobaogame.summer;

/** Receives the accelerometer readings and the shakes that ShakeManager detects. */
public interface ShakeListener {
    void onAccelerationChanged(float x, float y, float z);

    void onShake(float force);
}
