/*
 * Chooses a wake lock from proximity sensor readings during a call; events from other sensor types
 * are ignored, and accuracy changes need no action.
 */
package com.live.android.erliaorio.activity.voice;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.live.android.erliaorio.support.PowerUtils;

class ProximitySensorListener implements SensorEventListener {
    final VoiceMainActivity activity;

    ProximitySensorListener(VoiceMainActivity activity) {
        this.activity = activity;
    }

    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            // A reading from -4 to 4 inclusive, e.g. 0, takes the tagged lock named by the
            // activity's local class name; any other value, e.g. 5, takes the screen lock.
            if (event.values[0] >= -4.0f && event.values[0] <= 4.0f) {
                PowerUtils.acquireTaggedWakeLock(activity, activity.getLocalClassName());
            } else {
                PowerUtils.acquireScreenWakeLock(activity);
            }
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
