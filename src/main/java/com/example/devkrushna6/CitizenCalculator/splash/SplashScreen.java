/*
 * Launch screen that hides the system bars and then chooses how to reach the next screen. Premium
 * users and offline users go straight on, while everyone else first goes through a Google UMP
 * consent update. Both consent callbacks and an early canRequestAds check lead into initializeAd,
 * and an AtomicBoolean lets it run only once. initializeAd counts launches in Preference and
 * fetches a launcher interstitial only on the matching count. Every route ends in startActivity,
 * which opens the theme picker or the home screen and then drops the ad manager.
 */
package com.example.devkrushna6.CitizenCalculator.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.Activity.HomeActivity;
import com.example.devkrushna6.CitizenCalculator.Activity.ThemeActivity;
import com.example.devkrushna6.CitizenCalculator.Application.CalApplication;
import com.example.devkrushna6.CitizenCalculator.utils.Global;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.ralrirex.googlead.LauncherInterstitialAdManager;
import com.ralrirex.googlead.PremiumPref;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("CustomSplashScreen")
public class SplashScreen extends AppCompatActivity {

    /**
     * Immersive-sticky full screen: the status and navigation bars are hidden, content is laid out
     * as if they were absent so it does not jump, and bars that are swiped in hide again on their
     * own.
     */
    @SuppressLint("InlinedApi")
    private static final int UI_OPTIONS =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LOW_PROFILE;
    /**
     * Set by the first initializeAd call, because both the synchronous consent check and the
     * asynchronous consent callbacks can reach it.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    public LauncherInterstitialAdManager launcherInterstitialAdManager;
    private PremiumPref premiumPref;
    public Preference preference;
    private ConsentInformation consentInformation;

    private void hideSystemUI() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        getWindow().getDecorView().setSystemUiVisibility(UI_OPTIONS);
    }

    private void initializeAd() {
        // getAndSet returns the previous value, so only the first caller goes on; later calls
        // return without touching the launch counter or loading again.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        ((CalApplication) getApplicationContext()).loadAd();
        // Launch counter: with Global.splashAdCnt at 2, stored values 0 and 1 are incremented and
        // go straight on, and at 2 an interstitial is fetched and the counter reset to 0, so one
        // launch in three tries an ad.
        if (preference.getInteger("splashAdCnt") == Global.splashAdCnt) {
            // The manager runs this callback. It shows the ad and, once that finishes, calls
            // showAdIfAvailable again with startActivity as its completion, or calls startActivity
            // directly if releaseAd has already cleared the field.
            launcherInterstitialAdManager = new LauncherInterstitialAdManager(this, () -> launcherInterstitialAdManager.showAdIfAvailable(SplashScreen.this, () -> {
                if (launcherInterstitialAdManager != null) {
                    launcherInterstitialAdManager.showAdIfAvailable(this, this::startActivity);
                } else {
                    startActivity();
                }
            }));
            launcherInterstitialAdManager.fetchAd();
            // The counter is reset before the ad arrives, so it restarts whether or not the fetch
            // succeeds.
            preference.setInteger("splashAdCnt", 0);
        } else {
            preference.setInteger("splashAdCnt", preference.getInteger("splashAdCnt") + 1);
            startActivity();
        }
    }

    private void requestConsentForm() {
        try {
            ConsentRequestParameters params = new ConsentRequestParameters
                    .Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build();
            // Initialize a Consent Information instance
            consentInformation = UserMessagingPlatform.getConsentInformation(this);
            // The update is asynchronous; the form callback and a request error run initializeAd
            // if ads may be requested, else go on to the app without ads.
            consentInformation.requestConsentInfoUpdate(
                    this,
                    params,
                    () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this,
                            loadAndShowError -> {
                                // Consent gathering failed.
                                if (loadAndShowError != null) {
                                    Log.w("TAG", String.format("%s: %s",
                                            loadAndShowError.getErrorCode(),
                                            loadAndShowError.getMessage()));
                                }

                                // Consent has been gathered.
                                if (consentInformation.canRequestAds()) {
                                    initializeAd();
                                } else {
                                    startActivity();
                                }
                            }
                    ),
                    requestConsentError -> {
                        // Consent gathering failed.
                        Log.w("TAG", String.format("%s: %s",
                                requestConsentError.getErrorCode(),
                                requestConsentError.getMessage()));
                        // Even after an update error, consent stored from an earlier session may
                        // still allow ads.
                        if (consentInformation.canRequestAds()) {
                            initializeAd();
                        } else {
                            startActivity();
                        }
                    });

            // Check if you can initialize the Google Mobile Ads SDK in parallel
            // while checking for new consent information. Consent obtained in
            // the previous session can be used to request ads.
            if (consentInformation.canRequestAds()) {
                initializeAd();
            }
        } catch (Exception e) {
            // Any exception while building the request or starting the update falls back to
            // initializing ads; the AtomicBoolean makes this do nothing if the earlier check
            // already ran it.
            initializeAd();
        }
    }

    /**
     * Called by startActivity after the next screen is launched; once the field is null, the ad
     * completion path calls startActivity directly.
     */
    public void releaseAd() {
        if (launcherInterstitialAdManager != null) {
            launcherInterstitialAdManager.stopHandler();
            launcherInterstitialAdManager = null;
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        final Window window = getWindow();
        // Requests a 32-bit RGBA surface for the window once it is attached.
        window.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Ending the process as well means no pending consent or ad callback can open the next
        // screen after back is pressed.
        System.exit(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        preference = new Preference(this);
        premiumPref = new PremiumPref(this);
        hideSystemUI();

        // Hides the bars again whenever the system reports that the full-screen flag has been
        // cleared.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                hideSystemUI();
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, so the splash
            // can cover the area under the bars.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Let the content extend into the display cutout area on the short edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // Check is user purchese the app or not if yes then not show the ads
        if (!premiumPref.isPremiumUser()) {
            // Check for internet connection if yes then request consent form
            if (Global.isNetworkAvailable(this)) {
                requestConsentForm();
            } else {
                // If not connected to Internet, just start the new Activity.
                ((CalApplication) getApplicationContext()).loadAd();
                startActivity();
            }
        } else {
            ((CalApplication) getApplicationContext()).loadAd();
            startActivity();

        }
    }

    public void startActivity() {
        // isNewUser defaults to true, so a device with nothing stored opens ThemeActivity first;
        // every other user goes to HomeActivity.
        if (preference.getBoolean("isNewUser", true)) {
            Intent intent = new Intent(SplashScreen.this, ThemeActivity.class);
            intent.putExtra("fromSetting", false);
            startActivity(intent);
        } else {
            startActivity(new Intent(SplashScreen.this, HomeActivity.class));
        }
        releaseAd();
    }
}
