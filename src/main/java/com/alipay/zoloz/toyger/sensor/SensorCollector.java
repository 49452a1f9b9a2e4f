/*
 * Subscribes to the gyroscope and rotation-vector sensors on construction and forwards each
 * reading to a listener. Readings are tagged 0 for raw gyroscope values and 1 for azimuth, pitch
 * and roll derived from the rotation vector. Readings can arrive as soon as construction ends, so
 * setListener must be called before they do; stop unregisters from both sensors.
 */
package com.alipay.zoloz.toyger.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorCollector implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor gyroscope, rotationVector;
    private SensorListener listener;

    public SensorCollector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null when the device lacks that sensor.
        gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        rotationVector = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        // sampling period in microseconds
        sensorManager.registerListener(this, gyroscope, 10000);
        // A period of 10000 microseconds asks for about 100 readings per second, but the system
        // treats it only as a hint.
        sensorManager.registerListener(this, rotationVector, 10000);
    }

    public void setListener(SensorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            // Gyroscope values are angular speeds in radians per second around x, y and z, passed
            // on unchanged.
            listener.onSensorValues(0, event.values, event.timestamp);
        } else if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            listener.onSensorValues(1, toOrientation(event.values), event.timestamp);
        }
    }

    private float[] toOrientation(float[] values) {
        float[] rotation = new float[9];
        // Builds a 3x3 rotation matrix stored as 9 floats, from which getOrientation fills
        // azimuth, pitch and roll in radians.
        sensorManager.getRotationMatrixFromVector(rotation, values);
        float[] oritation = new float[3];
        SensorManager.getOrientation(rotation, oritation);
        return oritation;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }
}
