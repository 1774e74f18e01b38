/*
 * Checks the scanner screen against the barcode library's CaptureActivity, which the screen starts
 * for a result as soon as it is set up. One test plays back an OK result carrying SCAN_RESULT and
 * expects the text on screen and, after the copy button, on the clipboard. The other plays back a
 * cancel and expects the screen to finish.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    @Test
    public void scannedTextIsShownAndCopied() {
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        // The scan request must be read from the shadow before receiveResult, because
        // receiveResult needs that same intent to route the result back into the activity.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://example.com/qr"));
        assertEquals("https://example.com/qr", activity.resultText.getText().toString());

        activity.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.com/qr", clipboard.getText().toString());
    }

    @Test
    public void cancelledScanClosesScreen() {
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        // RESULT_CANCELED with a null data intent is the case under test; the screen is expected
        // to finish rather than wait for text.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }
}
