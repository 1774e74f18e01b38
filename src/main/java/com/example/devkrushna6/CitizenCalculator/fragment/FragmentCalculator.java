package com.example.devkrushna6.CitizenCalculator.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.Activity.CurrentHistoryActivity;
import com.example.devkrushna6.CitizenCalculator.Activity.HomeActivity;
import com.example.devkrushna6.CitizenCalculator.Application.CalApplication;
import com.example.devkrushna6.CitizenCalculator.calclib.HistoryManager;
import com.example.devkrushna6.CitizenCalculator.calclib.IappConstants;
import com.example.devkrushna6.CitizenCalculator.calclib.calculatorFactory;
import com.example.devkrushna6.CitizenCalculator.utils.GSTModel;
import com.example.devkrushna6.CitizenCalculator.utils.Global;
import com.example.devkrushna6.CitizenCalculator.utils.HomeAdsSizeController;
import com.example.devkrushna6.CitizenCalculator.utils.LoadSound;
import com.example.devkrushna6.CitizenCalculator.utils.NumberFormatter;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;
import com.example.devkrushna6.CitizenCalculator.utils.PrintTapeClass;
import com.example.devkrushna6.CitizenCalculator.utils.ProductOut;
import com.example.devkrushna6.CitizenCalculator.utils.SharedPrefsUtils;
import com.example.devkrushna6.CitizenCalculator.utils.UIappConstants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrirex.googlead.AdUtil;
import com.ralrirex.googlead.InterstitialAdManager;
import com.ralrirex.googlead.PremiumPref;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FragmentCalculator extends Fragment implements View.OnClickListener, View.OnLongClickListener, UIappConstants, View.OnTouchListener {
    @SuppressLint("InlinedApi")
    private final static int UI_OPTIONS = 6919;
    public static final String mypreference = "mypref";
    public static Typeface sevenfont;
    public static Toast lastToast;
    private static final String TAG = "FragmentCalculator";
    public Button memMinusButton;
    public Typeface mainTypeface;
    public Button memPlusButton;
    public Button markUpButton;
    public TextView memoryText;
    public int[] soundIds = new int[23];
    public LinearLayout mainLayout;
    public calculatorFactory calcFactory;
    public TextView answerText;
    public int soundSetId;
    public TextView stepText, gtText;
    public ProductOut productOut;
    public TextView checkText;
    public Button settingButton;
    public LinearLayout acLayout;
    public TextView operationText;
    public Button equalsButton;
    public Button[] calcButtons, imageButtons;
    private Vibrator vibrator;
    public TextView correctText;
    public AudioManager audioManager;
    public boolean enteringNumber;
    public boolean stepCount = false;
    public boolean isCheck = false;

    public Vibrator systemVibrator;

    public Button allClearButton, checkRightButton;
    public Button deleteButton, gtButton, percentageButton;
    public Button memRecallButton;
    public Button minusButton, multiplyButton, divideButton;
    public Button sqrtButton, plusMinusButton, gst_btn;
    public Button digit1Button, digit4Button, digit7Button, plusButton, digit2Button, digit5Button, digit8Button, digit0Button;
    public Button digit3Button, digit6Button, digit9Button, digit00Button;
    public Button decimalButton, tax1Button, tax2Button, tax3Button, tax4Button, tax5Button;
    public float volume = 0.65F;
    public ImageView gstCopyImage, igstCopyImage, cgstCopyImage, sgstCopyImage;
    public LinearLayout bannerContainer;
    public Button tax6Button, tax7Button, tax8Button;
    public SharedPreferences prefs;
    public LinearLayout cgstll, gstll;
    public LinearLayout igstll;
    private final MediaPlayer mediaPlayer = null;
    public ArrayList<GSTModel> minGstList = new ArrayList<>();
    public ArrayList<GSTModel> plusGstList = new ArrayList<>();
    private HomeActivity homeActivity;
    private Boolean sound;
    private Boolean vibr = sound = Boolean.TRUE;
    public int themeFirst, themeSecond, themeThird;

    private View rootView;
    private Preference mPreference;
    private PremiumPref premiumPref;

    //    gst views
    public TextView txt_tax_operand, gst_type, txt_tax_value, txt_sgst_value, txt_cgst_value, txt_igst_value, txtAns;
    public TextView cgstLabel, igstLabel, cgsttv, igsttv;
    private HomeAdsSizeController homeAdsSizeController;
    public InterstitialAdManager interstitialAdManager;

    /**
     * Plays the key click sound; it is muted when the "sound" preference is off.
     */
    private void Addsound() {
        try {
            sound = mPreference.getBoolean("sound", true);
            if (sound) {
                LoadSound.sp.play(LoadSound.sounds[1], volume, volume, 0, 0, 1.0f);
            } else {
                LoadSound.sp.play(LoadSound.sounds[1], 0, 0, 0, 0, 0.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Vibrates briefly on a key press when the "vibration" preference is on, otherwise cancels vibration.
     */
    private void Vibration() {
        try {
            vibr = mPreference.getBoolean("vibration", true);
            if (vibr) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(60, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(60);
                }
            } else {
                vibrator.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void bindAllButtons() {
        try {
            mainLayout = rootView.findViewById(R.id.loutMainLayout);
            acLayout = rootView.findViewById(R.id.loutACLayout);
            bannerContainer = rootView.findViewById(R.id.bannerAdContainer);
            checkRightButton = rootView.findViewById(R.id.buttonCheckRight);
            settingButton = rootView.findViewById(R.id.buttonSetting);
            deleteButton = rootView.findViewById(R.id.buttonDelete);
            decimalButton = rootView.findViewById(R.id.buttonDecimalAll);
            digit4Button = rootView.findViewById(R.id.button4);
            digit1Button = rootView.findViewById(R.id.button1);
            digit2Button = rootView.findViewById(R.id.button2);
            digit3Button = rootView.findViewById(R.id.button3);
            digit5Button = rootView.findViewById(R.id.button5);
            digit6Button = rootView.findViewById(R.id.button6);
            digit7Button = rootView.findViewById(R.id.button7);
            digit8Button = rootView.findViewById(R.id.button8);
            digit9Button = rootView.findViewById(R.id.button9);
            digit0Button = rootView.findViewById(R.id.button0);
            digit00Button = rootView.findViewById(R.id.button00);
            memRecallButton = rootView.findViewById(R.id.buttonMemRecall);
            memPlusButton = rootView.findViewById(R.id.buttonMemPlus);
            memMinusButton = rootView.findViewById(R.id.buttonMemMinus);
            sqrtButton = rootView.findViewById(R.id.buttonSqrt);
            plusMinusButton = rootView.findViewById(R.id.buttonPlusMinus);
            gtButton = rootView.findViewById(R.id.buttongt);
            markUpButton = rootView.findViewById(R.id.buttonMarkUp);
            percentageButton = rootView.findViewById(R.id.buttonPercentage);
            multiplyButton = rootView.findViewById(R.id.buttonMultiply);
            divideButton = rootView.findViewById(R.id.buttonDivide);
            plusButton = rootView.findViewById(R.id.buttonPlus);
            minusButton = rootView.findViewById(R.id.buttonMinus);
            equalsButton = rootView.findViewById(R.id.buttonEquals);
            allClearButton = rootView.findViewById(R.id.buttonAllClear);

            for (int i = 0; i < 26; i++) {
                Log.e("buttons", "Button Size:" + i);
                calcButtons[i] = rootView.findViewById(allButtonIds[i]);
                calcButtons[i].setOnTouchListener(this);
            }
            for (int i = 0; i < 2; i++) {
                imageButtons[i] = rootView.findViewById(allImageButtonsId[i]);
                imageButtons[i].setOnTouchListener(this);
            }
        } catch (Exception e) {
        }
    }

    private void checkRight() {
        if (isValueClear) {
            isValueClear = false;
        }
        enteringNumber = true;
        if (!stepCount) {
            stepCount = true;
        }
        isCheck = true;
        calcFactory.handleCheckPlus();
        igstll.setVisibility(View.GONE);
        cgstll.setVisibility(View.GONE);
    }

    private String getMemText() {
        if (!calcFactory.isMemoryPresent()) {
            return "";
        } else {
            return "M=" + NumberFormatter.formatDecStr(this.calcFactory.getMemValue(), calculatorFactory.getIndianFormatType());
        }
    }

    private void handleMemButtonPress() {
        if (calcFactory.getOperationMode() == 1) {
            calcFactory.handleEquals();
        }
    }

    private void hideSystemUI(HomeActivity homeActivity) {
        // Hide ActionBar
        ActionBar actionBar = homeActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Hide StatusBar and NavigationBar
        homeActivity.getWindow().getDecorView().setSystemUiVisibility(UI_OPTIONS);
    }


    private void initviews() {
        try {
            this.calcButtons = new Button[26];
            this.imageButtons = new Button[2];

            bindAllButtons();

            this.vibrator = (Vibrator) homeActivity.getSystemService(Context.VIBRATOR_SERVICE);

            LoadSound.load(homeActivity, this.soundSetId, this.soundIds);
            mPreference = new Preference(homeActivity);

            sound = mPreference.getBoolean("sound", true);
            prefs = homeActivity.getSharedPreferences(mypreference, Context.MODE_PRIVATE);

            answerText = rootView.findViewById(R.id.tvAnswer);
            operationText = rootView.findViewById(R.id.tvOperation);
            stepText = rootView.findViewById(R.id.tvStep);
            gtText = rootView.findViewById(R.id.tvGt);
            checkText = rootView.findViewById(R.id.tvCheck);
            correctText = rootView.findViewById(R.id.tvCorrect);
            gst_btn = rootView.findViewById(R.id.setting_gst);
            memoryText = rootView.findViewById(R.id.tvMemory);
            igsttv = rootView.findViewById(R.id.igsttv);
            cgsttv = rootView.findViewById(R.id.cgsttv);
            cgstLabel = rootView.findViewById(R.id.cgst);
            igstLabel = rootView.findViewById(R.id.igst);
            gstll = rootView.findViewById(R.id.gstll);
            igstll = rootView.findViewById(R.id.igstll);
            cgstll = rootView.findViewById(R.id.cgstll);
            txtAns = rootView.findViewById(R.id.txt_ans);
            plusGstList = getDataprefrence("plus_data");
            minGstList = getDataprefrence("min_data");
            historyManager = new HistoryManager();

            applyThemeDrawables();

            answerText.setOnClickListener(v -> {
                interstitialAdManager.showAdIfAvailable(getActivity(), true, AdUtil.MENU_ADSCNT_PREF, AdUtil.AdClickCntForMENU, () -> {
                    startActivity(new Intent(getContext(), CurrentHistoryActivity.class));
                });
            });
            answerText.setOnLongClickListener(view -> {
                try {
                    Log.d(TAG, "initviews: ");
                    setCopyPasteDialog(getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            });
            if (plusGstList == null) {
                plusGstList = new ArrayList<>();

                GSTModel obj1 = new GSTModel();
                obj1.setValue(5);
                plusGstList.add(obj1);
                GSTModel obj2 = new GSTModel();
                obj2.setValue(12);
                plusGstList.add(obj2);
                GSTModel obj3 = new GSTModel();
                obj3.setValue(18);
                plusGstList.add(obj3);
                GSTModel obj4 = new GSTModel();
                obj4.setValue(28);
                plusGstList.add(obj4);

                saveDataprefrence(plusGstList, "plus_data");
            }

            if (minGstList == null) {
                minGstList = new ArrayList<>();

                GSTModel obj1 = new GSTModel();
                obj1.setValue(5);
                minGstList.add(obj1);
                GSTModel obj2 = new GSTModel();
                obj2.setValue(12);
                minGstList.add(obj2);
                GSTModel obj3 = new GSTModel();
                obj3.setValue(18);
                minGstList.add(obj3);
                GSTModel obj4 = new GSTModel();
                obj4.setValue(28);
                minGstList.add(obj4);

                saveDataprefrence(minGstList, "min_data");
            }
            Collections.sort(minGstList);
            Collections.sort(plusGstList);

            setOnClickListenersForAllButtons();

            sevenfont = Typeface.createFromAsset(this.homeActivity.getAssets(), "fonts/Digital7commaDot.ttf");
            mainTypeface = Typeface.createFromAsset(this.homeActivity.getAssets(), "fonts/bahnschrift.ttf");
            setFontToAllElements(mainTypeface);
            setThemeColor(themeThird, themeSecond, themeFirst);
            setFontSizeToAllTextViews(24);
            setcolorToAllTextViews();


            calcFactory = calculatorFactory.getCalcFactory(getContext());
            productOut = new ProductOut();
            systemVibrator = (Vibrator) homeActivity.getSystemService(Context.VIBRATOR_SERVICE);
            audioManager = (AudioManager) homeActivity.getSystemService(Context.AUDIO_SERVICE);

            if (mPreference.getBoolean("GstOption", true)) {
                gst_btn.setVisibility(View.VISIBLE);
            } else {
                gst_btn.setVisibility(View.INVISIBLE);
            }
            gst_btn.setOnClickListener(view -> {
                Vibration();
                Addsound();
                try {
                    if (Double.parseDouble(answerText.getText().toString().replace(",", "")) != 0.0d) {
                        interstitialAdManager.showAdIfAvailable(getActivity(), true, "adCountForGST", AdUtil.AdClickCntForGST, () -> {
                            showGstDialog(Double.parseDouble(answerText.getText().toString().replace(",", "")));

                        });
                    } else {
                        Toast.makeText(this.homeActivity, this.homeActivity.getResources().getString(R.string.GST_Empty_Msg), Toast.LENGTH_SHORT).show();
                    }
                } catch (NumberFormatException unused) {
                    Toast.makeText(this.homeActivity, getResources().getString(R.string.Enter_Numeric_Values), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception exceptione) {
            exceptione.printStackTrace();
        }
    }

    private void setBgColorToTextViews(int color) {
        try {
            answerText.setBackgroundColor(color);
            operationText.setBackgroundColor(color);
            txtAns.setBackgroundColor(color);
            gstll.setBackgroundColor(color);
            stepText.setBackgroundColor(color);
            gtText.setBackgroundColor(color);
            memoryText.setBackgroundColor(color);
            checkText.setBackgroundColor(color);
            correctText.setBackgroundColor(color);
        } catch (Exception e) {

        }
    }

    private void setOnClickListenersForAllButtons() {
        try {
            for (int i = 0; i < 26; i++) {
                calcButtons[i].setOnClickListener(this);
            }

            for (int j = 0; j < 2; j++) {
                imageButtons[j].setOnClickListener(this);
            }
            imageButtons[0].setOnLongClickListener(this);

        } catch (Exception e) {
        }
    }

    private void setThemeColor(int themeThird, int themeSecond, int themeFirst) {
        int textColor = Color.argb(255, 255, 255, 255);
        int textColor1 = Color.rgb(130, 162, 124);
        setBgColorToTextViews(textColor1);
    }

    private void setcolorToAllTextViews() {
        try {
            // TextView Colors - Default

            int textColor1 = Color.argb(255, 65, 65, 65);
            operationText.setTextColor(textColor1);
            txtAns.setTextColor(textColor1);
            stepText.setTextColor(textColor1);
            gtText.setTextColor(textColor1);
            answerText.setTextColor(textColor1);
        } catch (Exception e) {
        }

    }

    private void showGstDialog(double totalAmount) {
        try {
            Dialog mdialog = new Dialog(getActivity());
            mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mdialog.setContentView(R.layout.popup_tax);
            try {
                mdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            }
            txt_tax_operand = mdialog.findViewById(R.id.txt_tax_operand);
            gst_type = mdialog.findViewById(R.id.gst_type);
            txt_tax_value = mdialog.findViewById(R.id.txt_tax_value);
            txt_igst_value = mdialog.findViewById(R.id.txt_igst_value);
            txt_cgst_value = mdialog.findViewById(R.id.txt_cgst_value);
            txt_sgst_value = mdialog.findViewById(R.id.txt_sgst_value);
            Typeface typeface1 = Typeface.createFromAsset(homeActivity.getAssets(), "Roboto-Medium.ttf");
            txt_tax_value.setTypeface(typeface1);
            txt_igst_value.setTypeface(typeface1);
            txt_cgst_value.setTypeface(typeface1);
            txt_sgst_value.setTypeface(typeface1);
            tax1Button = mdialog.findViewById(R.id.btn_tax1);
            tax2Button = mdialog.findViewById(R.id.btn_tax2);
            tax3Button = mdialog.findViewById(R.id.btn_tax3);
            tax4Button = mdialog.findViewById(R.id.btn_tax4);
            tax5Button = mdialog.findViewById(R.id.btn_tax5);
            tax6Button = mdialog.findViewById(R.id.btn_tax6);
            tax7Button = mdialog.findViewById(R.id.btn_tax7);
            tax8Button = mdialog.findViewById(R.id.btn_tax8);
            gstCopyImage = mdialog.findViewById(R.id.imgGstCopy);
            igstCopyImage = mdialog.findViewById(R.id.imgIgstCopy);
            cgstCopyImage = mdialog.findViewById(R.id.imgCgstCopy);
            sgstCopyImage = mdialog.findViewById(R.id.imgSgstCopy);
            gstCopyImage.setOnClickListener(view -> {
                clearAll();
                answerText.setText(txt_tax_value.getText().toString());
                enteringNumber = true;
                stepCount = true;
                calcFactory.userInput.setString(txt_tax_value.getText().toString().replace(",", ""));
                calcFactory.mAnswer = Double.parseDouble(txt_tax_value.getText().toString().replace(",", ""));
                calcFactory.updateOutputString(Double.parseDouble(txt_tax_value.getText().toString().replace(",", "")));
                calcFactory.userInput.clearAll();
                calcFactory.userInput.setString(txt_tax_value.getText().toString().replace(",", ""));
                calcFactory.getResult(stepCount);
                mdialog.dismiss();
            });
            igstCopyImage.setOnClickListener(view -> {
                clearAll();
                answerText.setText(txt_igst_value.getText().toString());
                enteringNumber = true;
                stepCount = true;
                calcFactory.userInput.setString(txt_igst_value.getText().toString().replace(",", ""));
                calcFactory.mAnswer = Double.parseDouble(txt_igst_value.getText().toString().replace(",", ""));
                calcFactory.updateOutputString(Double.parseDouble(txt_igst_value.getText().toString().replace(",", "")));
                calcFactory.userInput.clearAll();
                calcFactory.userInput.setString(txt_igst_value.getText().toString().replace(",", ""));
                calcFactory.getResult(stepCount);
                mdialog.dismiss();
            });
            cgstCopyImage.setOnClickListener(view -> {
                clearAll();
                answerText.setText(txt_cgst_value.getText().toString());
                enteringNumber = true;
                stepCount = true;
                calcFactory.userInput.setString(txt_cgst_value.getText().toString().replace(",", ""));
                calcFactory.mAnswer = Double.parseDouble(txt_cgst_value.getText().toString().replace(",", ""));
                calcFactory.updateOutputString(Double.parseDouble(txt_cgst_value.getText().toString().replace(",", "")));
                calcFactory.userInput.clearAll();
                calcFactory.userInput.setString(txt_cgst_value.getText().toString().replace(",", ""));
                calcFactory.getResult(stepCount);
                mdialog.dismiss();
            });
            sgstCopyImage.setOnClickListener(view -> {
                clearAll();
                answerText.setText(txt_sgst_value.getText().toString());
                enteringNumber = true;
                stepCount = true;
                calcFactory.userInput.setString(txt_sgst_value.getText().toString().replace(",", ""));
                calcFactory.mAnswer = Double.parseDouble(txt_sgst_value.getText().toString().replace(",", ""));
                calcFactory.updateOutputString(Double.parseDouble(txt_sgst_value.getText().toString().replace(",", "")));
                calcFactory.userInput.clearAll();
                calcFactory.userInput.setString(txt_sgst_value.getText().toString().replace(",", ""));
                calcFactory.getResult(stepCount);
                mdialog.dismiss();
            });

            tax1Button.setTag("btn_tax1");
            tax2Button.setTag("btn_tax2");
            tax3Button.setTag("btn_tax3");
            tax4Button.setTag("btn_tax4");
            tax5Button.setTag("btn_tax5");
            tax6Button.setTag("btn_tax6");
            tax7Button.setTag("btn_tax7");
            tax8Button.setTag("btn_tax8");

            ArrayList<Button> list = new ArrayList<>();
            list.add(tax1Button);
            list.add(tax2Button);
            list.add(tax3Button);
            list.add(tax4Button);
            list.add(tax5Button);
            list.add(tax6Button);
            list.add(tax7Button);
            list.add(tax8Button);
            SharedPreferences.Editor editor = prefs.edit();

            if (prefs.contains("btn_tax1")) {
                tax1Button.setText("+" + prefs.getString("btn_tax1", "+5"));
            }
            if (prefs.contains("btn_tax2")) {
                tax2Button.setText("+" + prefs.getString("btn_tax2", "+12"));
            }
            if (prefs.contains("btn_tax3")) {
                tax3Button.setText("+" + prefs.getString("btn_tax3", "+18"));
            }
            if (prefs.contains("btn_tax4")) {
                tax4Button.setText("+" + prefs.getString("btn_tax4", "+28"));
            }
            if (prefs.contains("btn_tax5")) {
                tax5Button.setText("-" + prefs.getString("btn_tax5", "-5"));
            }
            if (prefs.contains("btn_tax6")) {
                tax6Button.setText("-" + prefs.getString("btn_tax6", "-12"));
            }
            if (prefs.contains("btn_tax7")) {
                tax7Button.setText("-" + prefs.getString("btn_tax7", "-18"));
            }
            if (prefs.contains("btn_tax8")) {
                tax8Button.setText("-" + prefs.getString("btn_tax8", "-28"));
            }
            if (prefs.contains("b_btn_tax1")) {
                if (prefs.getBoolean("b_btn_tax1", true)) {
                    gstExclusive(totalAmount, Float.parseFloat(tax1Button.getText().toString().substring(1)));
                    buttonColor(list, 0);
                }
            } else {
                gstExclusive(totalAmount, 5);
                buttonColor(list, 0);
            }
            if (prefs.contains("b_btn_tax2") && prefs.getBoolean("b_btn_tax2", true)) {
                gstExclusive(totalAmount, Float.parseFloat(tax2Button.getText().toString().substring(1)));
                buttonColor(list, 1);
            }
            if (prefs.contains("b_btn_tax3") && prefs.getBoolean("b_btn_tax3", true)) {
                gstExclusive(totalAmount, Float.parseFloat(tax3Button.getText().toString().substring(1)));
                buttonColor(list, 2);
            }
            if (prefs.contains("b_btn_tax4") && prefs.getBoolean("b_btn_tax4", true)) {
                gstExclusive(totalAmount, Float.parseFloat(tax4Button.getText().toString().substring(1)));
                buttonColor(list, 3);
            }
            if (prefs.contains("b_btn_tax5") && prefs.getBoolean("b_btn_tax5", true)) {
                gstInclusive(totalAmount, Float.parseFloat(tax5Button.getText().toString().substring(1)));
                buttonColor(list, 4);
            }
            if (prefs.contains("b_btn_tax6") && prefs.getBoolean("b_btn_tax6", true)) {
                gstInclusive(totalAmount, Float.parseFloat(tax6Button.getText().toString().substring(1)));
                buttonColor(list, 5);
            }
            if (prefs.contains("b_btn_tax7") && prefs.getBoolean("b_btn_tax7", true)) {
                gstInclusive(totalAmount, Float.parseFloat(tax7Button.getText().toString().substring(1)));
                buttonColor(list, 6);
            }
            if (prefs.contains("b_btn_tax8") && prefs.getBoolean("b_btn_tax8", true)) {
                gstInclusive(totalAmount, Float.parseFloat(tax8Button.getText().toString().substring(1)));
                buttonColor(list, 7);
            }
            tax1Button.setOnClickListener(view -> {
                gstExclusive(totalAmount, Float.parseFloat(tax1Button.getText().toString().substring(1)));
                editor.putBoolean("b_btn_tax1", true);
                editor.putBoolean("b_btn_tax2", false);
                editor.putBoolean("b_btn_tax3", false);
                editor.putBoolean("b_btn_tax4", false);
                editor.putBoolean("b_btn_tax5", false);
                editor.putBoolean("b_btn_tax6", false);
                editor.putBoolean("b_btn_tax7", false);
                editor.putBoolean("b_btn_tax8", false);
                editor.apply();
                buttonColor(list, 0);
            });
            tax2Button.setOnClickListener(view -> {
                gstExclusive(totalAmount, Float.parseFloat(tax2Button.getText().toString().substring(1)));
                editor.putBoolean("b_btn_tax1", false);
                editor.putBoolean("b_btn_tax2", true);
                editor.putBoolean("b_btn_tax3", false);
                editor.putBoolean("b_btn_tax4", false);
                editor.putBoolean("b_btn_tax5", false);
                editor.putBoolean("b_btn_tax6", false);
                editor.putBoolean("b_btn_tax7", false);
                editor.putBoolean("b_btn_tax8", false);
                editor.apply();
                buttonColor(list, 1);
            });
            tax3Button.setOnClickListener(view -> {
                gstExclusive(totalAmount, Float.parseFloat(tax3Button.getText().toString().substring(1)));
                editor.putBoolean("b_btn_tax1", false);
                editor.putBoolean("b_btn_tax2", false);
                editor.putBoolean("b_btn_tax3", true);
                editor.putBoolean("b_btn_tax4", false);
                editor.putBoolean("b_btn_tax5", false);
                editor.putBoolean("b_btn_tax6", false);
                editor.putBoolean("b_btn_tax7", false);
                editor.putBoolean("b_btn_tax8", false);
                editor.apply();
                buttonColor(list, 2);
            });
            tax4Button.setOnClickListener(view -> {
                gstExclusive(totalAmount, Float.parseFloat(tax4Button.getText().toString().substring(1)));
                editor.putBoolean("b_btn_tax1", false);
                editor.putBoolean("b_btn_tax2", false);
                editor.putBoolean("b_btn_tax3", false);
                editor.putBoolean("b_btn_tax4", true);
                editor.putBoolean("b_btn_tax5", false);
                editor.putBoolean("b_btn_tax6", false);
                editor.putBoolean("b_btn_tax7", false);
                editor.putBoolean("b_btn_tax8", false);
                editor.apply();
                buttonColor(list, 3);
            });
            tax5Button.setOnClickListener(view -> {
                gstInclusive(totalAmount, Float.parseFloat(tax5Button.getText().toString().substring(1)));
                editor.putBoolean("b_btn_tax1", false);
                editor.putBoolean("b_btn_tax2", false);
                editor.putBoolean("b_btn_tax3", false);
                editor.putBoolean("b_btn_tax4", false);
                editor.putBoolean("b_btn_tax5", true);
                editor.putBoolean("b_btn_tax6", false);
                editor.putBoolean("b_btn_tax7", false);
                editor.putBoolean("b_btn_tax8", false);
                editor.apply();
                buttonColor(list, 4);
            });
            tax6Button.setOnClickListener(view -> {
                gstInclusive(totalAmount, Float.parseFloat(tax6Button.getText().toString().substring(1)));
                editor.putBoolean("b_btn_tax1", false);
                editor.putBoolean("b_btn_tax2", false);
                editor.putBoolean("b_btn_tax3", false);
                editor.putBoolean("b_btn_tax4", false);
                editor.putBoolean("b_btn_tax5", false);
                editor.putBoolean("b_btn_tax6", true);
                editor.putBoolean("b_btn_tax7", false);
                editor.putBoolean("b_btn_tax8", false);
                editor.apply();
                buttonColor(list, 5);
            });
            tax7Button.setOnClickListener(view -> {
                gstInclusive(totalAmount, Float.parseFloat(tax7Button.getText().toString().substring(1)));
                editor.putBoolean("b_btn_tax1", false);
                editor.putBoolean("b_btn_tax2", false);
                editor.putBoolean("b_btn_tax3", false);
                editor.putBoolean("b_btn_tax4", false);
                editor.putBoolean("b_btn_tax5", false);
                editor.putBoolean("b_btn_tax6", false);
                editor.putBoolean("b_btn_tax7", true);
                editor.putBoolean("b_btn_tax8", false);
                editor.apply();
                buttonColor(list, 6);
            });
            tax8Button.setOnClickListener(view -> {
                gstInclusive(totalAmount, Float.parseFloat(tax8Button.getText().toString().substring(1)));
                editor.putBoolean("b_btn_tax1", false);
                editor.putBoolean("b_btn_tax2", false);
                editor.putBoolean("b_btn_tax3", false);
                editor.putBoolean("b_btn_tax4", false);
                editor.putBoolean("b_btn_tax5", false);
                editor.putBoolean("b_btn_tax6", false);
                editor.putBoolean("b_btn_tax7", false);
                editor.putBoolean("b_btn_tax8", true);
                editor.apply();
                buttonColor(list, 7);
            });
            tax1Button.setOnLongClickListener(view -> {
                showInputDialog(tax1Button, true);
                return false;
            });
            tax2Button.setOnLongClickListener(view -> {
                showInputDialog(tax2Button, true);
                return false;
            });
            tax3Button.setOnLongClickListener(view -> {
                showInputDialog(tax3Button, true);
                return false;
            });
            tax4Button.setOnLongClickListener(view -> {
                showInputDialog(tax4Button, true);
                return false;
            });

            tax5Button.setOnLongClickListener(view -> {
                showInputDialog(tax5Button, false);
                return false;
            });
            tax6Button.setOnLongClickListener(view -> {
                showInputDialog(tax6Button, false);
                return false;
            });
            tax7Button.setOnLongClickListener(view -> {
                showInputDialog(tax7Button, false);
                return false;
            });
            tax8Button.setOnLongClickListener(view -> {
                showInputDialog(tax8Button, false);
                return false;
            });

            mdialog.show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void showInputDialog(Button taxButton, boolean isPlus) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Tax(%)");
            final EditText input = new EditText(getActivity());
            input.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            input.setInputType(InputType.TYPE_CLASS_NUMBER);


            input.setText(taxButton.getText().toString().replace("+", "").replace("-", ""));
            input.setSelection(input.getText().length());
            input.requestFocus();

            builder.setView(input);

            builder.setPositiveButton("YES", (dialog, whichButton) -> {
                String rate = input.getText().toString();
                SharedPreferences.Editor editor = prefs.edit();
                if (!rate.isEmpty()) {
                    if (isPlus) {
                        taxButton.setText("+" + rate);
                    } else {
                        taxButton.setText("-" + rate);
                    }
                    editor.putString(taxButton.getTag().toString(), rate);
                } else {
                    if (isPlus) {
                        taxButton.setText("+0");
                    } else {
                        taxButton.setText("-0");
                    }
                    editor.putString(taxButton.getTag().toString(), "0");
                }
                editor.apply();
            });
            builder.setNegativeButton("NO", (dialog, which) -> dialog.cancel());

            builder.show();
        } catch (Exception ex) {
        }
    }

    private void showToast(String str, Context context) {
        Toast toast = lastToast;
        if (toast != null) {
            toast.cancel();
        }
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    public void applyThemeDrawables() {
        try {
            if (mPreference.getInteger(Global.THEME_PREF_KEY, Global.THEME_DEFAULT) == Global.THEME_LIGHT) {
                checkRightButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.chack_selector));
                settingButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.drawer_selector));
                deleteButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.del_selector));
                gst_btn.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.setting_selector));
                allClearButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.ac_selector));
                memPlusButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.m_plus_selector));
                memRecallButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.mr_selector));
                percentageButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.percentage_selector));
                divideButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.devide_selector));
                multiplyButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.multip_selector));
                memMinusButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.m_minus_selector));
                digit7Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.seven_selector));
                digit8Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.eight_selector));
                digit9Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.nine_selector));
                digit4Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.four_selector));
                digit5Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.five_selector));
                digit6Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.six_selector));
                digit1Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.one_selector));
                digit2Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.two_selector));
                digit3Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.three_selector));
                plusButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.plus_selector));
                minusButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.minus_selector));
                equalsButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.equal_selector));
                digit0Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.zero_selector));
                digit00Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.double0_selector));
                decimalButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.dot_seletor));
                plusMinusButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.toggle_sign_selector));
                sqrtButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.squre_root_selector));
                gtButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.gt_selector));
                markUpButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.mu_selector));
                mainLayout.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.background));
                acLayout.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.center_display));
            } else if (mPreference.getInteger(Global.THEME_PREF_KEY, Global.THEME_DEFAULT) == Global.THEME_BLACK) {
                checkRightButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.chack_selector_black));
                deleteButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.del_selector_black));
                settingButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.drawer_selector_black));
                gst_btn.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.setting_selector_black));
                allClearButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.ac_selector_black));
                memPlusButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.m_plus_selector_black));
                memRecallButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.mr_selector_black));
                memMinusButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.m_minus_selector_black));
                gtButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.gt_selector_black));
                markUpButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.mu_selector_black));
                plusMinusButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.toggle_sign_selector_black));
                sqrtButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.squre_root_selector_black));
                plusButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.plus_selector_black));
                percentageButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.percentage_selector_black));
                divideButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.devide_selector_black));
                multiplyButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.multip_selector_black));
                digit7Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.seven_selector_black));
                digit8Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.eight_selector_black));
                digit9Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.nine_selector_black));
                digit4Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.four_selector_black));
                digit5Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.five_selector_black));
                digit6Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.six_selector_black));
                digit1Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.one_selector_black));
                digit2Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.two_selector_black));
                digit3Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.three_selector_black));
                minusButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.minus_selector_black));
                equalsButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.equal_selector_black));
                digit0Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.zero_selector_black));
                digit00Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.double0_selector_black));
                decimalButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.dot_seletor_black));
                mainLayout.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.background_black));
                acLayout.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.center_display_black));
            } else if (mPreference.getInteger(Global.THEME_PREF_KEY, Global.THEME_DEFAULT) == Global.THEME_GOLD) {
                checkRightButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.chack_selector_gold));
                deleteButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.del_selector_gold));
                settingButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.drawer_selector_gold));
                allClearButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.ac_selector_gold));
                gst_btn.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.setting_selector_gold));
                percentageButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.percentage_selector_gold));
                divideButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.devide_selector_gold));
                multiplyButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.multip_selector_gold));
                minusButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.minus_selector_gold));
                equalsButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.equal_selector_gold));
                plusButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.plus_selector_gold));
                memPlusButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.m_plus_selector_gold));
                memRecallButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.mr_selector_gold));
                memMinusButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.m_minus_selector_gold));
                plusMinusButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.toggle_sign_selector_gold));
                sqrtButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.squre_root_selector_gold));
                gtButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.gt_selector_gold));
                markUpButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.mu_selector_gold));
                digit7Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.seven_selector_gold));
                digit8Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.eight_selector_gold));
                digit9Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.nine_selector_gold));
                digit4Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.four_selector_gold));
                digit5Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.five_selector_gold));
                digit6Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.six_selector_gold));
                digit1Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.one_selector_gold));
                digit2Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.two_selector_gold));
                digit3Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.three_selector_gold));
                digit0Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.zero_selector_gold));
                digit00Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.double0_selector_gold));
                decimalButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.dot_seletor_gold));
                mainLayout.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.background_gold));
                acLayout.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.center_display_gold));
            } else if (mPreference.getInteger(Global.THEME_PREF_KEY, Global.THEME_DEFAULT) == Global.THEME_WOOD) {
                checkRightButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.chack_selector_wood));
                deleteButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.del_selector_wood));
                settingButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.drawer_selector_wood));
                allClearButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.ac_selector_wood));
                plusMinusButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.toggle_sign_selector_wood));
                sqrtButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.squre_root_selector_wood));
                gtButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.gt_selector_wood));
                markUpButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.mu_selector_wood));
                memPlusButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.m_plus_selector_wood));
                memRecallButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.mr_selector_wood));
                memMinusButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.m_minus_selector_wood));
                gst_btn.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.setting_selector_wood));
                percentageButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.percentage_selector_wood));
                divideButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.devide_selector_wood));
                multiplyButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.multip_selector_wood));
                minusButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.minus_selector_wood));
                plusButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.plus_selector_wood));
                equalsButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.equal_selector_wood));
                digit7Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.seven_selector_wood));
                digit8Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.eight_selector_wood));
                digit9Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.nine_selector_wood));
                digit4Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.four_selector_wood));
                digit5Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.five_selector_wood));
                digit6Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.six_selector_wood));
                digit1Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.one_selector_wood));
                digit2Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.two_selector_wood));
                digit3Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.three_selector_wood));
                digit0Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.zero_selector_wood));
                digit00Button.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.double0_selector_wood));
                decimalButton.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.dot_seletor_wood));
                mainLayout.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.background_wood));
                acLayout.setBackground(ContextCompat.getDrawable(homeActivity, R.drawable.center_display_wood));
            }
        } catch (Exception e) {
        }
    }

    public void clearAll() {
        try {
            calcFactory.handleClearAllButton();
            calcFactory.handleClearAllButton2();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    public void setRoundedText(String str, TextView textView) {
        try {
            int decimals = mPreference.getInteger(SHARE_PREF.PREF_RPOUND_OFF, Global.DEFAULT_ROUND_RESULT);
            if (str.contains(".")) {
                String integerPart = str.split("\\.")[0];
                String decimalPart = str.split("\\.")[1];
                if (decimals == ROUNDOFF.RPOUND_OFF) {
                    textView.setText(calcFactory.formatDecStr(Math.round(Double.parseDouble(str.replace(",", "")))));
                } else if (decimalPart.length() > decimals) {
                    decimalPart = decimalPart.substring(0, decimals);
                    integerPart = calcFactory.formatDecStr(calcFactory.formatDouble(integerPart));
                    textView.setText(integerPart + "." + decimalPart);
                } else {
                    textView.setText(calcFactory.formatDecStr(calcFactory.formatDouble(str)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void buttonColor(ArrayList<Button> buttons, int selected) {
        try {
            for (int index = 0; index < buttons.size(); index++) {
                if (selected == index) {
                    buttons.get(index).setTextColor(getResources().getColor(R.color.onSwitch));
                } else {
                    buttons.get(index).setTextColor(getResources().getColor(com.app.unitconverter.R.color.white));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String cal = intent.getStringExtra("value");
                String modifiedcal = cal.replace(",", "");
                answerText.setText(modifiedcal);

                enteringNumber = true;
                if (!stepCount) {
                    stepCount = true;
                }

                calcFactory.userInput.setString(modifiedcal);
                calcFactory.mAnswer = Double.parseDouble(modifiedcal);
                calcFactory.updateOutputString(Double.parseDouble(modifiedcal));
                calcFactory.getResult(stepCount);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    public ArrayList<GSTModel> getDataprefrence(String key) {
        // get your data from SharedPreferences, deserialize from JSON then return
        ArrayList<GSTModel> gstList = new ArrayList<>();
        SharedPreferences pref = homeActivity.getSharedPreferences("BOOT_PREF", Context.MODE_PRIVATE);
        String json = pref.getString(key, null);
        if (json == null) {
            return null;
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<GSTModel>>() {
            }.getType();
            gstList.addAll(gson.fromJson(json, type));
            return gstList;
        }

    }

    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isAns = intent.getBooleanExtra("isShow", false);
            if (isAns) {
                txtAns.setVisibility(View.VISIBLE);
                operationText.setVisibility(View.GONE);
            } else {
                txtAns.setVisibility(View.GONE);
                operationText.setVisibility(View.VISIBLE);
            }

        }
    };

    public void gstExclusive(double ans, float rate) {
        try {
            double igstvalue = (rate * ans) / 100;
            double result = ans + igstvalue;
            double cgstvalue = (igstvalue / 2);
            if (ans == Math.round(ans)) {
                txt_tax_operand.setText(formatValue(ans) + "[+GST]");
            } else {
                txt_tax_operand.setText(formatValue(ans) + "[+GST]");
            }
            gst_type.setText("+GST");
            if (result == Math.round(result)) {
                txt_tax_value.setText(calcFactory.formatDecStr(result));
            } else {
                String temp1 = String.format(Locale.US, "%.06f", result);
                setRoundedText(temp1, txt_tax_value);
            }
            if (igstvalue == Math.round(igstvalue)) {
                txt_igst_value.setText(calcFactory.formatDecStr(igstvalue));
            } else {
                String temp1 = String.format(Locale.US, "%.06f", igstvalue);
                setRoundedText(temp1, txt_igst_value);
            }
            if (cgstvalue == Math.round(cgstvalue)) {
                txt_cgst_value.setText(calcFactory.formatDecStr(cgstvalue));
                txt_sgst_value.setText(calcFactory.formatDecStr(cgstvalue));
            } else {
                String temp1 = String.format(Locale.US, "%.06f", cgstvalue);
                setRoundedText(temp1, txt_cgst_value);
                setRoundedText(temp1, txt_sgst_value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void gstInclusive(double ans, float rate) {
        try {
            double igstvalue = ans * rate / (100.0 + rate);
            double result = ans - igstvalue;
            double cgstvalue = (igstvalue / 2);
            if (ans == Math.round(ans)) {
                txt_tax_operand.setText(formatValue(ans) + "[-GST]");
            } else {
                txt_tax_operand.setText(formatValue(ans) + "[-GST]");
            }
            gst_type.setText("-GST");
            if (result == Math.round(result)) {
                txt_tax_value.setText(calcFactory.formatDecStr(result));
            } else {
                String temp1 = String.format(Locale.US, "%.06f", result);
                setRoundedText(temp1, txt_tax_value);
            }
            if (igstvalue == Math.round(igstvalue)) {
                txt_igst_value.setText(calcFactory.formatDecStr(igstvalue));
            } else {
                String temp1 = String.format(Locale.US, "%.06f", igstvalue);
                setRoundedText(temp1, txt_igst_value);
            }
            if (cgstvalue == Math.round(cgstvalue)) {
                txt_cgst_value.setText(calcFactory.formatDecStr(cgstvalue));
                txt_sgst_value.setText(calcFactory.formatDecStr(cgstvalue));
            } else {
                String temp1 = String.format(Locale.US, "%.06f", cgstvalue);
                setRoundedText(temp1, txt_cgst_value);
                setRoundedText(temp1, txt_sgst_value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            this.homeActivity = (HomeActivity) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    private boolean isValueClear = false;

    @Override
    public void onClick(View v) {
        try {
            Vibration();
            Addsound();
            switch (v.getId()) {
                case R.id.buttonDelete:
                    if (isValueClear) {
                        isValueClear = false;
                    }
                    Log.e(TAG, "buttonDelete ");

                    this.enteringNumber = true;
                    this.stepCount = false;
                    this.isCheck = false;
                    calcFactory.backspace();
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);
                    break;
                case R.id.buttonCheckRight:
                    checkRight();
                    break;
                case R.id.buttonMemRecall:
                    if (isValueClear) {
                        isValueClear = false;
                    }
                    this.enteringNumber = false;
                    this.stepCount = false;
                    this.isCheck = false;
                    calcFactory.handlememRecall();
                    isValueClear = true;
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);
                    break;
                case R.id.buttonMemPlus:
                    if (isValueClear) {
                        isValueClear = false;
                    }
                    this.enteringNumber = false;
                    if (!this.stepCount) {
                        this.stepCount = true;
                    }
                    this.isCheck = false;
                    handleMemButtonPress();
                    calcFactory.handlememPlus();
                    isValueClear = true;
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);
                    break;
                case R.id.buttonMemMinus:
                    if (isValueClear) {
                        isValueClear = false;
                    }
                    this.enteringNumber = false;
                    if (!this.stepCount) {
                        this.stepCount = true;
                    }
                    this.isCheck = false;
                    handleMemButtonPress();

                    calcFactory.handleMemMinus();
                    isValueClear = true;
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);
                    break;

                case R.id.buttonAllClear:
                    if (isValueClear) {
                        isValueClear = false;
                    }
                    this.enteringNumber = false;
                    this.stepCount = false;
                    this.isCheck = false;
                    calcFactory.handleClearAllButton();
                    calcFactory.handleClearAllButton2();
                    txtAns.setVisibility(View.GONE);
                    operationText.setVisibility(View.VISIBLE);
                    gtText.setVisibility(View.GONE);
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);
                    break;
                case R.id.buttonSqrt:
                    if (isValueClear) {
                        isValueClear = false;
                    }
                    this.enteringNumber = false;
                    this.stepCount = false;
                    this.isCheck = false;
                    calcFactory.handleSqrt();
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);

                    break;
                case R.id.buttonPlusMinus:
                    if (isValueClear) {
                        isValueClear = false;
                    }
                    this.enteringNumber = false;
                    this.stepCount = false;
                    this.isCheck = false;

                    calcFactory.handleNegation();
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);

                    break;
                case R.id.buttonMarkUp:
                    if (isValueClear) {
                        isValueClear = false;
                    }
                    this.enteringNumber = false;
                    this.stepCount = false;
                    this.isCheck = false;
                    calcFactory.handleOperation(IappConstants.OP_MARKUP);
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);

                    break;
                case R.id.buttonPercentage:
                    if (isValueClear) {
                        isValueClear = false;
                    }
                    this.enteringNumber = false;
                    this.stepCount = false;
                    this.isCheck = false;
                    calcFactory.handlepercentage();
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);

                    break;
                case R.id.buttonDivide:
                    if (isValueClear) {
                        isValueClear = false;
                    }
                    this.enteringNumber = false;
                    this.stepCount = false;
                    this.isCheck = false;
                    calcFactory.handleOperation(IappConstants.OP_DIVIDE);
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);

                    break;
                case R.id.buttonMultiply:
                    if (isValueClear) {
                        isValueClear = false;
                    }
                    this.enteringNumber = false;
                    this.stepCount = false;
                    this.isCheck = false;

                    calcFactory.handleOperation(IappConstants.OP_MULTIPLY);
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);

                    break;
                case R.id.buttonMinus:
                    if (isValueClear) {
                        isValueClear = false;
                    }
                    this.enteringNumber = false;
                    this.stepCount = false;
                    this.isCheck = false;
                    calcFactory.handleOperation(IappConstants.OP_SUBTRACT);
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);

                    break;
                case R.id.buttonPlus:
                    if (isValueClear) {
                        isValueClear = false;
                    }
                    this.enteringNumber = false;
                    this.stepCount = false;
                    this.isCheck = false;
                    calcFactory.handleOperation(IappConstants.OP_ADD);
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);

                    break;
                case R.id.buttongt:
                    if (isValueClear) {
                        isValueClear = false;
                    }
                    this.enteringNumber = false;
                    this.stepCount = false;
                    this.isCheck = false;
                    Log.e("StepNum 1", productOut.StepNum + "");
                    calcFactory.handleGTbutton();
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);

                    Log.e("StepNum 2", productOut.StepNum + "");
                    break;
                case R.id.buttonEquals:
                    if (isValueClear) {
                        isValueClear = false;
                    }
                    this.enteringNumber = false;
                    if (!this.stepCount) {
                        this.stepCount = true;
                    }
                    this.isCheck = false;
                    homeActivity.showAdsRandomly();
                    calcFactory.handleEquals();
                    PrintTapeClass.getHList(getContext());
                    gtText.setVisibility(View.VISIBLE);
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);
                    break;
                case R.id.button1:
                    if (isValueClear) {
                        isValueClear = false;
                        calcFactory.userInput.clearAll();
                    }
                    this.enteringNumber = true;
                    if (!this.stepCount) {
                        this.stepCount = true;
                    }
                    this.isCheck = false;
                    calcFactory.handleInput('1');
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);
                    break;
                case R.id.button2:
                    if (isValueClear) {
                        isValueClear = false;
                        calcFactory.userInput.clearAll();
                    }
                    this.enteringNumber = true;
                    if (!this.stepCount) {
                        this.stepCount = true;
                    }
                    this.isCheck = false;
                    calcFactory.handleInput('2');
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);

                    break;
                case R.id.button3:
                    if (isValueClear) {
                        isValueClear = false;
                        calcFactory.userInput.clearAll();
                    }
                    this.enteringNumber = true;
                    if (!this.stepCount) {
                        this.stepCount = true;
                    }
                    this.isCheck = false;
                    calcFactory.handleInput('3');
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);
                    break;
                case R.id.button4:
                    if (isValueClear) {
                        isValueClear = false;
                        calcFactory.userInput.clearAll();
                    }
                    this.enteringNumber = true;
                    if (!this.stepCount) {
                        this.stepCount = true;
                    }
                    this.isCheck = false;
                    calcFactory.handleInput('4');
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);
                    break;
                case R.id.button5:
                    if (isValueClear) {
                        isValueClear = false;
                        calcFactory.userInput.clearAll();
                    }
                    this.enteringNumber = true;
                    if (!this.stepCount) {
                        this.stepCount = true;
                    }
                    this.isCheck = false;
                    calcFactory.handleInput('5');
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);
                    break;
                case R.id.button6:
                    if (isValueClear) {
                        isValueClear = false;
                        calcFactory.userInput.clearAll();
                    }
                    this.enteringNumber = true;
                    if (!this.stepCount) {
                        this.stepCount = true;
                    }
                    this.isCheck = false;
                    calcFactory.handleInput('6');
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);
                    break;
                case R.id.button7:
                    if (isValueClear) {
                        isValueClear = false;
                        calcFactory.userInput.clearAll();
                    }
                    this.enteringNumber = true;
                    if (!this.stepCount) {
                        this.stepCount = true;
                    }
                    this.isCheck = false;
                    calcFactory.handleInput('7');
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);
                    break;
                case R.id.button8:
                    if (isValueClear) {
                        isValueClear = false;
                        calcFactory.userInput.clearAll();
                    }
                    this.enteringNumber = true;
                    if (!this.stepCount) {
                        this.stepCount = true;
                    }
                    this.isCheck = false;
                    calcFactory.handleInput('8');
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);
                    break;
                case R.id.button9:
                    if (isValueClear) {
                        isValueClear = false;
                        calcFactory.userInput.clearAll();
                    }
                    this.enteringNumber = true;
                    if (!this.stepCount) {
                        this.stepCount = true;
                    }
                    this.isCheck = false;
                    calcFactory.handleInput('9');
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);
                    break;
                case R.id.button0:
                    if (isValueClear) {
                        isValueClear = false;
                        calcFactory.userInput.clearAll();
                    }
                    this.enteringNumber = true;
                    if (!this.stepCount) {
                        this.stepCount = true;
                    }
                    this.isCheck = false;
                    calcFactory.handleInput('0');
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);
                    break;
                case R.id.buttonDecimalAll:
                    if (isValueClear) {
                        isValueClear = false;
                    }
                    this.enteringNumber = false;
                    this.stepCount = false;
                    this.isCheck = false;
                    calcFactory.handleDecimalPoint();
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);

                    break;
                case R.id.button00:
                    if (isValueClear) {
                        isValueClear = false;
                        calcFactory.userInput.clearAll();
                    }
                    this.enteringNumber = true;
                    if (!this.stepCount) {
                        this.stepCount = true;
                    }
                    this.isCheck = false;
                    calcFactory.handleInput('\u0006');
                    igstll.setVisibility(View.GONE);
                    cgstll.setVisibility(View.GONE);
                    break;
            }
            productOut = calcFactory.getResult(stepCount);
            Log.e("StepNum 3", productOut.StepNum + "");
            updateTextViews();


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_calculator, container, false);
        premiumPref = new PremiumPref(homeActivity);
        mPreference = new Preference(homeActivity);
        initviews();
        homeAdsSizeController = new HomeAdsSizeController(rootView, homeActivity, this, mPreference, premiumPref, answerText);
        CalApplication calApp = (CalApplication) homeActivity.getApplicationContext();
        interstitialAdManager = calApp.getInterstitialAdManager();
        settingButton.setOnClickListener(view -> homeActivity.openDrawer());
        LocalBroadcastManager.getInstance(homeActivity).registerReceiver(receiver, new IntentFilter("Fragment_calculator"));
        LocalBroadcastManager.getInstance(homeActivity).registerReceiver(mReceiver, new IntentFilter("Fragment_calculator_ans"));
        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(homeActivity).unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(homeActivity).unregisterReceiver(mReceiver);
        checkRightButton.setBackground(null);
        settingButton.setBackground(null);
        deleteButton.setBackground(null);
        gst_btn.setBackground(null);
        allClearButton.setBackground(null);
        memPlusButton.setBackground(null);
        memRecallButton.setBackground(null);
        percentageButton.setBackground(null);
        divideButton.setBackground(null);
        multiplyButton.setBackground(null);
        memMinusButton.setBackground(null);
        digit7Button.setBackground(null);
        digit8Button.setBackground(null);
        digit9Button.setBackground(null);
        digit4Button.setBackground(null);
        digit5Button.setBackground(null);
        digit6Button.setBackground(null);
        digit1Button.setBackground(null);
        digit2Button.setBackground(null);
        digit3Button.setBackground(null);
        plusButton.setBackground(null);
        minusButton.setBackground(null);
        equalsButton.setBackground(null);
        digit0Button.setBackground(null);
        digit00Button.setBackground(null);
        decimalButton.setBackground(null);
        plusMinusButton.setBackground(null);
        sqrtButton.setBackground(null);
        gtButton.setBackground(null);
        markUpButton.setBackground(null);
        mainLayout.setBackground(null);
        acLayout.setBackground(null);

    }

    @Override
    public boolean onLongClick(View v) {

        switch (v.getId()) {
            case R.id.buttonDelete:
                calcFactory.handleClearCurrent();
                productOut = calcFactory.getResult(this.stepCount);
                updateTextViews();
                break;
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_history) {
            startActivity(new Intent(homeActivity, CurrentHistoryActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            productOut = calcFactory.getResult(this.stepCount);
            plusGstList = getDataprefrence("plus_data");
            minGstList = getDataprefrence("min_data");
            Collections.sort(minGstList);
            Collections.sort(plusGstList);
            updateTextViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The Delete key keeps the View's own touch handling, so its long press (clear entry) fires.
        if (view == deleteButton)
            return false;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setSelected(true);
                view.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
                view.setSelected(false);
                view.setPressed(false);
                onClick(view);
                break;
            default:
                return true;
        }
        return true;
    }


    public void premiumBuy() {
        homeAdsSizeController.expendCalculatorUi();
        homeAdsSizeController.removeBannerAd();
    }

    public void setCopyPasteDialog(Context context) {
        Dialog mdialog = new Dialog(context);
        mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mdialog.setContentView(R.layout.lay_copy_paste);
        try {
            mdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
        TextView txtCopy = mdialog.findViewById(R.id.txtCopy);
        TextView txtPaste = mdialog.findViewById(R.id.txtPaste);
        TextView txtPasteTitle = mdialog.findViewById(R.id.txt_title_paste);
        LinearLayout lPaste = mdialog.findViewById(R.id.lPaste);
        LinearLayout lCopy = mdialog.findViewById(R.id.lCopy);

        String displayText = answerText.getText().toString();
        txtCopy.setText(" (" + displayText + ")");
        ClipboardManager clipboard = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        String clipText = null;
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null
                && clip.getItemAt(0).getText().length() > 0) {
            ClipData.Item item = clip.getItemAt(0);
            if (Character.isDigit(item.getText().toString().charAt(0))) {
                Pattern p = Pattern.compile("(\\d[\\d,]*(?:\\.\\d+)?)");
                Matcher m = p.matcher(item.getText().toString());
                // keeps the last number found in the clipboard text
                while (m.find()) {
                    clipText = m.group(0);
                }
            } else {
                clipText = item.getText().toString();
            }
            clipText = clipText.replace(" ", "");
        }
        {
            try {
                // Nothing to paste (an empty clipboard) greys Paste out like "0".
                if (clipText != null && !clipText.equalsIgnoreCase("0")) {
                    lPaste.setClickable(true);
                    lPaste.setEnabled(true);
                    txtPaste.setTextColor(ContextCompat.getColor(homeActivity, com.example.cashnotecounter.R.color.black));
                    txtPasteTitle.setTextColor(ContextCompat.getColor(homeActivity, com.example.cashnotecounter.R.color.black));
                    Double.parseDouble(clipText.replace(",", ""));
                    txtPaste.setText(" (" + clipText + ")");
                } else {
                    lPaste.setEnabled(false);
                    lPaste.setClickable(false);
                    txtPaste.setTextColor(ContextCompat.getColor(homeActivity, com.app.unitconverter.R.color.colorgrey));
                    txtPasteTitle.setTextColor(ContextCompat.getColor(homeActivity, com.app.unitconverter.R.color.colorgrey));
                    txtPaste.setText(" ()");
                }
            } catch (Exception e) {
                lPaste.setEnabled(false);
                lPaste.setClickable(false);
                txtPaste.setTextColor(ContextCompat.getColor(homeActivity, com.app.unitconverter.R.color.colorgrey));
                txtPasteTitle.setTextColor(ContextCompat.getColor(homeActivity, com.app.unitconverter.R.color.colorgrey));
                txtPaste.setText(" ()");
            }
        }

        String pasteText = clipText;
        lCopy.setOnClickListener(v -> {
            clipboard.setText(txtCopy.getText().toString().replace("(", "").replace(")", ""));
            mdialog.dismiss();
        });
        lPaste.setOnClickListener(v -> {
            clearAll();
            this.enteringNumber = true;
            if (!this.stepCount) {
                this.stepCount = true;
            }
            calcFactory.userInput.setString(pasteText);
            calcFactory.updateOutputString(Double.parseDouble(pasteText.replace(",", "")));
            calcFactory.getResult(stepCount);
            updateTextViews();
            mdialog.dismiss();
        });

        mdialog.show();

    }

    public void setFontSizeToAllTextViews(int fontSize) {
        try {
            operationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            stepText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            gtText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            memoryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 10.0f);
            checkText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 10.0f);
            correctText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 10.0f);

        } catch (Exception e) {
        }
    }

    public void setFontToAllElements(Typeface typeface) {
        try {
            operationText.setTypeface(mainTypeface);
            checkText.setTypeface(mainTypeface);
            correctText.setTypeface(mainTypeface);
            memoryText.setTypeface(mainTypeface);
            digit4Button.setTypeface(mainTypeface);
            digit1Button.setTypeface(mainTypeface);
            digit2Button.setTypeface(mainTypeface);
            digit3Button.setTypeface(mainTypeface);
            digit5Button.setTypeface(mainTypeface);
            digit6Button.setTypeface(mainTypeface);
            digit7Button.setTypeface(mainTypeface);
            digit8Button.setTypeface(mainTypeface);
            digit9Button.setTypeface(mainTypeface);
            digit0Button.setTypeface(mainTypeface);
            digit00Button.setTypeface(mainTypeface);
            memRecallButton.setTypeface(mainTypeface);
            memPlusButton.setTypeface(mainTypeface);
            memMinusButton.setTypeface(mainTypeface);
            sqrtButton.setTypeface(mainTypeface);
            plusMinusButton.setTypeface(mainTypeface);
            gtButton.setTypeface(mainTypeface);
            markUpButton.setTypeface(mainTypeface);
            percentageButton.setTypeface(mainTypeface);
            multiplyButton.setTypeface(mainTypeface);
            divideButton.setTypeface(mainTypeface);
            plusButton.setTypeface(mainTypeface);
            minusButton.setTypeface(mainTypeface);
            equalsButton.setTypeface(mainTypeface);
            allClearButton.setTypeface(mainTypeface);
            stepText.setTypeface(sevenfont);
            gtText.setTypeface(sevenfont);
            answerText.setTypeface(sevenfont);
            igsttv.setTypeface(sevenfont);
            cgsttv.setTypeface(sevenfont);
            cgstLabel.setTypeface(sevenfont);
            igstLabel.setTypeface(sevenfont);

        } catch (Exception e) {
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (calcFactory != null) {
                productOut = calcFactory.getResult(stepCount);
                updateTextViews();
            }
        }
    }


    public void updateTextViews() {
        try {
            int scale = mPreference.getInteger(SHARE_PREF.PREF_RPOUND_OFF);
            String displayText = productOut.answer;
            if (displayText.contains(".")) {
                try {
                    String integerPart = displayText.split("\\.")[0];
                    String decimalPart = displayText.split("\\.")[1];
                    if (scale == ROUNDOFF.RPOUND_OFF) {
                        answerText.setText(calcFactory.formatDecStr(Math.round(Double.parseDouble(displayText.replace(",", "")))));
                    } else if (decimalPart.length() > scale) {
                        decimalPart = decimalPart.substring(0, scale);
                        answerText.setText(integerPart + "." + decimalPart);
                    } else {
                        answerText.setText(displayText);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    answerText.setText(displayText);
                }
            } else {
                answerText.setText(displayText);

            }

            try {
                Log.e("StepNum", productOut.StepNum + "");
                operationText.setText(productOut.operation);
                stepText.setText(productOut.StepNum);
                memoryText.setText(getMemText());

                if (productOut.checkMode == 1) {
                    highlightChecktv(true);
                    highlightCorrecttv(false);
                }
                if (productOut.checkMode == 2) {
                    highlightCorrecttv(true);
                }
                if (productOut.checkMode == 0) {
                    highlightChecktv(false);
                    highlightCorrecttv(false);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void highlightChecktv(boolean onOff) {
        if (onOff) {
            checkText.setText("CHECK");
        } else {
            checkText.setText("");
        }
    }

    private void highlightCorrecttv(boolean onOff) {
        if (onOff) {
            correctText.setText("CORRECT");
        } else {
            correctText.setText("");
        }
    }

    public String formatValue(double value) {
        try {
            return calcFactory.formatDecStr(value);
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public HistoryManager historyManager;

    public void saveDataprefrence(ArrayList<GSTModel> gstList, String key) {
        homeActivity.getSharedPreferences("BOOT_PREF", Context.MODE_PRIVATE).edit().putString(key, new Gson().toJson(gstList)).apply();
    }

    public void updateGSTVisibility(int visibility) {
        gst_btn.setVisibility(visibility);
    }
}
