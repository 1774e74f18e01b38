/*
 * Compares the typed password with the one stored in Preference. An empty entry or a wrong one
 * each put an error on the field. A match opens the notes list and finishes this screen, so Back
 * from the list does not return here.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;

/** Asks for the notes password; the right one opens ActNotepadList. */
public class ActPassword extends AppCompatActivity {

    /** The "flag" extra HomeActivity passes to ask for the password. */
    public static final int PASSWORD = 1;

    public ImageView backButton;
    public EditText passwordInput;
    public Button unlockButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);

        backButton = findViewById(R.id.btn_back);
        passwordInput = findViewById(R.id.edt_password);
        unlockButton = findViewById(R.id.btn_unlock);

        backButton.setOnClickListener(v -> onBackPressed());
        unlockButton.setOnClickListener(v -> {
            String password = passwordInput.getText().toString();
            if (password.isEmpty()) {
                passwordInput.setError(getString(R.string.notes_enter_password));
            } else if (!password.equals(new Preference(getApplicationContext()).getNotepadPassword())) {
                passwordInput.setError(getString(R.string.notes_wrong_password));
            } else {
                startActivity(new Intent(this, ActNotepadList.class));
                // Finishing removes the password screen from the back stack.
                finish();
            }
        });
    }
}
