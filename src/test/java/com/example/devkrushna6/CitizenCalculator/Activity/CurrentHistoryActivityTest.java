/*
 * Runs two calculations through the shared calculator so the history screen lists them, then
 * checks their order and formatting. Tapping an answer must send it back by local broadcast and
 * close the screen. A second screen's popup menu must clear both the list and the stored tape. The
 * calculator and stored tape are cleared first, so only this test's entries exist.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.calclib.calculatorFactory;
import com.example.devkrushna6.CitizenCalculator.utils.PrintTapeClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CurrentHistoryActivityTest {

    /**
     * Each operand is fed one digit at a time as key input, with op as the calculator's operation
     * code between them.
     */
    private void calculate(calculatorFactory calc, int a, int op, int b) {
        for (char c : String.valueOf(a).toCharArray()) calc.handleInput(c);
        calc.handleOperation(op);
        for (char c : String.valueOf(b).toCharArray()) calc.handleInput(c);
        calc.handleEquals();
        PrintTapeClass.getHList(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsCalculationsNewestFirstSendsAnAnswerBackAndClears() {
        Context app = RuntimeEnvironment.getApplication();
        calculatorFactory calc = calculatorFactory.getCalcFactory(app);
        // The factory returns a shared calculator, so both clears and an empty stored tape are
        // needed before the list holds exactly these two entries.
        calc.handleClearAllButton();
        calc.handleClearAllButton2();
        PrintTapeClass.setArrayList(new ArrayList<>(), app);
        calculate(calc, 2, 1, 3);
        calculate(calc, 1500, 4, 2);

        // The one-element array lets the anonymous receiver hand the broadcast value back to the
        // test.
        String[] sent = new String[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent[0] = intent.getStringExtra("value");
            }
        }, new IntentFilter("Fragment_calculator"));

        ActivityController<CurrentHistoryActivity> controller = Robolectric.buildActivity(CurrentHistoryActivity.class).setup();
        CurrentHistoryActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Measuring and laying out give the list a size, so it binds rows and getChildAt(0)
        // returns a view.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        // Newest first: 1500 with operation code 4 heads the list, shown with x, grouping commas
        // and padding spaces.
        assertEquals("  1,500 x 2 ", ((TextView) first.findViewById(R.id.tvHistory)).getText().toString());
        TextView answer = first.findViewById(R.id.txt_ans_history);
        assertEquals(" =  3,000\n", answer.getText().toString());

        answer.performClick();
        ShadowLooper.idleMainLooper();
        // The broadcast carries only the number, without "=", spaces or newline, and the screen
        // finishes.
        assertEquals("3,000", sent[0]);
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(CurrentHistoryActivity.class).setup().get();
        activity.findViewById(R.id.img_menu).performClick();
        // Menu item id 1 clears the history: the list empties, the no-data label shows, and the
        // stored tape is empty.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_no_data).getVisibility());
        assertTrue(PrintTapeClass.getArrayList(app).isEmpty());
    }
}
