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
    private final ActivityMainCashBinding b = activity.binding;

    private String clipboard() {
        b.btnCopy.performClick();
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void countsGiveRowsTotalsWordsThenCopyShareAndReset() {
        b.ed1.setText("3");
        b.ed2.setText("4");
        b.ed7.setText("7");
        b.ed11.setText("4");
        b.edtAnyAmt.setText("25");

        assertEquals("6,000", text(b.txt1));
        assertEquals("2,000", text(b.txt2));
        assertEquals("70", text(b.txt7));
        assertEquals("100", text(b.txt11));
        assertEquals("18", text(b.resVal));
        assertEquals("8,170", text(b.resTotal));
        assertEquals("Eight Thousand One Hundred Seventy ", text(b.txtInWords));

        Calendar now = Calendar.getInstance();
        String summary = "2000 x 3 = 6000\n500 x 4 = 2000\n10 x 7 = 70\n25 x 4 = 100"
                + "\n\nTotal = 8170\nWords: Eight Thousand One Hundred Seventy \nNotes = 18\nDate: "
                + now.get(Calendar.DATE) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR);
        assertEquals(summary, clipboard());

        b.btnShare.performClick();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(summary, send.getStringExtra(Intent.EXTRA_TEXT));

        b.imgReset.performClick();
        for (TextView view : new TextView[]{b.ed1, b.ed2, b.ed7, b.ed11, b.edtAnyAmt})
            assertEquals("", text(view));
        for (TextView view : new TextView[]{b.txt1, b.txt2, b.txt7, b.txt11, b.resVal, b.resTotal})
            assertEquals("0", text(view));
        assertEquals(" Zero", text(b.txtInWords));
        assertEquals("\n\nTotal = 0\nWords: Zero \nNotes = 0", clipboard().split("\nDate")[0]);
    }

    @Test
    public void emptyingACountDropsItsRowFromTotalsAndSummary() {
        b.ed1.setText("3");
        b.ed10.setText("9");
        b.ed1.setText("");

        assertEquals("0", text(b.txt1));
        assertEquals("9", text(b.txt10));
        assertEquals("9", text(b.resTotal));
        assertEquals("Nine ", text(b.txtInWords));
        assertEquals("\n1 x 9 = 9\n\nTotal = 9", clipboard().split("\nWords")[0]);
    }
}
