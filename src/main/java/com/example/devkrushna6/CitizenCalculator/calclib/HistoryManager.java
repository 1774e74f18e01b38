package com.example.devkrushna6.CitizenCalculator.calclib;

import com.example.devkrushna6.CitizenCalculator.calclib.HofH.HofHListItem;
import com.example.devkrushna6.CitizenCalculator.calclib.HofH.HofHtype;

import java.util.ArrayList;

/**
 * history holds the steps of the current calculation (step counter and check review); history2
 * holds the recorded steps not yet written to the print tape.
 */
public class HistoryManager {
    private static HistoryManager historyManager;
    private final HofHtype hofHtype = new HofHtype();

    public HistoryManager() {
    }

    public static HistoryManager getHistoryManager() {
        if (historyManager == null) {
            historyManager = new HistoryManager();
        }
        return historyManager;
    }

    public void addItem(HofHListItem item) {
        hofHtype.history.add(item);
        hofHtype.history2.add(item);
    }

    public ArrayList<HofHListItem> getHistory() {
        return hofHtype.history;
    }

    public ArrayList<HofHListItem> getHistory2() {
        return hofHtype.history2;
    }

    public void clearHistory() {
        hofHtype.history.clear();
    }

    public void clearHistory2() {
        hofHtype.history2.clear();
    }
}
