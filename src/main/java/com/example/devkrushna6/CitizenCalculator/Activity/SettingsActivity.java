/*
 * Runs the calculator's settings screen: onCreate reads stored preferences to set each switch,
 * label and radio button, then wires listeners so tapping either a row or its switch calls the
 * same toggle method. Each toggle re-reads the stored value, writes its inverse and forces the
 * switch to match, so the stored value decides the switch state. The keep-screen toggle also
 * updates the window flag at once. Tax slab percentages live in the "mypref" SharedPreferences,
 * edited through a numeric dialog keyed by button tags. Theme and decimal choices go to other
 * activities through activityLauncher, and this screen closes once a choice comes back.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.InputType;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.app.unitconverter.files.Constant;
import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.Application.CalApplication;
import com.example.devkrushna6.CitizenCalculator.BetterActivityResult.BetterActivityResult;
import com.example.devkrushna6.CitizenCalculator.utils.Global;
import com.example.devkrushna6.CitizenCalculator.utils.LoadSound;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;
import com.example.devkrushna6.CitizenCalculator.utils.SharedPrefsUtils;
import com.example.devkrushna6.CitizenCalculator.utils.UIappConstants;
import com.ralrirex.googlead.GoogleNativeAdManager;
import com.ralrirex.googlead.GoogleNativeAdView;
import com.ralrirex.googlead.InterstitialAdManager;

import java.util.Objects;

/**
 * Settings screen; the boolean toggles are kept in Preference, and the tax slab numbers are kept
 * in the mypreference SharedPreferences file.
 */
public class SettingsActivity extends AppCompatActivity {
    /**
     * SharedPreferences file name that TaxSlabChange and showInputDialog read and write through
     * sharedPrefs.
     */
    public static final String mypreference = "mypref";
    /**
     * Registered when the field is initialised, during construction, so registration happens
     * before the activity starts; each launch call supplies its own result callback.
     */
    private final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    public Button taxButton1;
    public Button taxButton2;
    public Button taxButton3;
    public Button taxButton4;
    public Button taxButton5;
    public Button taxButton6;
    public Button taxButton7;
    public Button taxButton8;
    public ImageView backImage;
    public SwitchCompat volumeSwitch;
    public SwitchCompat vibrationSwitch;
    public SwitchCompat themeSwitch;
    public SwitchCompat gstSwitch;
    public SwitchCompat keepScreenSwitch;
    public SharedPreferences sharedPrefs;
    public Preference preference;
    /**
     * Volume passed twice to LoadSound's play call when sound is turned on, for the short
     * confirmation sound.
     */
    public float volume = 0.65f;
    public TextView themeText;
    public TextView roundResultText;
    public RelativeLayout taxSlabLayout;
    public RelativeLayout volumeLayout;
    public RelativeLayout vibrateLayout;
    public RelativeLayout themeLayout;
    public RelativeLayout gstCheckLayout;
    public RelativeLayout keepScreenLayout;
    public RelativeLayout roundResultLayout;
    /**
     * Index order must match the positions used in onCreate (THEME_LIGHT 0, THEME_BLACK 1,
     * THEME_GOLD 2, THEME_WOOD 3) and the selectPos that ThemeActivity returns.
     */
    public CharSequence[] themeNames = {"Light", "Dark", "Gold", "Wood"};
    /**
     * Position n shows the digit n, so a selectPos of 3 from DecimalSelectActivity displays "3"; a
     * selectPos above 5 would throw ArrayIndexOutOfBoundsException.
     */
    public CharSequence[] roundOffLabels = {"0", "1", "2", "3", "4", "5"};
    private InterstitialAdManager interstitialAdManager;
    /**
     * The toggles re-read this and the next three flags from preference before inverting, so they
     * hold the last value read, not the source of truth.
     */
    private boolean sound = false;
    private boolean vibr = false;
    private boolean gstOption = false;
    private boolean keepscreen = false;
    /**
     * Taken from the system service in onCreate; toggleVibration uses it for an 80 ms pulse.
     */
    private Vibrator vibrator;

    private RadioGroup radioGroup;

    /**
     * Builds a new dialog on every call and rebinds the eight button fields to its views. A stored
     * value holds only digits, and the sign comes from position: buttons 1 to 4 show "+" and 5 to
     * 8 show "-", so "12" stored under btn_tax6 shows as "-12". A button whose key is absent keeps
     * the layout's text. Any exception is swallowed and the dialog is not shown.
     */
    private void TaxSlabChange() {
        try {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.tax_slab_layout);
            //noinspection ConstantConditions

            try {
                // getWindow() can return null; the NullPointerException is caught so the dialog
                // still opens, only without the transparent background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            taxButton1 = dialog.findViewById(R.id.btn_tax1);
            taxButton2 = dialog.findViewById(R.id.btn_tax2);
            taxButton3 = dialog.findViewById(R.id.btn_tax3);
            taxButton4 = dialog.findViewById(R.id.btn_tax4);
            taxButton5 = dialog.findViewById(R.id.btn_tax5);
            taxButton6 = dialog.findViewById(R.id.btn_tax6);
            taxButton7 = dialog.findViewById(R.id.btn_tax7);
            taxButton8 = dialog.findViewById(R.id.btn_tax8);

            // Each tag equals the preference key read below, because showInputDialog stores the
            // edited value under button.getTag().
            taxButton1.setTag("btn_tax1");
            taxButton2.setTag("btn_tax2");
            taxButton3.setTag("btn_tax3");
            taxButton4.setTag("btn_tax4");
            taxButton5.setTag("btn_tax5");
            taxButton6.setTag("btn_tax6");
            taxButton7.setTag("btn_tax7");
            taxButton8.setTag("btn_tax8");

            // This editor is captured by the click lambdas below; each lambda calls apply()
            // itself.
            final SharedPreferences.Editor editor = sharedPrefs.edit();

            // contains() is checked first so the getString default is not used when the key is
            // absent, and the layout's label stays.
            if (sharedPrefs.contains("btn_tax1")) {
                taxButton1.setText("+" + sharedPrefs.getString("btn_tax1", "+5"));
            }
            if (sharedPrefs.contains("btn_tax2")) {
                taxButton2.setText("+" + sharedPrefs.getString("btn_tax2", "+12"));
            }
            if (sharedPrefs.contains("btn_tax3")) {
                taxButton3.setText("+" + sharedPrefs.getString("btn_tax3", "+18"));
            }
            if (sharedPrefs.contains("btn_tax4")) {
                taxButton4.setText("+" + sharedPrefs.getString("btn_tax4", "+28"));
            }
            if (sharedPrefs.contains("btn_tax5")) {
                taxButton5.setText("-" + sharedPrefs.getString("btn_tax5", "-5"));
            }
            if (sharedPrefs.contains("btn_tax6")) {
                taxButton6.setText("-" + sharedPrefs.getString("btn_tax6", "-12"));
            }
            if (sharedPrefs.contains("btn_tax7")) {
                taxButton7.setText("-" + sharedPrefs.getString("btn_tax7", "-18"));
            }
            if (sharedPrefs.contains("btn_tax8")) {
                taxButton8.setText("-" + sharedPrefs.getString("btn_tax8", "-28"));
            }

            taxButton1.setOnClickListener(view -> {
                editor.putBoolean("b_btn_tax1", true);
                editor.putBoolean("b_btn_tax2", false);
                editor.putBoolean("b_btn_tax3", false);
                editor.putBoolean("b_btn_tax4", false);
                editor.putBoolean("b_btn_tax5", false);
                editor.putBoolean("b_btn_tax6", false);
                editor.putBoolean("b_btn_tax7", false);
                editor.putBoolean("b_btn_tax8", false);
                editor.apply();
            });

            taxButton2.setOnClickListener(view -> {
                editor.putBoolean("b_btn_tax1", false);
                editor.putBoolean("b_btn_tax2", true);
                editor.putBoolean("b_btn_tax3", false);
                editor.putBoolean("b_btn_tax4", false);
                editor.putBoolean("b_btn_tax5", false);
                editor.putBoolean("b_btn_tax6", false);
                editor.putBoolean("b_btn_tax7", false);
                editor.putBoolean("b_btn_tax8", false);
                editor.apply();
            });

            taxButton3.setOnClickListener(view -> {
                editor.putBoolean("b_btn_tax1", false);
                editor.putBoolean("b_btn_tax2", false);
                editor.putBoolean("b_btn_tax3", true);
                editor.putBoolean("b_btn_tax4", false);
                editor.putBoolean("b_btn_tax5", false);
                editor.putBoolean("b_btn_tax6", false);
                editor.putBoolean("b_btn_tax7", false);
                editor.putBoolean("b_btn_tax8", false);
                editor.apply();
            });

            taxButton4.setOnClickListener(view -> {
                editor.putBoolean("b_btn_tax1", false);
                editor.putBoolean("b_btn_tax2", false);
                editor.putBoolean("b_btn_tax3", false);
                editor.putBoolean("b_btn_tax4", true);
                editor.putBoolean("b_btn_tax5", false);
                editor.putBoolean("b_btn_tax6", false);
                editor.putBoolean("b_btn_tax7", false);
                editor.putBoolean("b_btn_tax8", false);
                editor.apply();
            });

            taxButton5.setOnClickListener(view -> {
                editor.putBoolean("b_btn_tax1", false);
                editor.putBoolean("b_btn_tax2", false);
                editor.putBoolean("b_btn_tax3", false);
                editor.putBoolean("b_btn_tax4", false);
                editor.putBoolean("b_btn_tax5", true);
                editor.putBoolean("b_btn_tax6", false);
                editor.putBoolean("b_btn_tax7", false);
                editor.putBoolean("b_btn_tax8", false);
                editor.apply();
            });

            taxButton6.setOnClickListener(view -> {
                editor.putBoolean("b_btn_tax1", false);
                editor.putBoolean("b_btn_tax2", false);
                editor.putBoolean("b_btn_tax3", false);
                editor.putBoolean("b_btn_tax4", false);
                editor.putBoolean("b_btn_tax5", false);
                editor.putBoolean("b_btn_tax6", true);
                editor.putBoolean("b_btn_tax7", false);
                editor.putBoolean("b_btn_tax8", false);
                editor.apply();
            });

            taxButton7.setOnClickListener(view -> {
                editor.putBoolean("b_btn_tax1", false);
                editor.putBoolean("b_btn_tax2", false);
                editor.putBoolean("b_btn_tax3", false);
                editor.putBoolean("b_btn_tax4", false);
                editor.putBoolean("b_btn_tax5", false);
                editor.putBoolean("b_btn_tax6", false);
                editor.putBoolean("b_btn_tax7", true);
                editor.putBoolean("b_btn_tax8", false);
                editor.apply();
            });

            taxButton8.setOnClickListener(view -> {
                editor.putBoolean("b_btn_tax1", false);
                editor.putBoolean("b_btn_tax2", false);
                editor.putBoolean("b_btn_tax3", false);
                editor.putBoolean("b_btn_tax4", false);
                editor.putBoolean("b_btn_tax5", false);
                editor.putBoolean("b_btn_tax6", false);
                editor.putBoolean("b_btn_tax7", false);
                editor.putBoolean("b_btn_tax8", true);
                editor.apply();
            });

            // A tap opens the numeric editor; isPlus is true for buttons 1 to 4 so their label
            // keeps "+", and false for 5 to 8 so theirs keeps "-".
            taxButton1.setOnClickListener(view -> showInputDialog(taxButton1, true));

            taxButton2.setOnClickListener(view -> showInputDialog(taxButton2, true));

            taxButton3.setOnClickListener(view -> showInputDialog(taxButton3, true));

            taxButton4.setOnClickListener(view -> showInputDialog(taxButton4, true));

            taxButton5.setOnClickListener(view -> showInputDialog(taxButton5, false));

            taxButton6.setOnClickListener(view -> showInputDialog(taxButton6, false));

            taxButton7.setOnClickListener(view -> showInputDialog(taxButton7, false));

            taxButton8.setOnClickListener(view -> showInputDialog(taxButton8, false));

            // Shown only after all labels and listeners are set, so a tap can't reach a button
            // that has no handler yet.
            dialog.show();
        } catch (Exception e) {

        }

    }

    /**
     * Must run after setContentView, since findViewById looks only in the inflated layout;
     * onCreate calls it before using any of these fields.
     */
    private void findByIdSet() {
        taxSlabLayout = findViewById(R.id.loutTaxSlab);
        volumeLayout = findViewById(R.id.lout_Volume);
        vibrateLayout = findViewById(R.id.loutVibrate);
        gstCheckLayout = findViewById(R.id.loutGSTCheck);
        themeLayout = findViewById(R.id.loutTheme);
        keepScreenLayout = findViewById(R.id.loutKeepScreenCheck);

        volumeSwitch = findViewById(R.id.switchVolume);
        vibrationSwitch = findViewById(R.id.switchVibration);
        themeSwitch = findViewById(R.id.switchTheme);
        gstSwitch = findViewById(R.id.switchGSTCheck);
        keepScreenSwitch = findViewById(R.id.switchKeepScreen);

        backImage = findViewById(R.id.ivBack);
        radioGroup = findViewById(R.id.radioGroup);

        themeText = findViewById(R.id.txtTheme);
        roundResultText = findViewById(R.id.txtRoundRes);
        roundResultLayout = findViewById(R.id.rLoutRoundResult);
    }


    /**
     * Opens ThemeActivity with fromSetting set. On RESULT_OK it reads selectPos (0, "Light", when
     * the extra is missing), shows the theme name, returns result code 111 to whoever opened this
     * screen, and finishes. Any other result leaves the screen open. An OK result with no data
     * Intent throws from requireNonNull.
     */
    public void openThemeDialog() {
        Intent intent = new Intent(this, ThemeActivity.class);
        intent.putExtra("fromSetting", true);
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = Objects.requireNonNull(result.getData());
                int selectPos = data.getIntExtra("selectPos", 0);
                themeText.setText(themeNames[selectPos]);
                setResult(111);
                finish();
            }
        });
    }

    /**
     * Same flow as openThemeDialog but for DecimalSelectActivity. It sets no result code before
     * finishing, so the caller sees its default result.
     */
    public void openRoundDialog() {
        Intent intent = new Intent(this, DecimalSelectActivity.class);
        intent.putExtra("fromSetting", true);
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = Objects.requireNonNull(result.getData());
                int selectPos = data.getIntExtra("selectPos", 0);
                roundResultText.setText(roundOffLabels[selectPos]);
                finish();
            }
        });
    }

    /**
     * The stored value counts as true when the key is absent, so the first tap on a fresh install
     * stores false. A switch tap first flips the switch itself, then setChecked forces it back to
     * whatever was stored.
     */
    public void toggleGst() {
        try {
            gstOption = preference.getBoolean("GstOption", true);
            if (gstOption) {
                preference.setBoolean("GstOption", false);
                gstSwitch.setChecked(false);
            } else {
                preference.setBoolean("GstOption", true);
                gstSwitch.setChecked(true);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Reads the stored flag, which counts as on when absent, and adds or clears
     * FLAG_KEEP_SCREEN_ON on this activity's window only.
     */
    public void applyKeepScreen() {
        try {
            boolean keepOn = preference.getBoolean("KeepScreenOption", true);
            if (keepOn) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Inverts the stored flag the same way as toggleGst, then calls applyKeepScreen, which
     * re-reads the new value so the window flag changes at once.
     */
    public void toggleKeepScreen() {
        try {
            keepscreen = preference.getBoolean("KeepScreenOption", true);
            if (keepscreen) {
                preference.setBoolean("KeepScreenOption", false);
                keepScreenSwitch.setChecked(false);
            } else {
                preference.setBoolean("KeepScreenOption", true);
                keepScreenSwitch.setChecked(true);
            }
            applyKeepScreen();
        } catch (Exception ignored) {
        }
    }

    /**
     * Inverts the stored "vibration" flag, which counts as true when absent, and keeps Constant's
     * vibration flag equal to it. Turning vibration on gives an 80 ms pulse as feedback. API 26
     * and up use VibrationEffect; older versions use the deprecated millisecond overload.
     * Exceptions, such as a null vibrator, are swallowed after the preference may already have
     * been written.
     */
    public void toggleVibration() {
        try {
            vibr = preference.getBoolean("vibration", true);
            Constant.setVibration(true);
            if (vibr) {
                preference.setBoolean("vibration", false);
                Constant.setVibration(false);
                vibrationSwitch.setChecked(false);
            } else {
                preference.setBoolean("vibration", true);
                Constant.setVibration(true);
                vibrationSwitch.setChecked(true);
                // VibrationEffect exists only from Android O (API 26), so older devices take the
                // else branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(80, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //noinspection deprecation
                    vibrator.vibrate(80);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Inverts the stored "sound" flag, which counts as true when absent. Only when sound is turned
     * on does it play LoadSound.sounds[1] with the volume field, so turning sound off stays
     * silent.
     */
    public void toggleSound() {
        try {
            sound = preference.getBoolean("sound", true);

            if (sound) {
                preference.setBoolean("sound", false);
                volumeSwitch.setChecked(false);
            } else {
                preference.setBoolean("sound", true);
                volumeSwitch.setChecked(true);
                LoadSound.sp.play(LoadSound.sounds[1], volume, volume, 0, 0, 1);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Setup order matters: layout, native ad and interstitial manager first, then the Preference
     * wrapper before the try block, since every step inside reads it. Inside the try, the
     * vibrator, views and sharedPrefs are set before any listener can use them. An exception
     * anywhere in the try stops the remaining setup without notice, leaving later rows without
     * listeners.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settign);
        GoogleNativeAdView adView = findViewById(R.id.adView);
        // Fixes the ad container at 120 dp, converted to pixels by Constant.dpToPx.
        adView.setHeight(Constant.dpToPx(120));
        adView.setNativeAdLoader(this, GoogleNativeAdManager.getInstacenative().getNativeAd(), 2, false);
        adView.show();
        // Casts the application object, so the app must run under CalApplication; this cast sits
        // outside the try block.
        interstitialAdManager = ((CalApplication) getApplicationContext()).getInterstitialAdManager();
        preference = new Preference(this);
        try {
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            findByIdSet();
            // Must be set before the tax slab row can be tapped, because TaxSlabChange and
            // showInputDialog both call sharedPrefs.edit().
            sharedPrefs = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
            sound = preference.getBoolean("sound", true);
            if (sound) {
                volumeSwitch.setChecked(true);
            } else {
                volumeSwitch.setChecked(false);
            }
            volumeSwitch.setOnClickListener(view -> toggleSound());
            volumeLayout.setOnClickListener(view -> toggleSound());
            vibr = preference.getBoolean("vibration", true);
            // Copies the stored flag into Constant at screen start, so it matches the switch
            // before any toggle.
            Constant.setVibration(vibr);
            if (vibr) {
                vibrationSwitch.setChecked(true);
            } else {
                vibrationSwitch.setChecked(false);
            }

            vibrationSwitch.setOnClickListener(view -> toggleVibration());
            vibrateLayout.setOnClickListener(view -> toggleVibration());

            // Reads the theme preference once per branch; if the stored value matches none of the
            // four constants, themeText keeps the layout's text.
            if (preference.getInteger(Global.THEME_PREF_KEY, Global.THEME_DEFAULT).intValue() == Global.THEME_LIGHT) {
                themeText.setText(themeNames[0]);

            } else if (preference.getInteger(Global.THEME_PREF_KEY, Global.THEME_DEFAULT).intValue() == Global.THEME_BLACK) {
                themeText.setText(themeNames[1]);

            } else if (preference.getInteger(Global.THEME_PREF_KEY, Global.THEME_DEFAULT).intValue() == Global.THEME_GOLD) {
                themeText.setText(themeNames[2]);

            } else if (preference.getInteger(Global.THEME_PREF_KEY, Global.THEME_DEFAULT).intValue() == Global.THEME_WOOD) {
                themeText.setText(themeNames[3]);
            }

            themeLayout.setOnClickListener(view -> openThemeDialog());

            gstOption = preference.getBoolean("GstOption", true);
            if (gstOption) {
                gstSwitch.setChecked(true);
            } else {
                gstSwitch.setChecked(false);
            }

            gstCheckLayout.setOnClickListener(view -> toggleGst());

            gstSwitch.setOnClickListener(view -> toggleGst());

            keepscreen = preference.getBoolean("KeepScreenOption", true);
            if (keepscreen) {
                keepScreenSwitch.setChecked(true);
            } else {
                keepScreenSwitch.setChecked(false);
            }

            keepScreenLayout.setOnClickListener(view -> toggleKeepScreen());

            keepScreenSwitch.setOnClickListener(view -> toggleKeepScreen());

            // Apply keep-screen setting initially
            applyKeepScreen();

            taxSlabLayout.setOnClickListener(view -> TaxSlabChange());
            try {
                RadioButton radioButton;
                // The stored round-off value is used directly as the radio child index, defaulting
                // to RPOUND_OFF_THREE. This runs before the change listener below is attached, so
                // restoring the check writes nothing back. An index with no child gives null, and
                // the resulting exception is printed and skipped.
                radioButton = (RadioButton) radioGroup.getChildAt(preference.getInteger(
                        UIappConstants.SHARE_PREF.PREF_RPOUND_OFF, UIappConstants.ROUNDOFF.RPOUND_OFF_THREE));
                radioButton.setChecked(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Maps each radio button id to its round-off constant and stores it at once; ids not
            // listed are ignored.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.rbtnRoundOffFiveLevel:
                        preference.setInteger(UIappConstants.SHARE_PREF.PREF_RPOUND_OFF, UIappConstants.ROUNDOFF.RPOUND_OFF_FIVE);
                        break;
                    case R.id.rbtnRoundOffFourLevel:
                        preference.setInteger(UIappConstants.SHARE_PREF.PREF_RPOUND_OFF, UIappConstants.ROUNDOFF.RPOUND_OFF_FOUR);
                        break;
                    case R.id.rbtnRoundOffOneLevel:
                        preference.setInteger(UIappConstants.SHARE_PREF.PREF_RPOUND_OFF, UIappConstants.ROUNDOFF.RPOUND_OFF_ONE);
                        break;
                    case R.id.rbtnRoundOffThreeLevel:
                        preference.setInteger(UIappConstants.SHARE_PREF.PREF_RPOUND_OFF, UIappConstants.ROUNDOFF.RPOUND_OFF_THREE);
                        break;
                    case R.id.rbtnRoundOffTwoLevel:
                        preference.setInteger(UIappConstants.SHARE_PREF.PREF_RPOUND_OFF, UIappConstants.ROUNDOFF.RPOUND_OFF_TWO);
                        break;
                    case R.id.rbtnRoundOff:
                        preference.setInteger(UIappConstants.SHARE_PREF.PREF_RPOUND_OFF, UIappConstants.ROUNDOFF.RPOUND_OFF);
                        break;
                    default:
                        break;
                }
            });

            // Concatenating with "" turns the stored round-off number into the label text.
            roundResultText.setText("" + preference.getInteger(UIappConstants.SHARE_PREF.PREF_RPOUND_OFF));
            roundResultLayout.setOnClickListener(view -> openRoundDialog());
            // The back arrow takes the same path as the system back button.
            backImage.setOnClickListener(view -> onBackPressed());

        } catch (Exception e) {

        }
    }

    public void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Sets the window's soft input mode to always hidden; both dialog buttons call this after they
     * finish.
     */
    private void hideKeyboard() {
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Prefills the field with the button label stripped of both signs, so "-18" becomes "18", with
     * the cursor at the end. YES stores the digits under the button's tag and relabels the button
     * with its sign. An empty entry stores "0" and shows "+0" or "-0". NO only cancels. Exceptions
     * while building the dialog are swallowed, and no dialog appears.
     */
    private void showInputDialog(final Button button, final boolean isPlus) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Tax(%)");
            final EditText input = new EditText(this);
            input.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // TYPE_CLASS_NUMBER brings up a digit keyboard, so the stored text is meant to be
            // plain digits with no sign, matching how TaxSlabChange adds the sign back.
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setText(button.getText().toString().replace("+", "").replace("-", ""));
            input.requestFocus();
            input.setSelection(input.getText().length());
            builder.setView(input);

            builder.setPositiveButton("YES", (dialog, which) -> {
                String result = input.getText().toString();

                final SharedPreferences.Editor editor = sharedPrefs.edit();
                if (!result.isEmpty()) {
                    if (isPlus) {
                        button.setText("+" + result);
                    } else {
                        button.setText("-" + result);
                    }
                    editor.putString(button.getTag().toString(), result);

                } else {

                    if (isPlus) {
                        button.setText("+" + 0);
                    } else {
                        button.setText("-" + 0);
                    }
                    editor.putString(button.getTag().toString(), "0");

                }
                // apply() writes in the background, but the in-memory SharedPreferences already
                // holds the value, so reopening the tax dialog at once shows the new number.
                editor.apply();
                hideKeyboard();

            });
            builder.setNegativeButton("NO", (dialog, which) -> {

                dialog.cancel();
                hideKeyboard();
            });
            builder.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
