/*
 * Counts cash by denomination: each count field feeds a text watcher that turns the typed number
 * of notes into a row amount, then setRes_total adds all rows into a note count, a total amount
 * and the total in words. Ten fixed denominations (2000 down to 1) each keep a count, an amount
 * and a presence flag in parallel fields, while an eleventh row multiplies a typed note value by a
 * typed count. All watchers share one isChanged flag, so text set while a watcher runs does not
 * start a second calculation. The share and copy buttons call copyAndShareData to fill
 * shareBuilder from the flags and fields, use the text, then clear the builder. A native ad view,
 * a reset button and a back button that first closes the soft keyboard complete the screen.
 */
package com.example.cashnotecounter;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.cashnotecounter.R;
import com.example.cashnotecounter.databinding.ActivityMainCashBinding;
import com.ralrirex.googlead.GoogleNativeAdManager;
import com.ralrirex.googlead.PremiumPref;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;

public class CashCountMainActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before init and clickEvents run; every handler and helper reads views
     * through it, so none of them may be called earlier.
     */
    public ActivityMainCashBinding binding;

    public Calendar calendar;
    /**
     * Shared re-entry guard for all eleven count watchers and the note-value watcher: a watcher
     * sets it to true while it works and back to false at the end, so a text change fired during
     * that work (such as edtAnyAmt.setText("") inside its own watcher) finds it true and is
     * skipped.
     */
    public Boolean isChanged = false;
    /**
     * Filled once in init from the device clock when the screen is created; copyAndShareData
     * prints day, month and year as the date, so shared text shows the creation date rather than
     * the time of sharing.
     */
    public int day, month, year, dayOfWeek;

    private PremiumPref premiumPref;

    /**
     * Row amounts, each equal to its count times its note value; setRes_total adds these eleven
     * into totalAmount. anyNoteValue holds the typed value of the free-value row rather than an
     * amount.
     */
    public BigDecimal amount2000 = new BigDecimal(0);
    public BigDecimal amount500 = new BigDecimal(0);
    public BigDecimal amount200 = new BigDecimal(0);
    public BigDecimal amount100 = new BigDecimal(0);
    public BigDecimal amount50 = new BigDecimal(0);
    public BigDecimal amount20 = new BigDecimal(0);
    public BigDecimal amount10 = new BigDecimal(0);
    public BigDecimal amount5 = new BigDecimal(0);
    public BigDecimal amount2 = new BigDecimal(0);
    public BigDecimal amount1 = new BigDecimal(0);
    public BigDecimal anyNoteAmount = new BigDecimal(0);
    public BigDecimal anyNoteValue = new BigDecimal(0);

    /**
     * Number of notes typed for each row, parsed from the matching edit field; setRes_total adds
     * these eleven into totalCount.
     */
    public BigDecimal count2000 = new BigDecimal(0);
    public BigDecimal count500 = new BigDecimal(0);
    public BigDecimal count200 = new BigDecimal(0);
    public BigDecimal count100 = new BigDecimal(0);
    public BigDecimal count50 = new BigDecimal(0);
    public BigDecimal count20 = new BigDecimal(0);
    public BigDecimal count10 = new BigDecimal(0);
    public BigDecimal count5 = new BigDecimal(0);
    public BigDecimal count2 = new BigDecimal(0);
    public BigDecimal count1 = new BigDecimal(0);
    public BigDecimal anyNoteCount = new BigDecimal(0);

    /**
     * Presence flags, 1 when the row's count is non-zero and 0 otherwise; copyAndShareData writes
     * a row into the shared text only when its flag is 1.
     */
    public BigDecimal has2000 = new BigDecimal(0);
    public BigDecimal has1 = new BigDecimal(0);
    public BigDecimal has500 = new BigDecimal(0);
    public BigDecimal has200 = new BigDecimal(0);
    public BigDecimal has100 = new BigDecimal(0);
    public BigDecimal has50 = new BigDecimal(0);
    public BigDecimal has20 = new BigDecimal(0);
    public BigDecimal has10 = new BigDecimal(0);
    public BigDecimal has5 = new BigDecimal(0);
    public BigDecimal has2 = new BigDecimal(0);
    public BigDecimal hasAnyNote = new BigDecimal(0);

    /**
     * Results of the latest setRes_total call; copyAndShareData reads them, so they are only as
     * current as the last watcher run.
     */
    public BigDecimal totalCount = new BigDecimal(0);
    public BigDecimal totalAmount = new BigDecimal(0);

    /**
     * Holds the text for share and copy. Each user appends through copyAndShareData and then
     * empties it, because the method only appends and would otherwise repeat the previous text.
     */
    public final StringBuilder shareBuilder = new StringBuilder();
    /**
     * 0 means the soft keyboard is judged open and 1 that it is closed; the global layout listener
     * sets it on each layout pass and the back button reads it to decide whether to hide the
     * keyboard or leave.
     */
    public int keyboardState = 0;

    /**
     * java.text.DecimalFormat takes its grouping size from the last group of the pattern, so this
     * prints groups of three with no fraction digits: 1234567 becomes 1,234,567, and a fraction is
     * rounded half-even to a whole number.
     */
    public static String currencyFormat(BigDecimal amount) {
        DecimalFormat formatter =
                new DecimalFormat("##,##,##,##,##,##,###");
        return formatter.format(amount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before init and clickEvents, since both
        // reach views only through it.
        binding = ActivityMainCashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        premiumPref = new PremiumPref(this);
        init();
        clickEvents();
    }

    /**
     * Swaps between the selected and unselected count-field drawables; every focus listener in
     * clickEvents calls it with the field whose focus changed.
     */
    public void setBackground(EditText editText, boolean hasFocus) {
        if (hasFocus) {
            editText.setBackground(ContextCompat.getDrawable(this, R.drawable.edit_note_count_select_bg));
        } else {
            editText.setBackground(ContextCompat.getDrawable(this, R.drawable.edit_note_count_deselect_bg));
        }
    }

    /**
     * Zeros the count and amount of every row whose edit field is empty. Watchers call it after
     * setting their own row and before setRes_total, so a cleared field adds nothing to the
     * totals.
     */
    public void check_null() {
        if (binding.ed1.getText().toString().matches("")) {
            count2000 = new BigDecimal(0);
            amount2000 = new BigDecimal(0);
        }
        if (binding.ed2.getText().toString().matches("")) {
            count500 = new BigDecimal(0);
            amount500 = new BigDecimal(0);
        }
        if (binding.ed3.getText().toString().matches("")) {
            count200 = new BigDecimal(0);
            amount200 = new BigDecimal(0);
        }
        if (binding.ed4.getText().toString().matches("")) {
            count100 = new BigDecimal(0);
            amount100 = new BigDecimal(0);
        }
        if (binding.ed5.getText().toString().matches("")) {
            count50 = new BigDecimal(0);
            amount50 = new BigDecimal(0);
        }
        if (binding.ed6.getText().toString().matches("")) {
            count20 = new BigDecimal(0);
            amount20 = new BigDecimal(0);
        }
        if (binding.ed7.getText().toString().matches("")) {
            count10 = new BigDecimal(0);
            amount10 = new BigDecimal(0);
        }
        if (binding.ed8.getText().toString().matches("")) {
            count5 = new BigDecimal(0);
            amount5 = new BigDecimal(0);
        }
        if (binding.ed9.getText().toString().matches("")) {
            count2 = new BigDecimal(0);
            amount2 = new BigDecimal(0);
        }
        if (binding.ed10.getText().toString().matches("")) {
            count1 = new BigDecimal(0);
            amount1 = new BigDecimal(0);
        }
        if (binding.ed11.getText().toString().matches("")) {
            anyNoteCount = new BigDecimal(0);
            anyNoteAmount = new BigDecimal(0);
        }

    }

    /**
     * Sets up the ad view at 120 dp high on a white background before showing it, captures today's
     * date for the shared text and starts the words line at zero.
     */
    public void init() {
        binding.adView.setHeight(dpToPx(120));
        binding.adView.setAdsBackgroundcolor(R.color.white);

        binding.adView.setNativeAdLoader(CashCountMainActivity.this, GoogleNativeAdManager.getInstacenative().getNativeAd(), 2, false);

        binding.adView.show();

        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DATE);
        // Calendar.MONTH starts at 0 for January, so one is added to print months 1 to 12.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // Matches the text setRes_total writes when the total is zero, so the line reads the same
        // before any input as after clearing it.
        binding.txtInWords.setText(" Zero");
    }

    /**
     * Called on the delete key from any count field; when every row amount label reads "0", it
     * sets both total labels to "0" directly rather than recomputing them.
     */
    public void checkallnull() {
        if (binding.txt1.getText().equals("0") &&
                binding.txt2.getText().equals("0") &&
                binding.txt3.getText().equals("0") &&
                binding.txt4.getText().equals("0") &&
                binding.txt5.getText().equals("0") &&
                binding.txt6.getText().equals("0") &&
                binding.txt7.getText().equals("0") &&
                binding.txt8.getText().equals("0") &&
                binding.txt9.getText().equals("0") &&
                binding.txt10.getText().equals("0") &&
                binding.txt11.getText().equals("0")) {
            binding.resTotal.setText("0");
            binding.resVal.setText("0");
        }
    }

    /**
     * Wires focus styling, the twelve text watchers, reset, back, share, copy and keyboard
     * detection; it runs once from onCreate after init.
     */
    public void clickEvents() {
        // Each of the twelve input fields, the free note value included, gets the same focus
        // handler so only the focused field shows the selected background.
        binding.ed1.setOnFocusChangeListener((v, hasFocus) -> {
            setBackground(binding.ed1, hasFocus);
        });

        binding.ed2.setOnFocusChangeListener((v, hasFocus) -> {
            setBackground(binding.ed2, hasFocus);
        });

        binding.ed3.setOnFocusChangeListener((v, hasFocus) -> {
            setBackground(binding.ed3, hasFocus);
        });

        binding.ed4.setOnFocusChangeListener((v, hasFocus) -> {
            setBackground(binding.ed4, hasFocus);
        });

        binding.ed5.setOnFocusChangeListener((v, hasFocus) -> {
            setBackground(binding.ed5, hasFocus);
        });

        binding.ed6.setOnFocusChangeListener((v, hasFocus) -> {
            setBackground(binding.ed6, hasFocus);
        });

        binding.ed7.setOnFocusChangeListener((v, hasFocus) -> {
            setBackground(binding.ed7, hasFocus);
        });

        binding.ed8.setOnFocusChangeListener((v, hasFocus) -> {
            setBackground(binding.ed8, hasFocus);
        });

        binding.ed9.setOnFocusChangeListener((v, hasFocus) -> {
            setBackground(binding.ed9, hasFocus);
        });

        binding.ed10.setOnFocusChangeListener((v, hasFocus) -> {
            setBackground(binding.ed10, hasFocus);
        });
        binding.ed11.setOnFocusChangeListener((v, hasFocus) -> {
            setBackground(binding.ed11, hasFocus);
        });

        binding.edtAnyAmt.setOnFocusChangeListener((v, hasFocus) -> {
            setBackground(binding.edtAnyAmt, hasFocus);
        });

        // Template for the ten fixed-value rows: parse the count, multiply by 2000, show the row
        // amount, clear empty rows, recompute totals and set has2000. The following watchers
        // differ only in field, value and label.
        binding.ed1.addTextChangedListener(new TextWatcher() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Installed again on every text change, which replaces the field's previous key
                // listener, so there is still one per field. It returns false, so the delete key
                // still reaches the field and removes a character.
                binding.ed1.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        checkallnull();
                    }
                    return false;
                });

                // Skips the whole update when another watcher is already running.
                if (!isChanged) {
                    isChanged = true;

                    if (!s.toString().equals("")) {

                        // The text must parse as a decimal number, since BigDecimal's constructor
                        // throws NumberFormatException otherwise. For example, typing 3 gives
                        // count 3 and amount 3 × 2000 = 6000, shown as 6,000.
                        count2000 = new BigDecimal(s.toString());
                        amount2000 = count2000.multiply(BigDecimal.valueOf(2000));
                        binding.txt1.setText(currencyFormat(amount2000));
                        // Runs after this row is set and before totals are summed, so rows whose
                        // fields are empty count as zero.
                        check_null();

                        setRes_total();

                        // longValue drops any fraction, so a count of 0.5 leaves has2000 at 0 and
                        // the row is left out of shared text while its amount still counts in the
                        // total.
                        if (count2000.longValue() != 0) {
                            has2000 = new BigDecimal(1);
                        } else {
                            has2000 = new BigDecimal(0);
                        }

                    } else {
                        // An empty field zeros this row directly and updates totals, without the
                        // check_null pass used in the other branch.
                        has2000 = new BigDecimal(0);
                        amount2000 = new BigDecimal(0);
                        count2000 = new BigDecimal(0);
                        binding.txt1.setText("0");
                        setRes_total();
                    }
                    isChanged = false;

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same flow as the 2000 row with a value of 500; for example, a count of 4 gives 2000,
        // shown as 2,000.
        binding.ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ed2.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {

                        count500 = new BigDecimal(s.toString());
                        amount500 = count500.multiply(BigDecimal.valueOf(500));
                        binding.txt2.setText(currencyFormat(amount500));
                        check_null();

                        setRes_total();

                        if (count500.longValue() != 0) {
                            has500 = new BigDecimal(1);
                        } else {
                            has500 = new BigDecimal(0);
                        }

                    } else {
                        has500 = new BigDecimal(0);
                        amount500 = new BigDecimal(0);
                        count500 = new BigDecimal(0);
                        binding.txt2.setText("0");
                        setRes_total();
                    }
                    isChanged = false;

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same flow with a value of 200: a count of 7 gives 1400.
        binding.ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ed3.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {

                        count200 = new BigDecimal(s.toString());
                        amount200 = count200.multiply(BigDecimal.valueOf(200));
                        binding.txt3.setText(currencyFormat(amount200));
                        check_null();

                        setRes_total();

                        if (count200.longValue() != 0) {
                            has200 = new BigDecimal(1);
                        } else {
                            has200 = new BigDecimal(0);
                        }

                    } else {
                        has200 = new BigDecimal(0);
                        amount200 = new BigDecimal(0);
                        count200 = new BigDecimal(0);
                        binding.txt3.setText("0");
                        setRes_total();

                    }
                    isChanged = false;

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same flow with a value of 100: a count of 12 gives 1200.
        binding.ed4.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ed4.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {

                        count100 = new BigDecimal(s.toString());
                        amount100 = count100.multiply(BigDecimal.valueOf(100));
                        binding.txt4.setText(currencyFormat(amount100));
                        check_null();

                        setRes_total();

                        if (count100.longValue() != 0) {
                            has100 = new BigDecimal(1);
                        } else {
                            has100 = new BigDecimal(0);
                        }

                    } else {
                        has100 = new BigDecimal(0);
                        amount100 = new BigDecimal(0);
                        count100 = new BigDecimal(0);
                        binding.txt4.setText("0");
                        setRes_total();

                    }
                    isChanged = false;

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same flow with a value of 50: a count of 9 gives 450.
        binding.ed5.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ed5.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {

                        count50 = new BigDecimal(s.toString());
                        amount50 = count50.multiply(BigDecimal.valueOf(50));
                        binding.txt5.setText(currencyFormat(amount50));
                        check_null();

                        setRes_total();

                        if (count50.longValue() != 0) {
                            has50 = new BigDecimal(1);
                        } else {
                            has50 = new BigDecimal(0);
                        }

                    } else {
                        has50 = new BigDecimal(0);
                        amount50 = new BigDecimal(0);
                        count50 = new BigDecimal(0);
                        binding.txt5.setText("0");
                        setRes_total();

                    }
                    isChanged = false;

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same flow with a value of 20: a count of 15 gives 300.
        binding.ed6.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ed6.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {

                        count20 = new BigDecimal(s.toString());
                        amount20 = count20.multiply(BigDecimal.valueOf(20));
                        binding.txt6.setText(currencyFormat(amount20));
                        check_null();

                        setRes_total();

                        if (count20.longValue() != 0) {
                            has20 = new BigDecimal(1);
                        } else {
                            has20 = new BigDecimal(0);
                        }

                    } else {
                        has20 = new BigDecimal(0);
                        amount20 = new BigDecimal(0);
                        count20 = new BigDecimal(0);
                        binding.txt6.setText("0");
                        setRes_total();

                    }
                    isChanged = false;

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same flow with a value of 10: a count of 8 gives 80.
        binding.ed7.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ed7.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {

                        count10 = new BigDecimal(s.toString());
                        amount10 = count10.multiply(BigDecimal.valueOf(10));
                        binding.txt7.setText(currencyFormat(amount10));
                        check_null();

                        setRes_total();

                        if (count10.longValue() != 0) {
                            has10 = new BigDecimal(1);
                        } else {
                            has10 = new BigDecimal(0);
                        }

                    } else {
                        has10 = new BigDecimal(0);
                        amount10 = new BigDecimal(0);
                        count10 = new BigDecimal(0);
                        binding.txt7.setText("0");
                        setRes_total();

                    }
                    isChanged = false;

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same flow with a value of 5: a count of 6 gives 30.
        binding.ed8.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ed8.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {

                        count5 = new BigDecimal(s.toString());
                        amount5 = count5.multiply(BigDecimal.valueOf(5));
                        binding.txt8.setText(currencyFormat(amount5));
                        check_null();

                        setRes_total();

                        if (count5.longValue() != 0) {
                            has5 = new BigDecimal(1);
                        } else {
                            has5 = new BigDecimal(0);
                        }

                    } else {
                        has5 = new BigDecimal(0);
                        amount5 = new BigDecimal(0);
                        count5 = new BigDecimal(0);
                        binding.txt8.setText("0");
                        setRes_total();

                    }
                    isChanged = false;

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same flow with a value of 2: a count of 11 gives 22.
        binding.ed9.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ed9.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {

                        count2 = new BigDecimal(s.toString());
                        amount2 = count2.multiply(BigDecimal.valueOf(2));
                        binding.txt9.setText(currencyFormat(amount2));
                        check_null();

                        setRes_total();

                        if (count2.longValue() != 0) {
                            has2 = new BigDecimal(1);
                        } else {
                            has2 = new BigDecimal(0);
                        }

                    } else {
                        has2 = new BigDecimal(0);
                        amount2 = new BigDecimal(0);
                        count2 = new BigDecimal(0);
                        binding.txt9.setText("0");
                        setRes_total();

                    }
                    isChanged = false;

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.ed10.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ed10.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {

                        count1 = new BigDecimal(s.toString());
                        // With a value of 1 the amount is the count itself, so no multiplication
                        // is needed.
                        amount1 = count1;
                        binding.txt10.setText(currencyFormat(amount1));
                        check_null();

                        setRes_total();

                        if (count1.longValue() != 0) {
                            has1 = new BigDecimal(1);
                        } else {
                            has1 = new BigDecimal(0);
                        }

                    } else {
                        has1 = new BigDecimal(0);
                        binding.txt10.setText("0");
                        count1 = new BigDecimal(0);
                        amount1 = new BigDecimal(0);
                        setRes_total();

                    }
                    isChanged = false;

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Watches the typed value of the free-value row, not a count; its amount depends on this
        // value and on the count typed in ed11, so both watchers recompute it.
        binding.edtAnyAmt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.edtAnyAmt.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {

                        anyNoteValue = new BigDecimal(s.toString());

                        // Uses the count already stored from ed11; with a value of 25 and a count
                        // of 4 the amount is 100, and with no count yet it stays 0.
                        anyNoteAmount = anyNoteCount.multiply(anyNoteValue);
                        binding.txt11.setText(currencyFormat(anyNoteAmount));
                        check_null();

                        setRes_total();

                        // The flag follows the count, not the value, so a row with a count but a
                        // zero value is still marked present.
                        if (anyNoteCount.longValue() != 0) {
                            hasAnyNote = new BigDecimal(1);
                        } else {
                            hasAnyNote = new BigDecimal(0);
                        }

                    } else {
                        hasAnyNote = new BigDecimal(0);
                        binding.txt11.setText("0");
                        // This nested setText fires the watcher again, but isChanged is still
                        // true, so the inner call returns at once. The value and amount are zeroed
                        // while anyNoteCount keeps its number.
                        binding.edtAnyAmt.setText("");
                        anyNoteValue = new BigDecimal(0);
                        anyNoteAmount = new BigDecimal(0);
                        setRes_total();

                    }
                    isChanged = false;

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Count watcher for the free-value row; it mirrors the fixed rows but multiplies by the
        // stored anyNoteValue in place of a constant.
        binding.ed11.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ed11.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {

                        anyNoteCount = new BigDecimal(s.toString());

                        // If no value has been typed yet, anyNoteValue is still 0 and the amount
                        // is 0 until edtAnyAmt is filled.
                        anyNoteAmount = anyNoteCount.multiply(anyNoteValue);
                        binding.txt11.setText(currencyFormat(anyNoteAmount));
                        check_null();

                        setRes_total();

                        if (anyNoteCount.longValue() != 0) {
                            hasAnyNote = new BigDecimal(1);
                        } else {
                            hasAnyNote = new BigDecimal(0);
                        }

                    } else {
                        hasAnyNote = new BigDecimal(0);
                        binding.txt11.setText("0");
                        anyNoteCount = new BigDecimal(0);
                        anyNoteAmount = new BigDecimal(0);
                        setRes_total();
                    }
                    isChanged = false;

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each setText("") fires that field's watcher with isChanged false, so its empty branch
        // zeros the row and recomputes totals. The labels are then set to "0" explicitly, and the
        // share text is emptied.
        binding.imgReset.setOnClickListener(v -> {
            binding.ed1.setText("");
            binding.ed2.setText("");
            binding.ed3.setText("");
            binding.ed4.setText("");
            binding.ed5.setText("");
            binding.ed6.setText("");
            binding.ed7.setText("");
            binding.ed8.setText("");
            binding.ed9.setText("");
            binding.ed10.setText("");
            binding.ed11.setText("");
            binding.resTotal.setText("0");
            binding.resVal.setText("0");
            binding.txt1.setText("0");
            binding.txt2.setText("0");
            binding.txt3.setText("0");
            binding.txt4.setText("0");
            binding.txt5.setText("0");
            binding.txt6.setText("0");
            binding.txt7.setText("0");
            binding.txt8.setText("0");
            binding.txt9.setText("0");
            binding.txt10.setText("0");
            binding.txt11.setText("0");
            binding.edtAnyAmt.setText("");
            shareBuilder.delete(0, shareBuilder.length());

        });
        // While the keyboard is judged open (state 0), the first press only hides it and marks it
        // closed; a press while it is closed leaves the screen. The global layout listener may
        // reset the state in between.
        binding.backCashCount.setOnClickListener(v -> {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (keyboardState == 0) {
                if (getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                keyboardState = 1;
            } else {
                keyboardState = 0;

                onBackPressed();
            }
        });
        // Builds the summary, offers it through a plain-text share chooser, then empties the
        // builder; any exception from creating or starting the chooser is ignored, and the builder
        // is still cleared.
        binding.btnShare.setOnClickListener(v -> {

            copyAndShareData();

            try {

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                intent.putExtra(Intent.EXTRA_TEXT, shareBuilder.toString());
                startActivity(Intent.createChooser(intent, "choose one"));

            } catch (Exception e) {

            }

            // Clears the builder so the next share or copy does not repeat this text.
            shareBuilder.setLength(0);


        });

        // Same build, use and clear order as share, but the text goes to the system clipboard
        // followed by a short confirmation toast.
        binding.btnCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

            copyAndShareData();

            clipboard.setText(shareBuilder.toString());

            Toast.makeText(this, "Copied to Clipboard", Toast.LENGTH_SHORT).show();

            shareBuilder.setLength(0);
        });


        // Runs on every layout pass of the main layout, so keyboardState follows the keyboard
        // whenever it opens or closes, including after the back button hides it.
        binding.layMainCash.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();

            binding.layMainCash.getWindowVisibleDisplayFrame(r);

            int screenHeight = binding.layMainCash
                    .getRootView()
                    .getHeight();

            // Height of the root view not covered by the visible window frame; the soft keyboard
            // is what usually fills that gap.
            int keypadHeight = screenHeight - r.bottom;

            // The keyboard counts as open when more than 15% of the root height is covered. With a
            // root of 2000 px and a visible bottom of 1400, 600 > 300, so keyboardState becomes
            // 0.
            if (keypadHeight > screenHeight * 0.15) {
                keyboardState = 0;
            } else {
                keyboardState = 1;

            }

        });

    }

    /**
     * Returns a fresh builder holding only the given text, separate from shareBuilder.
     */
    public StringBuilder strings(String append) {
        return new StringBuilder().append(append);

    }

    /**
     * Sums all eleven rows from the stored fields rather than from the views, so each watcher must
     * update its own fields first. For example, 3 × 2000 and 4 × 500 give a count of 7 and an
     * amount of 8000.
     */
    public void setRes_total() {
        totalCount = count2000
                .add(count500)
                .add(count200)
                .add(count100)
                .add(count50)
                .add(count20)
                .add(count10)
                .add(count5)
                .add(count2)
                .add(count1)
                .add(anyNoteCount);

        totalAmount = amount2000
                .add(amount500)
                .add(amount200)
                .add(amount100)
                .add(amount50)
                .add(amount20)
                .add(amount10)
                .add(amount5)
                .add(amount2)
                .add(amount1)
                .add(anyNoteAmount);
        // resVal shows the number of notes and resTotal the money total, both with the same
        // grouping format.
        binding.resVal.setText(currencyFormat(totalCount));
        binding.resTotal.setText(currencyFormat(totalAmount));

        // A zero total shows the fixed " Zero" text instead of calling the converter; any other
        // total is passed as its BigDecimal string to convertAmountToWord.
        if (totalAmount.doubleValue() == 0) {
            binding.txtInWords.setText(" Zero");
        } else {
            binding.txtInWords.setText(convertAmountToWord(String.valueOf(totalAmount)));
        }
    }

    /**
     * Word table indexed by number from 0 to 19, each word followed by a space.
     */
    public static final String[] one = {"", "One ", "Two ", "Three ", "Four ",
            "Five ", "Six ", "Seven ", "Eight ", "Nine ", "Ten ", "Eleven ",
            "Twelve ", "Thirteen ", "Fourteen ", "Fifteen ", "Sixteen ",
            "Seventeen ", "Eighteen ", "Nineteen "};

    /**
     * Word table indexed by the tens digit; indexes 0 and 1 hold no word because numbers below 20
     * come from one.
     */
    public static final String[] ten = {"", "", "Twenty ", "Thirty ", "Forty ",
            "Fifty ", "Sixty ", "Seventy ", "Eighty ", "Ninety "};

    /**
     * Hands the amount text to a new IndianCurrencyConverter for each call and returns its words
     * unchanged.
     */
    public String convertAmountToWord(String amount) {
        IndianCurrencyConverter converter = new IndianCurrencyConverter();
        return converter.convertToWord(amount);
    }

    /**
     * Appends, and never clears, one line per row whose flag is 1, then the total, the total in
     * words, the note count and the creation date. Callers must empty shareBuilder afterwards;
     * every line after the 2000 row begins with a line break.
     */
    public void copyAndShareData() {


        if (has2000.longValue() == 1) {
            shareBuilder.append("2000 x " + count2000 + " = " + amount2000);
        }
        if (has500.longValue() == 1) {
            shareBuilder.append("\n500 x " + count500 + " = " + amount500);
        }
        if (has200.longValue() == 1) {
            shareBuilder.append("\n200 x " + count200 + " = " + amount200);
        }
        if (has100.longValue() == 1) {
            shareBuilder.append("\n100 x " + count100 + " = " + amount100);
        }
        if (has50.longValue() == 1) {
            shareBuilder.append("\n50 x " + count50 + " = " + amount50);
        }
        if (has20.longValue() == 1) {
            shareBuilder.append("\n20 x " + count20 + " = " + amount20);
        }
        if (has10.longValue() == 1) {
            shareBuilder.append("\n10 x " + count10 + " = " + amount10);
        }
        if (has5.longValue() == 1) {
            shareBuilder.append("\n5 x " + count5 + " = " + amount5);
        }
        if (has2.longValue() == 1) {
            shareBuilder.append("\n2 x " + count2 + " = " + amount2);
        }
        if (has1.longValue() == 1) {
            shareBuilder.append("\n1 x " + count1 + " = " + amount1);
        }
        // The free-value row prints its typed value in place of a fixed value, for example "25 x 4
        // = 100".
        if (hasAnyNote.longValue() == 1) {
            shareBuilder.append("\n" + anyNoteValue + " x " + anyNoteCount + " = " + anyNoteAmount);
        }

        // toPlainString writes the total without an exponent, whatever its scale.
        shareBuilder.append("\n\nTotal = " + totalAmount.toPlainString());
        shareBuilder.append("\nWords: " + convertAmountToWord(String.valueOf(totalAmount)));
        shareBuilder.append("\nNotes = " + totalCount);
        // Uses the day, month and year captured in init, printed without zero padding, for example
        // 5/3/2024.
        shareBuilder.append("\nDate: " + day + "/" + month + "/" + year);
    }

    /**
     * Multiplies by the system display density and truncates toward zero; 120 dp at a density of
     * 2.75 gives 330 px.
     */
    public int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }
}
