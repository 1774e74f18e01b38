/*
 * Exercises the notes list and its password lock through the screens' own dialogs, with each
 * action confirmed by the latest alert dialog's positive button. Notes are added, edited, deleted
 * and read back from a reopened screen. Password setup must reject empty and mismatched entries
 * before storing, and the password screen must only open the list on the right entry. The helpers
 * reach into the activities' fields to click the add and lock controls.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    private static AlertDialog dialog() {
        // Each action opens a fresh alert dialog, so the latest one is always the dialog just
        // opened.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void clickOk(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after OK lets the dialog's work, such as saving or refreshing the list, finish
        // before the caller checks.
        ShadowLooper.idleMainLooper();
    }

    private static void typeNote(ActNotepadList activity, String text) {
        activity.addText.performClick();
        ((EditText) dialog().findViewById(R.id.edt_note)).setText(text);
        clickOk(dialog());
    }

    private static ArrayList<String> shown(ActNotepadList activity) {
        // The shown items are read straight from the adapter, with no layout needed.
        ListView list = activity.findViewById(R.id.list_notes);
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add((String) list.getAdapter().getItem(i));
        }
        return items;
    }

    private static void setPassword(ActNotepadList activity, String password, String confirm) {
        // The lock control opens a dialog with a new-password field and a confirm field.
        activity.lockText.performClick();
        ((EditText) dialog().findViewById(R.id.edt_new_password)).setText(password);
        ((EditText) dialog().findViewById(R.id.edt_confirm_password)).setText(confirm);
        clickOk(dialog());
    }

    @Test
    public void addEditDeleteNotesAreKept() {
        ActNotepadList activity = Robolectric.buildActivity(ActNotepadList.class).setup().get();
        typeNote(activity, "milk");
        typeNote(activity, "bread");
        // The note added last is listed first.
        assertEquals(Arrays.asList("bread", "milk"), shown(activity));

        ListView list = activity.findViewById(R.id.list_notes);
        // Position 1 is "milk", so the edit dialog opens filled with it and saving changes it to
        // "eggs".
        list.performItemClick(null, 1, 1);
        EditText input = dialog().findViewById(R.id.edt_note);
        assertEquals("milk", input.getText().toString());
        input.setText("eggs");
        clickOk(dialog());

        // Long-pressing position 0, "bread", asks to delete, and OK confirms.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        clickOk(dialog());

        ActNotepadList reopened = Robolectric.buildActivity(ActNotepadList.class).setup().get();
        // A reopened screen shows only "eggs", so both the edit and the delete were stored.
        assertEquals(Arrays.asList("eggs"), shown(reopened));
    }

    @Test
    public void emptyNoteIsNotSaved() {
        ActNotepadList activity = Robolectric.buildActivity(ActNotepadList.class).setup().get();
        // A whitespace-only note is not added to the list or to the stored notes.
        typeNote(activity, "   ");
        assertTrue(shown(activity).isEmpty());
        assertTrue(new Preference(RuntimeEnvironment.getApplication()).getNotes().isEmpty());
    }

    @Test
    public void passwordSetFromListGuardsTheNotes() {
        ActNotepadList list = Robolectric.buildActivity(ActNotepadList.class).setup().get();
        setPassword(list, "1234", "1234");
        // Matching entries close the password dialog.
        assertFalse(dialog().isShowing());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActPassword.class);
        intent.putExtra("flag", ActPassword.PASSWORD);
        ActPassword activity = Robolectric.buildActivity(ActPassword.class, intent).setup().get();
        activity.passwordInput.setText("0000");
        activity.unlockButton.performClick();
        assertNotNull(activity.passwordInput.getError());
        activity.passwordInput.setText("");
        activity.unlockButton.performClick();
        assertNotNull(activity.passwordInput.getError());
        // A wrong or empty entry sets an error on the field, and the screen neither finishes nor
        // starts anything.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.passwordInput.setText("1234");
        activity.unlockButton.performClick();
        assertEquals(ActNotepadList.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The right entry starts the notes list and finishes the password screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passwordMustBeGivenAndMatchAndCanBeRemoved() {
        Preference preference = new Preference(RuntimeEnvironment.getApplication());
        ActNotepadList activity = Robolectric.buildActivity(ActNotepadList.class).setup().get();
        setPassword(activity, "", "");
        // An empty password and a mismatched confirm each leave the dialog open and store nothing.
        assertTrue(dialog().isShowing());
        setPassword(activity, "1234", "1243");
        assertTrue(dialog().isShowing());
        assertFalse(preference.isSetPasswordOnNotepad());
        assertNull(preference.getNotepadPassword());

        setPassword(activity, "1234", "1234");
        assertTrue(preference.isSetPasswordOnNotepad());
        assertEquals(activity.getString(R.string.notes_remove_password), activity.lockText.getText().toString());
        // Once a password is set, the lock label switches to its remove text, and a click removes
        // the password directly, without a dialog.
        activity.lockText.performClick();
        assertFalse(preference.isSetPasswordOnNotepad());
        assertNull(preference.getNotepadPassword());
    }
}
