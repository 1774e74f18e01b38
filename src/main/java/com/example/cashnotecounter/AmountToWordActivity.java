/*
 * Converts an amount typed into one field into four live readouts: Indian and US grouped figures
 * and Indian and US wordings, and lets the user copy or share either pair. onCreate runs
 * initViews, which binds views, reads intent extras and tracks keyboard visibility, then
 * clickEvent, which installs the input filter, text watcher and button handlers. The watcher
 * parses each accepted edit into amount, which the formatters and word converters read; wording is
 * delegated to IndianCurrencyConverter and USCurrencyConverter.ConvertToWordClass. Copy and share
 * assemble text in the shared shareBuffer and empty it afterwards.
 */
package com.example.cashnotecounter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AmountToWordActivity extends AppCompatActivity {

    public EditText amountInput;
    public TextView indianNumberText, usNumberText, indianWordText, usWordText;
    public ImageView copyIndianButton, copyUsButton, shareIndianButton, shareUsButton, resetButton, backButton;
    /**
     * amount and inputAmount always hold the same parsed value; amount is what copy and share
     * reword. hasValue is 1 when the whole-number part is non-zero, else 0.
     */
    public BigDecimal amount = new BigDecimal(0), inputAmount = new BigDecimal(0), hasValue = new BigDecimal(0);
    /**
     * Filled by copyAndShareData and emptied by each copy or share handler after use; without that
     * reset, the next copy would carry the previous text too.
     */
    public StringBuilder shareBuffer = new StringBuilder();
    public LinearLayout mainLayout;
    /**
     * 0 while the soft keyboard is judged open, 1 while closed; written by the layout listener and
     * the back button.
     */
    public int keyboardState = 0;
    /**
     * Intent extras joined into the share footer; an absent extra is written as the text null by
     * string concatenation.
     */
    public String menuLink, configId;

    public void clickEvent() {
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Pasting past 40 characters truncates to 40 and moves the cursor to the end; the
                // setText call re-enters this method with the shorter text, which then takes the
                // parse branch.
                if (charSequence.length() > 40) {
                    CharSequence text = charSequence.subSequence(0, 40);
                    amountInput.setText(text);
                    amountInput.setSelection(text.length());
                    Toast.makeText(AmountToWordActivity.this, "Maximum 40 digits supported", Toast.LENGTH_SHORT).show();
                } else if (!charSequence.toString().equals("") && !charSequence.toString().equals(".")) {
                    // The input filter allows only digits with up to two decimals, so this parse
                    // does not meet signs or letters; a lone "." left by a deletion reads as empty.
                    inputAmount = new BigDecimal(charSequence.toString());
                    amount = inputAmount;
                    indianNumberText.setText(currencyFormatInd(amount));
                    usNumberText.setText(currencyFormatUs(amount));
                    indianWordText.setText(convertAmountToWord(amount));
                    usWordText.setText(convertAmountToWordUs(amount));

                    // longValue drops the fraction, so 0.75 gives hasValue 0 while 1.5 gives 1.
                    if (inputAmount.longValue() != 0) {
                        hasValue = new BigDecimal(1);

                    } else {
                        hasValue = new BigDecimal(0);
                    }

                } else {
                    // Empty text or a lone point resets all amounts to zero and shows zero
                    // figures; the word fields get whatever the converters produce for zero.
                    hasValue = new BigDecimal(0);
                    amount = new BigDecimal(0);
                    inputAmount = new BigDecimal(0);
                    indianNumberText.setText(getString(R.string.Rs) + " 0.00");
                    usNumberText.setText(getString(R.string.Dollar) + " 0.00");
                    indianWordText.setText(convertAmountToWord(amount));
                    usWordText.setText(convertAmountToWordUs(amount));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Tests the text as it will be after the edit, at its real position. Returning "" rejects
        // the input, null accepts it; a deletion inserts "", so it always passes.
        InputFilter ipFilter = (source, start, end, dest, dstart, dend) -> {
            // Example: with dest 12.3 and the cursor at its end, typing 4 builds 12.34, which
            // matches; typing 5 next builds 12.345, which fails.
            String newText = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            // Digits, then an optional point with at most two digits; 12. is accepted and parses
            // as 12, while a point typed first, a minus sign or a third decimal is rejected.
            String regex = "^\\d+(\\.\\d{0," + 2 + "})?$";

            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(newText);
            if (!matcher.matches()) {
                return "";
            }
            return null;
        };
        amountInput.setFilters(new InputFilter[]{ipFilter});

        // The buffer is filled first so EXTRA_TEXT carries the Indian figure and wording; any
        // exception while starting the chooser is swallowed, and the buffer is cleared after the
        // try in either case.
        shareIndianButton.setOnClickListener(v -> {
            copyAndShareData(true);
            Intent sharingIntent;
            try {
                sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharingIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBuffer.toString());
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(sharingIntent, "Share Via"));
            } catch (Exception e) {
            }
            shareBuffer.setLength(0);
        });
        // Same as the Indian share but with the US figure and wording.
        shareUsButton.setOnClickListener(v -> {
            copyAndShareData(false);
            Intent sharingIntent;
            try {
                sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharingIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBuffer.toString());
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(sharingIntent, "Share Via"));
            } catch (Exception e) {
            }
            shareBuffer.setLength(0);
        });
        // Copies the Indian figure and wording plus the footer; the buffer is emptied only after
        // the clipboard write and toast succeed.
        copyIndianButton.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            copyAndShareData(true);
            clipboard.setText(shareBuffer.toString());
            Toast.makeText(AmountToWordActivity.this, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
            shareBuffer.setLength(0);
        });
        // US variant; any exception shows its message in a toast instead of propagating.
        copyUsButton.setOnClickListener(v -> {
            try {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                copyAndShareData(false);
                clipboard.setText(shareBuffer.toString());
                Toast.makeText(AmountToWordActivity.this, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
                shareBuffer.setLength(0);
            } catch (Exception e) {
                Toast.makeText(AmountToWordActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        resetButton.setOnClickListener(v -> {
            reset();
        });
        backButton.setOnClickListener(v -> {

            // The layout listener also writes keyboardState, so if the keyboard was already closed
            // the first press goes straight back.
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (keyboardState == 0) {
                // Hide the keyboard first; the next press goes back.
                if (AmountToWordActivity.this.getCurrentFocus() != null) {
                    // Hiding is skipped when nothing has focus, but the state still flips to 1.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                keyboardState = 1;
            } else {
                keyboardState = 0;
                onBackPressed();
            }
        });
    }

    public String convertAmountToWord(BigDecimal amt) {
        // "#.00" with US symbols always yields exactly two decimals and no grouping: 1234.5
        // becomes 1234.50, and 0.5 becomes .50, whose split gives an empty whole part.
        DecimalFormat myFormatter = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        String output = myFormatter.format(amt);
        String[] splitOutput = output.split("\\.");
        StringBuilder stringBuilder = new StringBuilder();
        String inrValue = "";
        if (splitOutput.length > 0) {
            try {
                inrValue = splitOutput[0];
                // The empty whole part of amounts below one is spelled as zero here rather than
                // passed to the converter.
                if (!inrValue.equals("")) {
                    stringBuilder.append(convertAmountToWordInr(inrValue));
                } else {
                    stringBuilder.append("zero");
                }
                stringBuilder.append(" ");
                stringBuilder.append(getString(R.string.ruppes));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String paiseValue = "";
        if (splitOutput.length > 1) {
            paiseValue = splitOutput[1];
            // Always two digits here, e.g. 05 parses to 5; the same two-character string, 05, is
            // what goes to the converter.
            int paiseIntVal = Integer.parseInt(paiseValue);
            if (paiseIntVal > 0) {
                stringBuilder.append(" and ");
                stringBuilder.append(convertAmountToWordInr(paiseValue));
                stringBuilder.append(" Paisa");
            }
        }
        return stringBuilder.toString();
    }

    public String convertAmountToWordInr(String amount) {
        IndianCurrencyConverter converter = new IndianCurrencyConverter();
        return converter.convertToWord(amount);
    }

    public String convertAmountToWordUs(BigDecimal amount) {
        DecimalFormat myFormatter = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        String output = myFormatter.format(amount);
        String[] splitOutput = output.split("\\.");
        StringBuilder builder = new StringBuilder();
        String usdValue = "";
        // Unlike the rupee version, an empty whole part for amounts below one is passed to the
        // converter as is.
        if (splitOutput.length > 0) {
            try {
                usdValue = splitOutput[0];
                builder.append(convertNumberToWordsUsDollar(usdValue));
                builder.append(" ");
                builder.append("Dollars");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        String centsValue = "";
        if (splitOutput.length > 1) {
            centsValue = splitOutput[1];
            int centsIntVal = Integer.parseInt(centsValue);
            if (centsIntVal > 0) {
                builder.append(" and ");
                builder.append(convertNumberToWordsUsDollar(centsValue));
                builder.append(" Cents");
            }
        }
        return builder.toString();
    }

    public String convertNumberToWordsUsDollar(String amount) {
        USCurrencyConverter.ConvertToWordClass convertToWordClass = new USCurrencyConverter.ConvertToWordClass();
        return convertToWordClass.ConvertToWord(amount);
    }

    public void copyAndShareData(boolean isIndian) {
        if (isIndian) {
            // The figure comes from the on-screen text while the wording is recomputed from
            // amount; every entry starts with a newline, so the shared text opens with a blank
            // line.
            shareBuffer.append("\n" + indianNumberText.getText().toString());
            shareBuffer.append("\n" + convertAmountToWord(amount));
        } else {
            shareBuffer.append("\n" + usNumberText.getText().toString());
            shareBuffer.append("\n" + convertAmountToWordUs(amount));
        }
        shareBuffer.append("\n\nCalculated by: " + menuLink + configId);
    }

    public String currencyFormatInd(BigDecimal amount) {
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(new Locale("en", "IN"));
        otherSymbols.setDecimalSeparator('.');
        otherSymbols.setGroupingSeparator(',');
        // On a device the first group is three and the rest two, so 1234567.8 is shown as
        // 12,34,567.80; the "0" before the point gives amounts below one a leading zero.
        DecimalFormat formatter = new DecimalFormat("##,##,##,##,##,##,##0.00", otherSymbols);
        String formattedValue = "";
        // Zero is special-cased to "0.00".
        if (amount.compareTo(BigDecimal.ZERO) == 0) {
            formattedValue = "0.00";
        } else {
            formattedValue = formatter.format(amount);
        }
        return (getResources().getString(R.string.Rs) + " " + formattedValue);
    }

    public String currencyFormatUs(BigDecimal amount) {
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(new Locale("en", "US"));
        otherSymbols.setDecimalSeparator('.');
        otherSymbols.setGroupingSeparator(',');
        // Plain thousands grouping: 1234567.8 gives 1,234,567.80 and 0.5 gives 0.50; zero is
        // special-cased as in the Indian format.
        DecimalFormat formatter = new DecimalFormat("###,###,###,###,##0.00", otherSymbols);
        String formattedValue = "";
        if (amount.compareTo(BigDecimal.ZERO) == 0) {
            formattedValue = "0.00";
        } else {
            formattedValue = formatter.format(amount);
        }
        return (getString(R.string.Dollar) + " " + formattedValue);
    }

    public void initViews() {
        amountInput = findViewById(R.id.edt_amount_word);
        indianNumberText = findViewById(R.id.txt_number_indian);
        usNumberText = findViewById(R.id.txt_number_us);
        indianWordText = findViewById(R.id.txt_word_indian);
        usWordText = findViewById(R.id.txt_word_us);
        copyIndianButton = findViewById(R.id.img_copy);
        copyUsButton = findViewById(R.id.img_copy_us);
        shareIndianButton = findViewById(R.id.img_share);
        shareUsButton = findViewById(R.id.img_share_us);
        resetButton = findViewById(R.id.img_reset);
        backButton = findViewById(R.id.img_back);
        mainLayout = findViewById(R.id.lay_main);

        // Either extra may be null if the launching intent omits it; they are only used in the
        // share footer.
        menuLink = getIntent().getStringExtra("menulink");
        configId = getIntent().getStringExtra("configId");

        indianNumberText.setText(getString(R.string.Rs) + " 0.00");
        usNumberText.setText(getString(R.string.Dollar) + " 0.00");


        // Posted so the keyboard is forced open and focus requested once the field has been laid
        // out after onCreate.
        amountInput.post(() -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            amountInput.requestFocus();
        });

        // Runs on every layout pass, so the field's highlight and keyboardState follow the
        // keyboard as it opens and closes.
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            mainLayout.getWindowVisibleDisplayFrame(r);
            int screenHeight = mainLayout.getRootView().getHeight();
            // Height hidden below the visible frame; over 15% of the root height counts as an open
            // keyboard. Example: root 2000 px and visible bottom 1200 give 800, above 300, so
            // open.
            int keypadHeight = screenHeight - r.bottom;
            if (keypadHeight > screenHeight * 0.15) {
                amountInput.setBackground(ContextCompat.getDrawable(AmountToWordActivity.this, R.drawable.edit_note_count_select_bg));
                keyboardState = 0;
            } else {
                amountInput.setBackground(ContextCompat.getDrawable(AmountToWordActivity.this, R.drawable.edit_note_count_deselect_bg));
                keyboardState = 1;
            }
        });
    }

    public void reset() {
        // Clearing the field fires the text watcher's empty branch, which writes zero-amount
        // wording; the lines after it then blank both word fields, so this order leaves them
        // empty.
        amountInput.setText("");
        usWordText.setText("");
        indianWordText.setText("");
        // Zero takes the special case and shows the rupee symbol resource with 0.00.
        indianNumberText.setText(currencyFormatInd(new BigDecimal(0)));
        usNumberText.setText(currencyFormatUs(new BigDecimal(0)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amount_to_word);

        // initViews must run first: clickEvent attaches listeners to the views it binds.
        initViews();
        clickEvent();
    }

    /**
     * Returns a new builder holding str.
     */
    public StringBuilder strings(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }

}
