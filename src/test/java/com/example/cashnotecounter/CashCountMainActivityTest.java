/*
 * Checks CashCountMainActivity through its view binding. Each count field times its note value
 * fills the matching row total. edtAnyAmt supplies the value for the ed11 row. The activity also
 * counts notes, sums the total, spells it in words and builds a summary used by both copy and
 * share. Reset empties the counts and zeroes every result.
 */
package com.example.cashnotecounter;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.example.cashnotecounter.databinding.ActivityMainCashBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CashCountMainActivityTest {

    private final CashCountMainActivity activity = Robolectric.buildActivity(CashCountMainActivity.class,
            new Intent().putExtra("bannerId", "banner")).setup().get();
    private final ActivityMainCashBinding binding = activity.binding;

    private String clipboard() {
        binding.btnCopy.performClick();
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Trace: 3 × 2000 = 6,000, 4 × 500 = 2,000, 7 × 10 = 70 and 4 × 25 = 100, which total 8,170
     * over 3 + 4 + 7 + 4 = 18 notes. Rows show grouped numbers, while the summary writes them
     * ungrouped.
     */
    @Test
    public void countsGiveRowsTotalsWordsThenCopyShareAndReset() {
        binding.ed1.setText("3");
        binding.ed2.setText("4");
        binding.ed7.setText("7");
        binding.ed11.setText("4");
        binding.edtAnyAmt.setText("25");

        assertEquals("6,000", text(binding.txt1));
        assertEquals("2,000", text(binding.txt2));
        assertEquals("70", text(binding.txt7));
        assertEquals("100", text(binding.txt11));
        assertEquals("18", text(binding.resVal));
        assertEquals("8,170", text(binding.resTotal));
        assertEquals("Eight Thousand One Hundred Seventy ", text(binding.txtInWords));

        // The summary's date is day/month/year from the current calendar without zero padding;
        // Calendar months start at 0, hence the + 1.
        Calendar now = Calendar.getInstance();
        String summary = "2000 x 3 = 6000\n500 x 4 = 2000\n10 x 7 = 70\n25 x 4 = 100"
                + "\n\nTotal = 8170\nWords: Eight Thousand One Hundred Seventy \nNotes = 18\nDate: "
                + now.get(Calendar.DATE) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR);
        assertEquals(summary, clipboard());

        binding.btnShare.performClick();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(summary, send.getStringExtra(Intent.EXTRA_TEXT));

        binding.imgReset.performClick();
        for (TextView view : new TextView[]{binding.ed1, binding.ed2, binding.ed7, binding.ed11, binding.edtAnyAmt})
            assertEquals("", text(view));
        for (TextView view : new TextView[]{binding.txt1, binding.txt2, binding.txt7, binding.txt11, binding.resVal, binding.resTotal})
            assertEquals("0", text(view));
        assertEquals(" Zero", text(binding.txtInWords));
        // Splitting at "\nDate" drops the date. With every count empty the summary lists no rows,
        // only zero total, words and notes.
        assertEquals("\n\nTotal = 0\nWords: Zero \nNotes = 0", clipboard().split("\nDate")[0]);
    }

    /**
     * ed10 counts units worth 1, so 9 gives 9. Clearing ed1 must set its row back to 0 and drop
     * its 2000 line, leaving "1 x 9 = 9" as the only summary row.
     */
    @Test
    public void emptyingACountDropsItsRowFromTotalsAndSummary() {
        binding.ed1.setText("3");
        binding.ed10.setText("9");
        binding.ed1.setText("");

        assertEquals("0", text(binding.txt1));
        assertEquals("9", text(binding.txt10));
        assertEquals("9", text(binding.resTotal));
        assertEquals("Nine ", text(binding.txtInWords));
        assertEquals("\n1 x 9 = 9\n\nTotal = 9", clipboard().split("\nWords")[0]);
    }
}
