/*
 * Separates a sensor source, which its owner starts, stops and switches into energy saving, from a
 * callback that receives acceleration, rotation, magnetic-field and accuracy updates, or news that
 * sensors are missing.
 */
package com.example.devkrushna6.CitizenCalculator.utils.Compass;

public interface SensorsContract {

    interface Sensors {

        void setSensorsCallback(SensorsCallback callback);

        void start();

        void stop();

        void setEnergySavingMode(boolean energySavingMode);

    }

    interface SensorsCallback {

        void onLinearAccelerationChange(float x, float y, float z);

        void onRotationChange(float azimuth, float pitch, float roll);

        void onMagneticFieldChange(float magnitudeSquared);

        void onAccuracyChanged(int accuracy);

        void onSensorsNotFound();
    }

}
