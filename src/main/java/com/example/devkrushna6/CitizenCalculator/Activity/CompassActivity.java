/*
 * Acts as the view half of a presenter design for a compass screen. The presenter from Injector
 * pushes sensor readings and visibility choices into the MainContract.View methods here, which
 * pass them on to the compass, accelerometer, magnetic-field and accuracy widgets. The presenter
 * is bound in onStart and unbound in onStop, so updates arrive only while the screen is visible.
 * onDestroy releases it and closes Injector's tasks. A banner ad is loaded in onCreate and removed
 * on a resume while PremiumPref reports a premium user.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.utils.Compass.AccelerometerView;
import com.example.devkrushna6.CitizenCalculator.utils.Compass.AccuracyView;
import com.example.devkrushna6.CitizenCalculator.utils.Compass.CompassCompoundView;
import com.example.devkrushna6.CitizenCalculator.utils.Compass.Injector;
import com.example.devkrushna6.CitizenCalculator.utils.Compass.MagneticFieldView;
import com.example.devkrushna6.CitizenCalculator.utils.Compass.MainContract;
import com.ralrirex.googlead.BannerAdManager;
import com.ralrirex.googlead.PremiumPref;

public class CompassActivity extends AppCompatActivity implements MainContract.View
{
    private CompassCompoundView compassCompoundView;
    private Injector injector;
    private MainContract.UserActionsListener presenter;
    /**
     * These captions are shown or hidden together with the widgets they label.
     */
    private TextView txtDegree, txtAcceleration, txtOrientation;
    private AccelerometerView linearAccelerationView, orientationView;
    private MagneticFieldView magneticFieldView;
    private AccuracyView accuracyView;

    private PremiumPref premiumPref;
    private FrameLayout adContainerView2;

    @Override
    public void keepScreenOn(boolean keepOn) {
        if (keepOn)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Must run after setContentView. Before that, findViewById finds nothing, and the view methods
     * below would throw on the null fields.
     */
    private void findIds() {
        compassCompoundView = findViewById(R.id.compass_view_compound);
        magneticFieldView = findViewById(R.id.magnetic_field_view);
        accuracyView = findViewById(R.id.accuracy_view);
        // Both accelerometer views share the AccelerometerView class: the first draws orientation
        // and the second draws linear acceleration.
        orientationView = findViewById(R.id.accelerometer_view);
        linearAccelerationView = findViewById(R.id.accelerometer_view2);
        txtAcceleration = findViewById(R.id.txt_acceleration);
        txtOrientation = findViewById(R.id.txt_orientation);
        txtDegree = findViewById(R.id.txtDegree);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        premiumPref = new PremiumPref(CompassActivity.this);

        // Injector exists before the presenter is requested at the end of onCreate, and the
        // presenter must exist before onStart binds to it.
        injector = new Injector(this);

        findIds();

        adContainerView2 = findViewById(R.id.adContainerView2);
        BannerAdManager.loadBanner(CompassActivity.this, adContainerView2);

        presenter = injector.provideMainPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter is released after onStop has unbound it, and then Injector's background
        // tasks are closed.
        injector.releaseMainPresenter();
        injector.closeTasks();
    }

    @Override
    public void onResume() {
        super.onResume();

        // This is checked on every resume, so a user who becomes premium while away sees the
        // banner removed on return. Other users keep the banner loaded in onCreate.
        if (premiumPref.isPremiumUser()) {
            BannerAdManager.removeAds(CompassActivity.this, adContainerView2);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with unbindView in onStop, so sensor callbacks reach this view only between these
        // two calls.
        presenter.bindView(this);
    }

    @Override
    public void onStop() {
        // The null check covers a presenter that was never provided.
        if (presenter != null) {
            presenter.unbindView();
        }
        super.onStop();
    }

    @Override
    public void showAccelerationView(boolean isVisible) {
        // The caption and widget switch together, and GONE also gives up their layout space.
        if (isVisible) {
            txtAcceleration.setVisibility(View.VISIBLE);
            linearAccelerationView.setVisibility(View.VISIBLE);
        } else {
            txtAcceleration.setVisibility(View.GONE);
            linearAccelerationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAccuracyView(boolean isVisible) {
        if (isVisible) {
            accuracyView.setVisibility(View.VISIBLE);
        } else {
            accuracyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String error) {
        // Shows a ready-made message. The overload below takes a string resource id instead.
        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMagneticView(boolean isVisible) {
        if (isVisible) {
            magneticFieldView.setVisibility(View.VISIBLE);
        } else {
            magneticFieldView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrientationView(boolean isVisible) {
        if (isVisible) {
            txtOrientation.setVisibility(View.VISIBLE);
            orientationView.setVisibility(View.VISIBLE);
        } else {
            txtOrientation.setVisibility(View.GONE);
            orientationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSensorsNotFound() {
        // Both the OK button and cancelling the dialog with Back or an outside tap finish the
        // activity, so the screen cannot stay open without its sensors.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(R.string.unable_to_init_sensor)
                .setNegativeButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                }).create();
        dialog.show();
    }

    @Override
    public void showSimpleMode(boolean isSimpleMode) {
        // Simple mode hides the two captions and the magnetic and accuracy widgets. The
        // accelerometer widgets and the compass stay visible and are only told to draw in simple
        // mode.
        linearAccelerationView.setSimpleMode(isSimpleMode);
        orientationView.setSimpleMode(isSimpleMode);
        compassCompoundView.setSimpleMode(isSimpleMode);
        if (isSimpleMode) {
            txtOrientation.setVisibility(View.GONE);
            txtAcceleration.setVisibility(View.GONE);
            magneticFieldView.setVisibility(View.GONE);
            accuracyView.setVisibility(View.GONE);
        } else {
            txtOrientation.setVisibility(View.VISIBLE);
            txtAcceleration.setVisibility(View.VISIBLE);
            magneticFieldView.setVisibility(View.VISIBLE);
            accuracyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void updateAccuracy(int accuracy) {
        accuracyView.updateAccuracyField(accuracy);
    }

    @Override
    public void updateAccuracySimple(int accuracy) {
        String accuracyString = "";
        // SENSOR_STATUS_UNRELIABLE and any value not listed share the unreliable label.
        switch (accuracy) {
            case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
                accuracyString = getResources().getString(R.string.accuracy_low);
                break;
            case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
                accuracyString = getResources().getString(R.string.accuracy_medium);
                break;
            case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
                accuracyString = getResources().getString(R.string.accuracy_high);
                break;
            case SensorManager.SENSOR_STATUS_UNRELIABLE:
            default:
                accuracyString = getResources().getString(R.string.accuracy_unreliable);
                break;
        }

    }

    @Override
    public void updateLinearAcceleration(float x, float y) {
        linearAccelerationView.updateLinearAcceleration(x, y);
    }

    @Override
    public void updateMagneticField(float value) {
        magneticFieldView.updateMagneticField(value);
    }

    @Override
    public void updateMagneticFieldSimple(float value) {
    }

    @Override
    public void updateOrientation(float orientationX, float orientationY) {
        orientationView.updateOrientation(orientationX, orientationY);
    }

    @Override
    public void updateRotation(float orientation) {
        // Folds the heading into 0 to 360 for inputs from -360 upward: -30 becomes 330, and 370
        // becomes 10. Java's % keeps the sign, so values below -360 stay negative.
        orientation = (orientation + 360) % 360;
        // txtDegree is passed in so the compound view writes the degree text itself.
        compassCompoundView.updateRotation(orientation, txtDegree);
    }

    @Override
    public void showError(int stringResId) {
        Toast.makeText(getApplicationContext(), stringResId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void alertPoorAccuracy() {

    }

    @Override
    public void hideAlertPoorAccuracy() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showAccuracyViewSimple(boolean isVisible) {

    }

    @Override
    public void showMagneticViewSimple(boolean isVisible) {

    }

    @Override
    public void showProgress() {

    }

}
