/*
 * Checks that the number format picked in UnitConverterSetting carries into a new MainActivity
 * even after the static Constant setting is reset. Clicking the decimal row opens a list dialog,
 * and choosing item 1 must show a space-grouped sample with a comma for decimals.
 */
package com.app.unitconverter.files;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.unitconverter.MainActivity;
import com.app.unitconverter.R;
import com.app.unitconverter.Tab1;
import com.app.unitconverter.UnitConverterTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UnitConverterSettingTest {

    @Test
    public void theChosenNumberFormatIsKeptAfterARestart() {
        UnitConverterSetting settings = Robolectric.buildActivity(UnitConverterSetting.class).setup().get();
        settings.findViewById(R.id.rLoutDecimal_unit).performClick();
        // The dialog is shown through posted work, so the looper must run before getLatestDialog
        // can return it.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        // Item 1 is the format that groups thousands with a space and uses a comma as the decimal
        // mark.
        assertEquals("1 234 567,89", ((TextView) settings.findViewById(R.id.txtDecimal_unit)).getText().toString());

        Constant.setDecimal(0); // a new process starts with the static default
        MainActivity converter = UnitConverterTest.open();
        android.view.View basic = UnitConverterTest.page(converter, 0, Tab1.class);
        ((android.widget.EditText) basic.findViewById(R.id.edtnumber1)).setText("1000");
        ShadowLooper.idleMainLooper();
        // The inch row is compared as text, because value strips only commas and would not parse
        // "1 000".
        assertEquals("1 000", UnitConverterTest.rows(basic, R.id.listview1).get("inch"));
    }
}
