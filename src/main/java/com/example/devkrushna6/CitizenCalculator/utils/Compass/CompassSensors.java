/*
 * Registers the magnetometer, the accelerometer and, if present, the linear acceleration sensor on
 * one Handler's thread, and turns their events into callbacks. The latest accelerometer and
 * magnetometer readings are kept in fields. Once both have arrived, each new one yields azimuth,
 * pitch and roll in degrees, while linear acceleration and field strength are passed on directly.
 * The callback must be set before start, and the energy-saving flag only takes effect at the next
 * start.
 */
package com.example.devkrushna6.CitizenCalculator.utils.Compass;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

/**
 * The device's sensors: the azimuth comes from the magnetometer with the accelerometer, and the
 * linear acceleration sensor is used where the device has one.
 */
public class CompassSensors implements SensorsContract.Sensors, SensorEventListener {

    private final SensorManager sensorManager;
    private final Handler handler;
    private SensorsContract.SensorsCallback callback;
    private boolean energySavingMode = false;
    /**
     * Latest reading of each sensor, valid only once its has-flag is set; stop clears the flags so
     * that old readings are not mixed with new ones after a restart.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private boolean hasGravity, hasGeomagnetic;
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];

    public CompassSensors(SensorManager sensorManager, Handler handler) {
        this.sensorManager = sensorManager;
        this.handler = handler;
    }

    @Override
    public void setSensorsCallback(SensorsContract.SensorsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without either sensor no azimuth can be computed, so nothing is registered and the
        // callback, which must already be set, is told.
        if (magnetometer == null || accelerometer == null) {
            callback.onSensorsNotFound();
            return;
        }
        int rate = energySavingMode ? SensorManager.SENSOR_DELAY_NORMAL : SensorManager.SENSOR_DELAY_GAME;
        sensorManager.registerListener(this, magnetometer, rate, handler);
        sensorManager.registerListener(this, accelerometer, rate, handler);
        Sensor linearAcceleration = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        if (linearAcceleration != null) {
            sensorManager.registerListener(this, linearAcceleration, rate, handler);
        }
    }

    @Override
    public void stop() {
        sensorManager.unregisterListener(this);
        hasGravity = false;
        hasGeomagnetic = false;
    }

    @Override
    public void setEnergySavingMode(boolean energySavingMode) {
        this.energySavingMode = energySavingMode;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Read into a local once, so a null set from another thread between the check and the
        // calls can't cause a null dereference.
        SensorsContract.SensorsCallback callback = this.callback;
        if (callback == null) {
            return;
        }
        float[] v = event.values;
        switch (event.sensor.getType()) {
            case Sensor.TYPE_LINEAR_ACCELERATION:
                callback.onLinearAccelerationChange(v[0], v[1], v[2]);
                return;
            case Sensor.TYPE_ACCELEROMETER:
                System.arraycopy(v, 0, gravity, 0, 3);
                hasGravity = true;
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                System.arraycopy(v, 0, geomagnetic, 0, 3);
                hasGeomagnetic = true;
                // Passes the squared strength x²+y²+z², leaving the square root to the receiver:
                // readings of 30, 40 and 0 give 2500.
                callback.onMagneticFieldChange(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
                break;
            default:
                return;
        }
        if (hasGravity && hasGeomagnetic
                && SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotationMatrix, orientation);
            // orientation holds radians from -π to π for azimuth, so π/2 becomes 90°.
            callback.onRotationChange((float) Math.toDegrees(orientation[0]),
                    (float) Math.toDegrees(orientation[1]), (float) Math.toDegrees(orientation[2]));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        SensorsContract.SensorsCallback callback = this.callback;
        if (callback != null && sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            callback.onAccuracyChanged(accuracy);
        }
    }
}
