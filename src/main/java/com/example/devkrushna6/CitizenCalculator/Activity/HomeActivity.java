/*
 * Runs the app's home screen: it hosts the calculator fragment in a navigation drawer and sends
 * drawer taps to the app's other screens. In onCreate it builds a Preference store, seeds
 * first-run defaults, wires the drawer toggle, applies the stored theme and keep-screen flag,
 * looks up the drawer views, installs the fragment and starts a repeating shake on the premium
 * button. Most drawer destinations are opened from a callback passed to the shared interstitial ad
 * manager. A back press either closes the drawer or goes through ratingDialog, which uses a stored
 * counter to choose between a rating dialog and an exit sheet. Results from settings (request 220)
 * and from the subscription launcher feed back into the fragment and the theme.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.unitconverter.MainActivity;
import com.continuum.citizen.calculator.R;
import com.example.cashnotecounter.AmountToWordActivity;
import com.example.cashnotecounter.CashCountMainActivity;
import com.example.currencyconverter.CurrencyMainActivity;
import com.example.devkrushna6.CitizenCalculator.Application.CalApplication;
import com.example.devkrushna6.CitizenCalculator.BetterActivityResult.BetterActivityResult;
import com.example.devkrushna6.CitizenCalculator.fragment.FragmentCalculator;
import com.example.devkrushna6.CitizenCalculator.utils.Global;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralrirex.googlead.AdUtil;
import com.ralrirex.googlead.GoogleNativeAdManager;
import com.ralrirex.googlead.GoogleNativeAdView;
import com.ralrirex.googlead.InterstitialAdManager;
import com.ralrirex.googlead.NetworkChangeReceiver;

import java.util.Objects;
import java.util.Random;

/**
 * Activity-level state is shared across onCreate, the drawer click handler, the dialogs and the
 * result callbacks, so most fields are only valid after onCreate has reached the step that assigns
 * them.
 */
public class HomeActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    /**
     * Drawer rows looked up in findByIdSet; settingLayout, unitConvertLayout and currencyConLayout
     * are stored but their clicks are routed through NavItemClick by view id.
     */
    public LinearLayout settingLayout, removeAdLayout, unitConvertLayout,
            currencyConLayout;
    /**
     * Points at the most recent fragment created by changeFragment; each call replaces it, and
     * onActivityResult and the subscription callbacks call into whichever instance is current,
     * checking it for null first.
     */
    private FragmentCalculator fragmentCalculator;
    public SwitchCompat noAdSwitch;
    /**
     * Created early in onCreate and used for theme, no-ads, first-run, rating and GST flags; it
     * must exist before applyTheme, findByIdSet and firstTimeLoad run.
     */
    public Preference pref;
    public InterstitialAdManager interstitialAdManager;
    /**
     * A second Preference instance created after applyTheme; applyKeepScreenOption and the notes
     * password check read through this one, so it must be assigned before those run.
     */
    private Preference preference;
    /**
     * Raw SharedPreferences opened by name in onCreate, separate from the Preference wrapper.
     */
    private SharedPreferences prefs;
    /**
     * Built in a field initializer so the result launcher is registered while the activity is
     * being constructed, ahead of onCreate; both subscription entry points launch through it and
     * get the result in a callback instead of in onActivityResult.
     */
    private final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    /**
     * Cached copy of the stored "NoAds" flag; toggleNoAds re-reads the stored value and does not
     * rely on this cache.
     */
    private boolean noAd = false;
    private RelativeLayout premiumTop;
    /**
     * Guard for startBlinkingAnimation; the animator listener sets it on start and clears it on
     * end, and setBlinking can set it from outside.
     */
    private boolean isBlinking = false;
    /**
     * Posts the self-repeating shake task; onDestroy clears everything it has queued.
     */
    private Handler handler;

    /**
     * Each call builds a new FragmentCalculator and replaces whatever is in home_container. A
     * freshly constructed fragment has not been added yet, so isVisible returns false and the
     * transaction runs on every call. Any failure is printed and leaves the previous fragment in
     * place.
     */
    private void changeFragment() {
        try {
            fragmentCalculator = new FragmentCalculator();
            if (!fragmentCalculator.isVisible()) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_container, fragmentCalculator);
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the drawer controls and wires the no-ads toggle. It reads pref, so it must run
     * after pref is created in onCreate. If a lookup or read throws, the steps after it are
     * skipped and the affected fields stay null.
     */
    private void findByIdSet() {
        try {
            premiumTop = findViewById(R.id.premiumTop);
            settingLayout = findViewById(R.id.loutSetting);
            removeAdLayout = findViewById(R.id.lout_RemoveAd);
            noAdSwitch = findViewById(R.id.switchNoAd);
            unitConvertLayout = findViewById(R.id.loutUnitConvert);
            currencyConLayout = findViewById(R.id.loutCurrencyCon);

            // Shows the stored flag on the switch before any listener is attached, so the first
            // tap flips from the state the user sees.
            noAd = pref.getBoolean("NoAds", false);
            noAdSwitch.setChecked(noAd);

            // The row and the switch both call toggleNoAds, so tapping either flips the same
            // stored flag.
            removeAdLayout.setOnClickListener(v2 -> toggleNoAds());
            noAdSwitch.setOnClickListener(v2 -> toggleNoAds());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * nextInt(5) yields 0 to 4, so adding 1 gives a value from 1 to 5 inclusive.
     */
    private int getRandomNumber() {
        return new Random().nextInt(5) + 1;
    }

    /**
     * Returns false when there is no active network, or when one exists but is not connected; it
     * returns true only for a connected active network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Starts an endlessly repeating value animation from 1 to 1.15 and back over 650 ms per cycle.
     * It returns at once if isBlinking is already set, so a second call does not stack another
     * animator. Because the repeat count is INFINITE, the end listener only clears the flag once
     * the animator is ended or cancelled.
     */
    private void startBlinkingAnimation() {
        if (isBlinking) return;

        final ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.15f, 1f);
        animator.setDuration(650L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isBlinking = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isBlinking = false;
            }
        });

        animator.start();
    }

    /**
     * Colors the toolbar and status bar from the stored theme id. The light theme uses a black
     * title and the dark menu icon, while black, gold and wood use a white title and the white
     * icon. The stored value is read again for each comparison. An id that matches none of the
     * four constants leaves the toolbar and status bar unchanged.
     */
    public void applyTheme() {
        try {

            if (pref.getInteger(Global.THEME_PREF_KEY, Global.THEME_DEFAULT) == Global.THEME_LIGHT) {
                toolbar.setBackgroundColor(getResources().getColor(R.color.action_bar_light));
                toolbar.setTitleTextColor(getResources().getColor(com.example.cashnotecounter.R.color.black));
                toolbar.setNavigationIcon(com.example.devkrushna6.Calculator.R.drawable.ic_action_menu);
                Window window = this.getWindow();
                // The window must draw system bar backgrounds for setStatusBarColor on the next
                // line to have any visible effect; the same pair is repeated in each branch.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.action_bar_light));


            } else if (pref.getInteger(Global.THEME_PREF_KEY, Global.THEME_DEFAULT) == Global.THEME_BLACK) {

                toolbar.setBackgroundColor(getResources().getColor(R.color.center_display_black));
                toolbar.setTitleTextColor(getResources().getColor(com.app.unitconverter.R.color.white));
                toolbar.setNavigationIcon(com.example.devkrushna6.Calculator.R.drawable.ic_action_menu_white);
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.center_display_black));

            } else if (pref.getInteger(Global.THEME_PREF_KEY, Global.THEME_DEFAULT) == Global.THEME_GOLD) {

                toolbar.setBackgroundColor(getResources().getColor(R.color.center_display_gold));
                toolbar.setTitleTextColor(getResources().getColor(com.app.unitconverter.R.color.white));
                toolbar.setNavigationIcon(com.example.devkrushna6.Calculator.R.drawable.ic_action_menu_white);
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.center_display_gold));


            } else if (pref.getInteger(Global.THEME_PREF_KEY, Global.THEME_DEFAULT) == Global.THEME_WOOD) {

                toolbar.setBackgroundColor(getResources().getColor(R.color.center_display_wood));
                toolbar.setTitleTextColor(getResources().getColor(com.app.unitconverter.R.color.white));
                toolbar.setNavigationIcon(com.example.devkrushna6.Calculator.R.drawable.ic_action_menu_white);
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.center_display_wood));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the persisted "NoAds" flag and mirrors it on the switch. It reads the stored value
     * instead of the cached field, so the row and the switch stay consistent no matter which was
     * tapped last. For example, a stored true writes false and unchecks the switch.
     */
    public void toggleNoAds() {
        try {
            noAd = pref.getBoolean("NoAds", false);
            if (noAd) {
                pref.setBoolean("NoAds", false);
                noAdSwitch.setChecked(false);
            } else {
                pref.setBoolean("NoAds", true);
                noAdSwitch.setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds or clears FLAG_KEEP_SCREEN_ON from the "KeepScreenOption" flag, which defaults to true
     * when unset. It runs from onCreate and again from onResume, so a change made in another
     * screen takes effect on return. Any exception, such as preference not yet being assigned, is
     * ignored and leaves the window flags as they were.
     */
    public void applyKeepScreenOption() {
        try {
            boolean keepScreen = preference.getBoolean("KeepScreenOption", true);
            if (keepScreen) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Dispatches a drawer tap by the view's id. Feature screens are started from the callback
     * handed to showAdIfAvailable along with the shared menu ad-count key, so the navigation
     * happens when the ad manager invokes that callback. An id that matches no case does nothing
     * except close the drawer at the end.
     */
    public void NavItemClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.loutSetting:
                    // Request code 220 is matched in onActivityResult, together with result code
                    // 111, to rebuild the fragment and theme after settings.
                    startActivityForResult(new Intent(this, SettingsActivity.class), 220);
                    drawerLayout.closeDrawer(GravityCompat.START);
                    break;
                case R.id.lout_Privacy_Policy:
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    // Opens the policy address from a string resource in whatever app handles
                    // ACTION_VIEW for it.
                    browserIntent.setData(Uri.parse(getResources().getString(R.string.policy_url)));
                    startActivity(browserIntent);
                    break;
                case R.id.loutUnitConvert: {
                    interstitialAdManager.showAdIfAvailable(this, true, AdUtil.MENU_ADSCNT_PREF, AdUtil.AdClickCntForMENU,
                            () -> {
                                Intent moduleIntent = new Intent(HomeActivity.this, MainActivity.class);
                                // Each module screen gets the banner id string through the
                                // "bannerId" extra.
                                moduleIntent.putExtra("bannerId", getString(com.app.unitconverter.R.string.banner));
                                startActivity(moduleIntent);
                            });
                    break;
                }
                case R.id.loutCurrencyCon: {
                    interstitialAdManager.showAdIfAvailable(this, true, AdUtil.MENU_ADSCNT_PREF, AdUtil.AdClickCntForMENU,
                            () -> {
                                Intent moduleIntent = new Intent(HomeActivity.this, CurrencyMainActivity.class);
                                moduleIntent.putExtra("bannerId", getString(com.app.unitconverter.R.string.banner));
                                startActivity(moduleIntent);
                            });
                    break;
                }
                case R.id.lout_Share:
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    // The shared text is the menu_share_link resource with the app's package id
                    // appended.
                    share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.menu_share_link) + "com.continuum.citizen.calculator");
                    startActivity(Intent.createChooser(share, "Share link using"));
                    break;
                case R.id.lout_RateUs:
                    dialogRattingForDrawer();
                    break;
                case R.id.lout_MoreApp:
                    try {
                        // Tries the store app's URI scheme first; if no activity handles it, the
                        // ActivityNotFoundException path opens the same developer search over http
                        // instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.dev_name))));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + getString(R.string.dev_name))));
                    }
                    break;
                case R.id.loutCashNoteCounter: {
                    interstitialAdManager.showAdIfAvailable(this, true, AdUtil.MENU_ADSCNT_PREF, AdUtil.AdClickCntForMENU,
                            () -> {
                                Intent moduleIntent = new Intent(HomeActivity.this, CashCountMainActivity.class);
                                moduleIntent.putExtra("bannerId", getString(com.app.unitconverter.R.string.banner));
                                startActivity(moduleIntent);
                            });
                    break;
                }
                case R.id.loutAmountWord: {
                    interstitialAdManager.showAdIfAvailable(this, true, AdUtil.MENU_ADSCNT_PREF, AdUtil.AdClickCntForMENU,
                            () -> {
                                Intent moduleIntent = new Intent(HomeActivity.this, AmountToWordActivity.class);
                                moduleIntent.putExtra("bannerId", getString(com.app.unitconverter.R.string.banner));
                                // Besides the banner id, this screen also gets the share-link
                                // prefix and the app's package id as extras.
                                moduleIntent.putExtra("menulink", getString(R.string.menu_share_link));
                                moduleIntent.putExtra("configId", "com.continuum.citizen.calculator");
                                startActivity(moduleIntent);
                            });
                    break;
                }
                case R.id.lout_notes: {
                    interstitialAdManager.showAdIfAvailable(this, true, AdUtil.MENU_ADSCNT_PREF, AdUtil.AdClickCntForMENU,
                            () -> {
                                drawerLayout.closeDrawer(GravityCompat.START);
                                // The password screen is used only when the password option is on
                                // and a stored password exists; otherwise the notes list opens
                                // directly.
                                if (preference.isSetPasswordOnNotepad() &&
                                        preference.getNotepadPassword() != null) {
                                    Intent intent = new Intent(this, ActPassword.class);
                                    intent.putExtra("flag", ActPassword.PASSWORD);
                                    startActivity(intent);
                                } else
                                    startActivity(new Intent(this, ActNotepadList.class));
                            });
                    break;
                }
                case R.id.loutHistory: {
                    interstitialAdManager.showAdIfAvailable(this, true, AdUtil.MENU_ADSCNT_PREF, AdUtil.AdClickCntForMENU,
                            () -> startActivity(new Intent(HomeActivity.this, CurrentHistoryActivity.class)));
                    break;
                }
                case R.id.lout_AgeCalculator: {
                    interstitialAdManager.showAdIfAvailable(this, true, AdUtil.MENU_ADSCNT_PREF, AdUtil.AdClickCntForMENU,
                            () -> startActivity(new Intent(HomeActivity.this, AgeCalculator.class)));
                    break;
                }
                case R.id.lout_QrCode: {
                    interstitialAdManager.showAdIfAvailable(this, true, AdUtil.MENU_ADSCNT_PREF, AdUtil.AdClickCntForMENU,
                            () -> startActivity(new Intent(HomeActivity.this, ScannerActivity.class)));
                    break;
                }
                case R.id.lout_WorldClock: {
                    interstitialAdManager.showAdIfAvailable(this, true, AdUtil.MENU_ADSCNT_PREF, AdUtil.AdClickCntForMENU,
                            () -> startActivity(new Intent(HomeActivity.this, WorldClockActivity.class)));
                    break;
                }
                case R.id.lout_Compass: {
                    interstitialAdManager.showAdIfAvailable(this, true, AdUtil.MENU_ADSCNT_PREF, AdUtil.AdClickCntForMENU,
                            () -> startActivity(new Intent(HomeActivity.this, CompassActivity.class)));
                    break;
                }
                case R.id.RemoveAds:
                    drawerLayout.closeDrawer(GravityCompat.START);
                    Intent intent = new Intent(this, SubscriptionActivity.class);
                    // A RESULT_OK from the subscription screen calls premiumBuy on the current
                    // fragment; the null check covers a fragment that was never created.
                    activityLauncher.launch(intent, result -> {
                        if (result.getResultCode() == RESULT_OK) {
                            if (fragmentCalculator != null) {
                                fragmentCalculator.premiumBuy();
                            }
                        }
                    });
                    break;
            }

            // Runs after every case, including ids that match none. For the ad-gated cases it runs
            // as soon as showAdIfAvailable returns.
            closeDrawer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the drawer by id instead of using the field, and closes it only when it is open, so
     * calling it with the drawer already closed is harmless.
     */
    public void closeDrawer() {
        try {
            DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

            if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START))
                drawerLayout.closeDrawer(Gravity.START);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rating dialog shown from the back-press path. Four or five stars relabel the confirm button
     * to the "now" text and lead to the store, while one to three stars lead to a feedback email.
     * A store visit or cancel also finishes the activity, whereas the close row only dismisses the
     * dialog. Unlike the drawer version, this one records "ratingGiven" so later back presses skip
     * straight to the exit sheet.
     */
    public void dialogBox() {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.rate_d);
            try {
                // getWindow can return null, which is caught here so the dialog still shows with
                // its default background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (NullPointerException e) {
                e.printStackTrace();
            }


            final RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
            final RelativeLayout okay = dialog.findViewById(R.id.okay);
            RelativeLayout share = dialog.findViewById(R.id.share);
            final TextView okayText = dialog.findViewById(R.id.okayText);
            TextView cancel = dialog.findViewById(R.id.cancel);
            LinearLayout loutClose = dialog.findViewById(R.id.loutClose);
            loutClose.setOnClickListener(v -> dialog.dismiss());


            // Single-element array so the lambdas can update the chosen star count; 0 means no
            // star has been picked yet.
            final int[] stars = {0};

            ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {

                // The cast truncates, so a reported 3.5 stores 3 but still passes the rating > 3
                // test and shows the "now" label; 0.5 stores 0 and triggers the pick-a-star toast.
                stars[0] = (int) rating;

                if (rating > 3) {

                    okayText.setText(R.string.now);
                } else {
                    okayText.setText(R.string.feedback);
                }
            });

            okay.setOnClickListener(v -> {
                if (stars[0] == 0) {
                    Toast.makeText(HomeActivity.this, "Please select star between 1 to 5", Toast.LENGTH_SHORT).show();
                } else {
                    // The branch is chosen by comparing the button's current label with the "now"
                    // string, not by the stored star count.
                    if (okayText.getText().toString().equals(getResources().getString(R.string.now))) {
                        // The flag is saved only when a connected network is found; offline, the
                        // store is still opened but the rating prompt can return on a later back
                        // press.
                        if (isNetworkAvailable(HomeActivity.this))
                            pref.setBoolean("ratingGiven", true);
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.continuum.citizen.calculator")));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.menu_share_link) + "com.continuum.citizen.calculator")));
                        }
                        dialog.dismiss();
                        // Closing the activity after sending the user to the store ends the
                        // back-press flow, and the finish override below also releases native ads.
                        finish();
                    } else {
                        String subject = getResources().getString(com.app.unitconverter.R.string.app_name);
                        try {
                            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                            emailIntent.setType("text/email");
                            // Targets one mail app's package first. If that app is absent,
                            // starting the activity throws, and the catch repeats the intent
                            // without a package so any mail-capable app can take it.
                            emailIntent.setPackage("com.google.android.gm");
                            emailIntent.putExtra(Intent.EXTRA_EMAIL,
                                    new String[]{getString(R.string.company_email)});
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject + " Feedback");
                            // The body starts with three blank lines for the user's text, followed
                            // by device details from Global.
                            emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n" + Global.getDeviceDetails(this));
                            startActivity(emailIntent);
                        } catch (Exception e) {
                            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                            emailIntent.setType("text/email");
                            emailIntent.putExtra(Intent.EXTRA_EMAIL,
                                    new String[]{getString(R.string.company_email)});
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject + " Feedback");
                            emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n" +  Global.getDeviceDetails(this));
                            startActivity(emailIntent);
                        }
                        dialog.dismiss();
                    }
                }

            });

            share.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.menu_share_link) + "com.continuum.citizen.calculator");
                    startActivity(Intent.createChooser(share, getResources().getString(R.string.share_link_using)));
                }
            });

            // Cancel also exits the activity, because this dialog is reached through a back press.
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same layout and flow as dialogBox, opened from the drawer's rate row. This version never
     * writes "ratingGiven", so it does not change what ratingDialog shows on later back presses.
     * Its rate and cancel paths still finish the activity.
     */
    public void dialogRattingForDrawer() {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.rate_d);
            try {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (NullPointerException e) {
                e.printStackTrace();
            }


            final RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
            final RelativeLayout okay = dialog.findViewById(R.id.okay);
            RelativeLayout share = dialog.findViewById(R.id.share);
            final TextView okayText = dialog.findViewById(R.id.okayText);
            TextView cancel = dialog.findViewById(R.id.cancel);
            LinearLayout loutClose = dialog.findViewById(R.id.loutClose);
            loutClose.setOnClickListener(v -> dialog.dismiss());


            final int[] stars = {0};

            ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {

                // Truncating cast, as in dialogBox: a fractional rating above 3 still selects the
                // store path.
                stars[0] = (int) rating;

                if (rating > 3) {

                    okayText.setText(R.string.now);
                } else {
                    okayText.setText(R.string.feedback);
                }
            });

            okay.setOnClickListener(v -> {
                if (stars[0] == 0) {
                    Toast.makeText(HomeActivity.this, "Please select star between 1 to 5", Toast.LENGTH_SHORT).show();
                } else {
                    if (okayText.getText().toString().equals(getResources().getString(R.string.now))) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.continuum.citizen.calculator")));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.menu_share_link) + "com.continuum.citizen.calculator")));
                        }
                        dialog.dismiss();
                        finish();
                    } else {
                        String subject = getResources().getString(com.app.unitconverter.R.string.app_name);
                        try {
                            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                            emailIntent.setType("text/email");
                            emailIntent.setPackage("com.google.android.gm");
                            emailIntent.putExtra(Intent.EXTRA_EMAIL,
                                    new String[]{getString(R.string.company_email)});
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject + " Feedback");
                            emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n" + Global.getDeviceDetails(this));
                            startActivity(emailIntent);
                        } catch (Exception e) {
                            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                            emailIntent.setType("text/email");
                            emailIntent.putExtra(Intent.EXTRA_EMAIL,
                                    new String[]{getString(R.string.company_email)});
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject + " Feedback");
                            emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n" + Global.getDeviceDetails(this));
                            startActivity(emailIntent);
                        }
                        dialog.dismiss();
                    }
                }

            });

            share.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.menu_share_link) + "com.continuum.citizen.calculator");
                    startActivity(Intent.createChooser(share, getResources().getString(R.string.share_link_using)));
                }
            });

            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When NetworkChangeReceiver reports the device online, shows a bottom sheet with a
     * confirm-exit button and a native ad; otherwise the given activity finishes immediately. The
     * confirm button dismisses the sheet before finishing, so the sheet is not left attached to a
     * finishing activity.
     */
    public void exitDialog(Activity activity) {
        if (NetworkChangeReceiver.isOnline(activity)) {
            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
            View sheetView = LayoutInflater.from(activity).inflate(R.layout.dialog_exit,
                    null);
            mBottomSheetDialog.setContentView(sheetView);
            mBottomSheetDialog.show();
            RelativeLayout relconfirm = sheetView.findViewById(R.id.rlConfirmExit);
            relconfirm.setOnClickListener(view -> {
                mBottomSheetDialog.dismiss();
                activity.finish();
            });

            GoogleNativeAdView googleNativeAdView = sheetView.findViewById(R.id.adView);
            googleNativeAdView.setAdsBackgroundcolor(com.app.unitconverter.R.color.white);

            // The ad view is filled from the ad currently held by the shared native ad manager.
            googleNativeAdView.setNativeAdLoader(this,
                    GoogleNativeAdManager.getInstacenative().getNativeAd(), 3, false);
            googleNativeAdView.show();
        } else
            activity.finish();
    }

    /**
     * Every exit path, whether confirm, rating, cancel or offline back press, ends here, so the
     * shared native ads are destroyed after the activity is told to finish.
     */
    @Override
    public void finish() {
        super.finish();
        GoogleNativeAdManager.getInstacenative().destroyAds(true);
    }

    /**
     * Seeds the currency converter's stored defaults on the first run only. The "isFirst" flag is
     * set to true once seeding happens, so later launches skip the block and keep any values the
     * user changed.
     */
    public void firstTimeLoad() {
        boolean isFirst;
        isFirst = pref.getBoolean("isFirst");
        if (!isFirst) {
            pref.setBoolean("isFirst", true);
            pref.setString("FromCountry", "USD");
            pref.setString("ToCountry", "INR");
            pref.setInteger("FROm", 236);
            pref.setInteger("To", 101);
            pref.setString("From_rate", "1");
            pref.setString("To_rate", "74.28");
            pref.setString("time", "Fri, 31 Dec 2021 12:15:57");
            pref.setString("one_rate", "74.28");
        }
    }

    /**
     * After settings returns code 111 for request 220, the fragment and theme are rebuilt. The GST
     * option, which defaults to true, is then applied to whichever fragment is current for any
     * result delivered here. INVISIBLE hides the GST views but keeps their layout space.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 220 && resultCode == 111) {
                // changeFragment reassigns fragmentCalculator, so the GST visibility call below
                // reaches the new instance.
                changeFragment();
                applyTheme();
            }

            if (pref.getBoolean("GstOption", true)) {
                if (fragmentCalculator != null) fragmentCalculator.updateGSTVisibility(View.VISIBLE);

            } else {
                if (fragmentCalculator != null) fragmentCalculator.updateGSTVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not call the superclass, so back never closes the activity directly. It closes the open
     * drawer, or hands off to ratingDialog, whose dialogs decide whether to finish.
     */
    @Override
    public void onBackPressed() {
        try {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            } else {
                ratingDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setup order matters. pref must exist before firstTimeLoad, applyTheme and findByIdSet;
     * toolbar before applyTheme; preference before applyKeepScreenOption; and premiumTop, which
     * findByIdSet sets, before the click listener and the shake task. The ad manager is fetched
     * outside the try, so the application object must be a CalApplication. Inside the try, a
     * failure skips every later step.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        interstitialAdManager = ((CalApplication) getApplicationContext()).getInterstitialAdManager();

        try {
            prefs = getSharedPreferences("com.continuum.citizen.calculator", Context.MODE_PRIVATE);
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            // requireNonNull throws if no support action bar was set, which would skip the rest of
            // the setup through the catch below.
            Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(com.app.unitconverter.R.string.app_name));

            pref = new Preference(this);
            boolean isFirstTime = pref.getBoolean("isFirst", false);

            firstTimeLoad();

            drawerLayout = findViewById(R.id.drawer_layout);
            this.drawerLayout = findViewById(R.id.drawer_layout);

            ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                    this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

            this.drawerLayout.addDrawerListener(drawerToggle);
            // Brings the toolbar's drawer indicator in line with the drawer's current open or
            // closed state.
            drawerToggle.syncState();

            applyTheme();
            // Flattens the toolbar's shadow; View elevation needs API 21, which the method's
            // annotation covers.
            toolbar.setElevation(0);
            preference = new Preference(this);


            applyKeepScreenOption();
            findByIdSet();
            changeFragment();

            // Shakes the premium button every 2 seconds
            handler = new Handler();
            // Reposts itself every 2000 ms until onDestroy removes it, starting 2 s after
            // creation. premiumTop must be found by findByIdSet before the first run.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPremiumTop(HomeActivity.this).startAnimation(
                            AnimationUtils.loadAnimation(HomeActivity.this, R.anim.shake));
                    handler.postDelayed(this, 2000);
                }
            }, 2000);

            // Same subscription flow as the drawer's RemoveAds row: a RESULT_OK calls premiumBuy
            // on the current fragment.
            premiumTop.setOnClickListener(v -> {
                drawerLayout.closeDrawer(GravityCompat.START);
                Intent intent = new Intent(this, SubscriptionActivity.class);
                activityLauncher.launch(intent, result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        if (fragmentCalculator != null) {
                            fragmentCalculator.premiumBuy();
                        }
                    }
                });
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so a keep-screen change made in another screen takes effect
        // without recreating this one.
        applyKeepScreenOption();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending post, including the self-reposting shake task; without it that
        // task would keep running against a destroyed activity. The null check covers an onCreate
        // that failed before the handler was made.
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    /**
     * Opens the drawer only if it is not already open, looking the view up again rather than using
     * the field.
     */
    public void openDrawer() {
        try {
            DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
            if (drawerLayout != null && !drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.openDrawer(Gravity.START);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides what a back press shows. Once "ratingGiven" is true, only the exit sheet appears.
     * Otherwise, a stored count that is neither 0 nor Global.rateCnt is incremented and the exit
     * sheet is shown, while 0 or rateCnt resets the count to 1, shows the rating dialog and bumps
     * "exitAdCnt". If rateCnt were 3, counts 1 and 2 would show the exit sheet, and 3 would show
     * the rating dialog and reset to 1.
     */
    public void ratingDialog() {
        try {
            if (!pref.getBoolean("ratingGiven", false)) {
                if (pref.getInteger("ratingCnt") != Global.rateCnt &&
                        pref.getInteger("ratingCnt") != 0) {

                    pref.setInteger("ratingCnt", pref.getInteger("ratingCnt") + 1);
                    exitDialog(HomeActivity.this);
                } else {
                    pref.setInteger("ratingCnt", 1);
                    dialogBox();

                    pref.setInteger("exitAdCnt", pref.getInteger("exitAdCnt") + 1);
                }
            } else {
                exitDialog(HomeActivity.this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessor used by the shake task in onCreate; it returns null until findByIdSet has
     * assigned the view.
     */
    public static RelativeLayout getPremiumTop(HomeActivity myActivity){
        return myActivity.premiumTop;
    }

    /**
     * Writes the guard that startBlinkingAnimation checks, so passing true makes later starts
     * return early; it returns the value it was given.
     */
    public static boolean setBlinking(HomeActivity myActivity, boolean b){
        myActivity.isBlinking = b;
        return b;
    }


    public void showAdsRandomly() {
        prefs.getBoolean("ispro", false);
    }

}
