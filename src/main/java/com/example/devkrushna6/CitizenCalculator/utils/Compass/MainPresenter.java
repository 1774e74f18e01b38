/*
 * Binding keeps the screen on, turns simple mode off, sets this object as the sensors' callback
 * and starts the sensors; unbinding undoes these steps. Each reading is wrapped in a Runnable and
 * posted to the main looper, where it runs only if a view is still bound.
 */
package com.example.devkrushna6.CitizenCalculator.utils.Compass;

import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Passes the sensor readings, which arrive on the sensor thread, to the bound view on the main
 * thread.
 */
public class MainPresenter implements MainContract.UserActionsListener, SensorsContract.SensorsCallback {

    private final SensorsContract.Sensors sensors;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MainContract.View view;

    public MainPresenter(SensorsContract.Sensors sensors) {
        this.sensors = sensors;
    }

    @Override
    public void bindView(MainContract.View view) {
        this.view = view;
        view.keepScreenOn(true);
        view.showSimpleMode(false);
        sensors.setSensorsCallback(this);
        sensors.start();
    }

    @Override
    public void unbindView() {
        sensors.stop();
        sensors.setSensorsCallback(null);
        view = null;
        // Drops updates that are already queued, so none of them reaches the view after unbind.
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void post(Runnable update) {
        mainHandler.post(() -> {
            // Checked when the Runnable runs rather than when it is posted, because unbindView can
            // clear the view in between.
            if (view != null) {
                update.run();
            }
        });
    }

    @Override
    public void onLinearAccelerationChange(float x, float y, float z) {
        post(() -> view.updateLinearAcceleration(x, y));
    }

    @Override
    public void onRotationChange(float azimuth, float pitch, float roll) {
        post(() -> {
            view.updateRotation(azimuth);
            view.updateOrientation(roll, pitch);
        });
    }

    @Override
    public void onMagneticFieldChange(float magnitudeSquared) {
        // The sensors send the squared strength, so 2500 becomes 50.
        post(() -> view.updateMagneticField((float) Math.sqrt(magnitudeSquared)));
    }

    @Override
    public void onAccuracyChanged(int accuracy) {
        post(() -> {
            view.updateAccuracy(accuracy);
            // SENSOR_STATUS_ACCURACY_LOW is 1, so unreliable (0) and lower statuses also raise the
            // alert, while medium and high hide it.
            if (accuracy <= SensorManager.SENSOR_STATUS_ACCURACY_LOW) {
                view.alertPoorAccuracy();
            } else {
                view.hideAlertPoorAccuracy();
            }
        });
    }

    @Override
    public void onSensorsNotFound() {
        post(() -> view.showSensorsNotFound());
    }
}
