/*
 * Feeds synthetic accelerometer and magnetometer readings to the shadow SensorManager and checks
 * the heading text and the dial rotation the compass screen derives from them. Both sensors must
 * be registered before the activity is built. A second test leaves out the magnetometer and
 * expects an error dialog whose negative button closes the screen.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import com.continuum.citizen.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    private static ShadowSensorManager sensorManager() {
        // This returns the shadow of the application's SensorManager; sensors added to it and
        // events sent through it reach the activity's listeners.
        return Shadows.shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    }

    private static void send(ShadowSensorManager sensors, Sensor sensor, float... values) {
        // Builds one event for the given sensor with the current timestamp and hands it to the
        // shadow manager's registered listeners.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(values).setTimestamp(System.nanoTime()).build());
    }

    @Test
    public void readingsTurnTheDialAndTheBearingText() throws InterruptedException {
        ShadowSensorManager sensors = sensorManager();
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(magnetometer);
        sensors.addSensor(accelerometer);
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        TextView degree = activity.findViewById(R.id.txtDegree);
        View dial = activity.findViewById(R.id.compass_clockface_view);

        // Lying flat, top edge to magnetic north: the field points north and down.
        send(sensors, accelerometer, 0f, 0f, 9.81f);
        // The field's horizontal part lies along +y, the device's top edge, so the heading is 0.
        send(sensors, magnetometer, 0f, 22f, -40f);
        ShadowLooper.idleMainLooper();
        assertEquals("0° N", degree.getText().toString());
        // The dial's rotation is checked within half a degree.
        assertEquals(0f, dial.getRotation(), 0.5f);

        // Turned to the east, north is to the left. The text changes at most every 120 ms.
        Thread.sleep(150);
        // Only the magnetometer is sent again; its horizontal part now lies along -x, to the
        // device's left, so the heading reads 90 degrees.
        send(sensors, magnetometer, -22f, 0f, -40f);
        ShadowLooper.idleMainLooper();
        assertEquals("90° E", degree.getText().toString());
        assertEquals("90° E", ((TextView) activity.findViewById(R.id.txt_direction)).getText().toString());
        // The dial turns by minus the heading, so it reads -90 for 90° E.
        assertEquals(-90f, dial.getRotation(), 0.5f);
    }

    @Test
    public void withoutAMagnetometerTheSensorsNotFoundDialogClosesTheScreen() {
        // Only an accelerometer is registered, so the screen finds no magnetometer.
        sensorManager().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.unable_to_init_sensor), Shadows.shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The negative button finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
