/*
 * Opens zxing's capture screen as soon as this screen is created, limited to QR codes and shown
 * with a prompt. The result callback either writes the decoded text into the label or, on a
 * cancelled scan, closes this screen too. Copy places the label's current text on the clipboard.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.continuum.citizen.calculator.R;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

/** Scans a QR code with zxing's capture screen and shows its text with a Copy button; a cancelled scan closes it. */
public class ScannerActivity extends AppCompatActivity {

    public ImageView backButton;
    public TextView resultText;
    public Button copyButton;

    /**
     * Registered in a field initialiser, before the activity starts, as registerForActivityResult
     * requires. The callback arrives after onCreate, so the views are already bound.
     */
    private final ActivityResultLauncher<ScanOptions> scanLauncher = registerForActivityResult(new ScanContract(), result -> {
        // A null content means the scan was cancelled, so there is nothing to show and the screen
        // closes.
        if (result.getContents() == null) {
            finish();
        } else {
            resultText.setText(result.getContents());
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

        backButton = findViewById(R.id.btn_back);
        resultText = findViewById(R.id.txt_scan_result);
        copyButton = findViewById(R.id.btn_copy);

        backButton.setOnClickListener(v -> onBackPressed());
        copyButton.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies whatever the label holds, which is empty text if no scan has finished.
            clipboard.setText(resultText.getText().toString());
            Toast.makeText(this, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
        });

        // Skipped on re-creation, such as after a rotation, so a second scanner is not started;
        // the pending result still reaches the launcher.
        if (savedInstanceState == null) {
            scanLauncher.launch(new ScanOptions()
                    .setDesiredBarcodeFormats(ScanOptions.QR_CODE)
                    .setPrompt(getString(R.string.scanner_prompt)));
        }
    }
}
