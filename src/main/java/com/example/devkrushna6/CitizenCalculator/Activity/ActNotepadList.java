/*
 * Lists the notes from Preference in a ListView whose ArrayAdapter wraps the notes list itself, so
 * the list can be changed in place and then announced with notifyDataSetChanged. Every add, edit
 * and delete ends in save, which writes the whole list back to Preference and then refreshes the
 * list and the empty label. The lock item toggles the notes password. Removing it clears both the
 * flag and the stored password; setting it goes through a dialog with two fields. isLocked needs
 * both stored values, and the label is recomputed after each change.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;

import java.util.ArrayList;

/** The user's notes, newest first, kept in Preference; the lock item sets or removes the notes password. */
public class ActNotepadList extends AppCompatActivity {

    public ImageView backButton;
    public TextView lockText, addText, noDataText;
    private ListView listView;
    private ArrayAdapter<String> adapter;
    /**
     * This is the same list the adapter shows, so every change to it must be followed by save() to
     * keep Preference and the screen in step.
     */
    private ArrayList<String> notes;
    private Preference preference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notepad_list);
        preference = new Preference(getApplicationContext());

        backButton = findViewById(R.id.btn_back);
        lockText = findViewById(R.id.txt_lock);
        addText = findViewById(R.id.txt_add);
        noDataText = findViewById(R.id.txt_no_data);
        listView = findViewById(R.id.list_notes);

        notes = preference.getNotes();
        // ArrayAdapter keeps the list it is given rather than a copy, which is why notes.remove,
        // set and add show up after notifyDataSetChanged.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, notes);
        listView.setAdapter(adapter);
        // Called once here so the "no data" label matches the loaded list before any edit.
        refresh();
        updateLockText();

        backButton.setOnClickListener(v -> onBackPressed());
        addText.setOnClickListener(v -> showNoteDialog(-1));
        listView.setOnItemClickListener((parent, view, position, id) -> showNoteDialog(position));
        // The delete dialog captures the position from the moment of the long press. Returning
        // true consumes the press, so no item click (and no edit dialog) follows it.
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.notes_delete_confirm)
                    .setPositiveButton(R.string.notes_delete, (dialog, which) -> {
                        notes.remove(position);
                        save();
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return true;
        });
        lockText.setOnClickListener(v -> {
            // Turning the lock off clears the flag and sets the password to null, so isLocked
            // becomes false and the label switches back.
            if (isLocked()) {
                preference.setPasswordOnNotepad(false);
                preference.setNotepadPassword(null);
                Toast.makeText(this, R.string.notes_password_removed, Toast.LENGTH_SHORT).show();
                updateLockText();
            } else {
                showPasswordDialog();
            }
        });
    }

    /** Adds a note at the top when position is -1, else edits the note at position; an empty note is not saved. */
    private void showNoteDialog(int position) {
        final View view = getLayoutInflater().inflate(R.layout.dialog_note, null);
        final EditText noteInput = view.findViewById(R.id.edt_note);
        // A position of -1 opens an empty field. Any other position pre-fills the field with that
        // note for editing.
        if (position >= 0) {
            noteInput.setText(notes.get(position));
        }
        new AlertDialog.Builder(this)
                .setView(view)
                .setPositiveButton(R.string.notes_save, (dialog, which) -> {
                    // Text is trimmed first, so a note of only spaces counts as empty and the
                    // dialog closes with the list unchanged.
                    String text = noteInput.getText().toString().trim();
                    if (text.isEmpty()) {
                        return;
                    }
                    if (position >= 0) {
                        notes.set(position, text);
                    } else {
                        // New notes go in at index 0, which keeps the list newest first.
                        notes.add(0, text);
                    }
                    save();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** The password is typed twice; the dialog stays open until both are given and match. */
    private void showPasswordDialog() {
        final View view = getLayoutInflater().inflate(R.layout.dialog_notepad_password, null);
        final EditText passwordInput = view.findViewById(R.id.edt_new_password);
        final EditText confirmInput = view.findViewById(R.id.edt_confirm_password);
        // The positive button is given no listener here. The real listener is attached after
        // show(), because getButton returns a button only once the dialog is shown. A listener set
        // on the button itself also keeps the dialog open when there is an error, since
        // AlertDialog's own handler would dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.notes_set_password)
                .setView(view)
                .setPositiveButton(R.string.notes_save, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String password = passwordInput.getText().toString();
            if (password.isEmpty()) {
                passwordInput.setError(getString(R.string.notes_enter_password));
            } else if (!password.equals(confirmInput.getText().toString())) {
                confirmInput.setError(getString(R.string.notes_password_mismatch));
            } else {
                preference.setNotepadPassword(password);
                preference.setPasswordOnNotepad(true);
                updateLockText();
                dialog.dismiss();
            }
        });
    }

    private boolean isLocked() {
        // The flag alone is not enough: a true flag with a null password counts as unlocked.
        return preference.isSetPasswordOnNotepad() && preference.getNotepadPassword() != null;
    }

    private void updateLockText() {
        lockText.setText(isLocked() ? R.string.notes_remove_password : R.string.notes_set_password);
    }

    private void save() {
        preference.setNotes(notes);
        refresh();
    }

    private void refresh() {
        // The list was changed in place, so the adapter must be told before the empty label is
        // updated.
        adapter.notifyDataSetChanged();
        noDataText.setVisibility(notes.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
