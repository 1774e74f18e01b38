/*
 * Creates the sensor thread and the presenter lazily and hands out the same presenter until it is
 * released; closeTasks ends the thread. A new thread and presenter are built on the next
 * provideMainPresenter only after both releaseMainPresenter and closeTasks have run.
 */
package com.example.devkrushna6.CitizenCalculator.utils.Compass;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * Builds the compass presenter and owns the background thread that the sensors report on.
 */
public class Injector {

    private final Context context;
    private HandlerThread sensorThread;
    private MainPresenter mainPresenter;

    public Injector(Context context) {
        this.context = context;
    }

    public MainContract.UserActionsListener provideMainPresenter() {
        if (mainPresenter == null) {
            if (sensorThread == null) {
                sensorThread = new HandlerThread("compass-sensors");
                sensorThread.start();
            }
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            mainPresenter = new MainPresenter(new CompassSensors(sensorManager, new Handler(sensorThread.getLooper())));
        }
        return mainPresenter;
    }

    public void releaseMainPresenter() {
        mainPresenter = null;
    }

    public void closeTasks() {
        if (sensorThread != null) {
            // quitSafely lets messages that are already due run, then stops the looper.
            sensorThread.quitSafely();
            sensorThread = null;
        }
    }
}
