/*
 * Drives the calculator fragment inside HomeActivity by touching its keys and reading the answer
 * TextView. The tests cover arithmetic, themed key backgrounds and round-off places. They also
 * cover the GST dialog (added and included tax, slab editing, locale, copying a figure to the
 * display) and the copy and paste menu that a long press on the display opens. Further tests cover
 * the history screen opened by a tap, the broadcast path after the calculator is rebuilt, and the
 * delete key's tap and long press. Each test starts from openCalculator, which sets isNewUser to
 * false, builds HomeActivity and presses AC.
 */
package com.example.devkrushna6.CitizenCalculator.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.Activity.CurrentHistoryActivity;
import com.example.devkrushna6.CitizenCalculator.Activity.HomeActivity;
import com.example.devkrushna6.CitizenCalculator.utils.Global;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class FragmentCalculatorTest {
    /**
     * home is replaced in theChosenThemesKeysShow; press and display always read whichever
     * instance is current.
     */
    private HomeActivity home;

    @Before
    public void openCalculator() {
        // The flag is stored before the activity is built, so it is in place when setup runs the
        // lifecycle.
        new Preference(RuntimeEnvironment.getApplication()).setBoolean("isNewUser", false);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // AC first, so each test starts from a cleared display.
        press("C");
    }

    /** Presses keys as a user taps them: digits, ".", "+-x/=", "%" and "C" for AC. */
    private void press(String keys) {
        for (char key : keys.toCharArray()) {
            int id;
            switch (key) {
                case '+': id = R.id.buttonPlus; break;
                case '-': id = R.id.buttonMinus; break;
                case 'x': id = R.id.buttonMultiply; break;
                case '/': id = R.id.buttonDivide; break;
                case '=': id = R.id.buttonEquals; break;
                case '%': id = R.id.buttonPercentage; break;
                case '.': id = R.id.buttonDecimalAll; break;
                case 'C': id = R.id.buttonAllClear; break;
                // Digits are resolved by name at run time: '7' becomes "button7", looked up as
                // R.id.button7.
                default: id = home.getResources().getIdentifier("button" + key, "id", home.getPackageName());
            }
            View button = home.findViewById(id);
            long now = SystemClock.uptimeMillis();
            // A real down and up pair reaches any touch listener on the key as well as the click
            // that follows, as a finger would.
            button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
            button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        // One idle after all keys runs posted work before the display is read.
        ShadowLooper.idleMainLooper();
    }

    /** Holds a finger on the view for a second, as a user's long press. */
    private static void longPress(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // One second of looper time passes between down and up, longer than the platform's
        // long-press timeout, so the long-press callback fires.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowLooper.idleMainLooper();
    }

    private String display() {
        return ((TextView) home.findViewById(R.id.tvAnswer)).getText().toString();
    }

    @Test
    public void keysOnScreenCalculate() {
        press("12+7=");
        assertEquals("19", display());
    }

    @Test
    public void theChosenThemesKeysShow() {
        // The theme is stored and a new HomeActivity is built; the old instance keeps the keys it
        // already drew.
        new Preference(home).setInteger(Global.THEME_PREF_KEY, Global.THEME_GOLD);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Drawable gold = ContextCompat.getDrawable(home, R.drawable.seven_selector_gold);
        Drawable shown = home.findViewById(R.id.button7).getBackground();
        // The drawables are compared by the resource they were created from, since two getDrawable
        // calls give separate objects.
        assertEquals(shadowOf(gold).getCreatedFromResId(), shadowOf(shown).getCreatedFromResId());
    }

    @Test
    public void decimalPlacesGovernTheDisplay() {
        Preference preference = new Preference(home);
        // The round-off preference set during the test is expected to apply at the next equals:
        // 10/3 shows 3.33 at two places, and 2/3 = 0.667 rounds to 1 at zero places.
        preference.setInteger("pref_round_off", 2);
        press("10/3=");
        assertEquals("3.33", display());
        preference.setInteger("pref_round_off", 0);
        press("C2/3=");
        assertEquals("1", display());
    }

    /**
     * Clears, types the amount, taps setting_gst and returns the dialog shown last.
     */
    private Dialog openGst(String amount) {
        press("C" + amount);
        home.findViewById(R.id.setting_gst).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void gstAddedAndIncluded() {
        Dialog gst = openGst("100");
        // The btn_tax3 slab adds 18%: 100 + 18 = 118, with the 18 of GST split evenly into CGST 9
        // and SGST 9.
        gst.findViewById(R.id.btn_tax3).performClick();
        assertEquals("118", text(gst, R.id.txt_tax_value));
        assertEquals("18", text(gst, R.id.txt_igst_value));
        assertEquals("9", text(gst, R.id.txt_cgst_value));
        assertEquals("9", text(gst, R.id.txt_sgst_value));
        gst.dismiss();

        gst = openGst("118");
        // The btn_tax7 slab takes 18% out of a gross amount: 118 / 1.18 = 100, leaving 18 as the
        // GST part.
        gst.findViewById(R.id.btn_tax7).performClick();
        assertEquals("100", text(gst, R.id.txt_tax_value));
        assertEquals("18", text(gst, R.id.txt_igst_value));

        // A copy icon puts that figure on the display.
        gst.findViewById(R.id.imgIgstCopy).performClick();
        ShadowLooper.idleMainLooper();
        // After idling, the copied GST figure is expected to stand on the calculator display.
        assertEquals("18", display());
    }

    @Test
    public void gstFiguresShowWhereTheDecimalSeparatorIsAComma() {
        java.util.Locale locale = java.util.Locale.getDefault();
        // Locale.setDefault changes the whole JVM, so the finally block restores it and other
        // tests keep their own locale.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            Dialog gst = openGst("250");
            gst.findViewById(R.id.btn_tax1).performClick();
            // Even under GERMANY the figures are expected with a point and three places: the
            // btn_tax1 slab on 250 gives 12.5 GST (5%), so 262.500, and half of that GST is 6.250.
            assertEquals("262.500", text(gst, R.id.txt_tax_value));
            assertEquals("6.250", text(gst, R.id.txt_cgst_value));
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    @Test
    public void eachGstFigureStandsBesideItsLabel() {
        Dialog gst = openGst("250");
        gst.findViewById(R.id.btn_tax1).performClick();
        assertEquals("Amount 262.500", row(gst, R.id.txt_tax_value));
        assertEquals("GST 12.500", row(gst, R.id.txt_igst_value));
        assertEquals("CGST 6.250", row(gst, R.id.txt_cgst_value));
    }

    private String row(Dialog dialog, int id) {
        // The label is taken as the first child of the value's parent, so each figure and its
        // label must share one row container.
        TextView label = (TextView) ((android.view.ViewGroup) dialog.findViewById(id).getParent()).getChildAt(0);
        return label.getText() + " " + text(dialog, id);
    }

    @Test
    public void longPressOnASlabEditsItsRate() {
        Dialog gst = openGst("100");
        Button slab = gst.findViewById(R.id.btn_tax1);
        // A long press is expected to open an AlertDialog whose view is the rate EditText.
        slab.performLongClick();
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog edit = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        EditText rate = (EditText) shadowOf(edit).getView();
        rate.setText("10");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The new rate shows as "+10" and applies on the next tap: 100 + 10% = 110, with 10 of
        // GST.
        assertEquals("+10", slab.getText().toString());

        slab.performClick();
        assertEquals("110", text(gst, R.id.txt_tax_value));
        assertEquals("10", text(gst, R.id.txt_igst_value));
    }

    @Test
    public void copyAndPasteTheDisplay() {
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // 1234567 is expected on the display with group separators, as 1,234,567.
        press("1234567=");
        home.findViewById(R.id.tvAnswer).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.lCopy).performClick();
        // trim lets any spaces around the copied text pass the check.
        assertEquals("1,234,567", clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim());

        // The copied text (with its separators) pastes back as the same number.
        press("C");
        home.findViewById(R.id.tvAnswer).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lPaste).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1,234,567", display());
        // 1,234,568 after "+1" shows the engine holds the number 1234567, not only the pasted
        // text.
        press("+1=");
        assertEquals("1,234,568", display());
    }

    @Test
    public void pasteDialogOpensWithAnEmptyClipboardAndPasteIsOff() {
        ((ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
        home.findViewById(R.id.tvAnswer).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        assertTrue(!menu.findViewById(R.id.lPaste).isEnabled());
        menu.dismiss();

        // Empty copied text too.
        ((ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", ""));
        home.findViewById(R.id.tvAnswer).performLongClick();
        menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        assertTrue(!menu.findViewById(R.id.lPaste).isEnabled());
    }

    @Test
    public void tapOnDisplayOpensHistoryAndAPickedAnswerComesBack() {
        press("5x6=");
        // Clearing the queue of started activities makes the display tap's start the next one
        // read.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.findViewById(R.id.tvAnswer).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(CurrentHistoryActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A long press is the copy/paste menu only.
        longPress(home.findViewById(R.id.tvAnswer));
        // The null result shows that the long press started no activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        CurrentHistoryActivity history = Robolectric.buildActivity(CurrentHistoryActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = findList(history.getWindow().getDecorView());
        // Measuring and laying out the list by hand gives it a size, so row 0 has a view holder to
        // click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // AC before the pick, so a 30 on the display can only come from the picked history answer,
        // 5x6.
        press("C");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_ans_history).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("30", display());
    }

    @Test
    public void onlyTheRebuiltCalculatorTakesAPickedAnswer() {
        TextView oldDisplay = home.findViewById(R.id.tvAnswer);
        // Settings is opened and result code 111 is played back to HomeActivity. The old display
        // view is kept to check that it no longer receives picked answers.
        home.findViewById(R.id.loutSetting).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), 111, null);
        ShadowLooper.idleMainLooper();

        android.content.Intent picked = new android.content.Intent("Fragment_calculator").putExtra("value", "42");
        // A local broadcast with the action Fragment_calculator and a value extra is expected to
        // put 42 on the current display only.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(home).sendBroadcast(picked);
        ShadowLooper.idleMainLooper();
        assertEquals("42", display());
        assertEquals("0", oldDisplay.getText().toString());
    }

    /**
     * A depth-first search that returns the first RecyclerView in the tree, or null when there is
     * none.
     */
    private static androidx.recyclerview.widget.RecyclerView findList(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView)
            return (androidx.recyclerview.widget.RecyclerView) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void deleteKeysLongPressClearsTheEntry() {
        press("12+345");
        View delete = home.findViewById(R.id.buttonDelete);
        // The long press is expected to clear only the entry being typed, 345; the pending 12+
        // survives, as the later 19 shows.
        longPress(delete);
        assertEquals("0", display());

        // A tap is a backspace.
        press("78");
        long now = SystemClock.uptimeMillis();
        delete.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // A 50 ms gap between down and up is well under the long-press timeout, so this counts as
        // a tap and removes the 8 from 78.
        delete.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowLooper.idleMainLooper();
        assertEquals("7", display());
        press("=");
        // The pending 12 + the remaining 7 = 19.
        assertEquals("19", display());
    }
}
