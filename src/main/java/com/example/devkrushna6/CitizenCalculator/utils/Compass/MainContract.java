/*
 * Declares the screen that the compass presenter drives and the presenter type that binds to it;
 * the presenter calls these methods on the main thread.
 */
package com.example.devkrushna6.CitizenCalculator.utils.Compass;

public interface MainContract {

    /**
     * The compass screen: readings and visibility changes pushed by the presenter.
     */
    interface View extends Contract.View {

        void keepScreenOn(boolean keepOn);

        void showSimpleMode(boolean isSimpleMode);

        void showAccelerationView(boolean isVisible);

        void showOrientationView(boolean isVisible);

        void showMagneticView(boolean isVisible);

        void showMagneticViewSimple(boolean isVisible);

        void showAccuracyView(boolean isVisible);

        void showAccuracyViewSimple(boolean isVisible);

        void showSensorsNotFound();

        /**
         * Azimuth in degrees, -180 to 180.
         */
        void updateRotation(float orientation);

        /**
         * The presenter passes roll as x and pitch as y, both in degrees.
         */
        void updateOrientation(float orientationX, float orientationY);

        /**
         * x and y are in m/s², from the linear acceleration sensor.
         */
        void updateLinearAcceleration(float x, float y);

        void updateMagneticField(float value);

        void updateMagneticFieldSimple(float value);

        /**
         * One of the SensorManager.SENSOR_STATUS_* values.
         */
        void updateAccuracy(int accuracy);

        void updateAccuracySimple(int accuracy);

        /**
         * Called for an accuracy of low or worse; hideAlertPoorAccuracy is called for anything
         * better.
         */
        void alertPoorAccuracy();

        void hideAlertPoorAccuracy();
    }

    interface UserActionsListener extends Contract.UserActionsListener<View> {
    }
}
