package com.example.devkrushna6.CitizenCalculator.utils;

import android.content.Context;

import com.example.devkrushna6.CitizenCalculator.calclib.HistoryManager;
import com.example.devkrushna6.CitizenCalculator.calclib.HofH.HofHListItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The print tape: every finished calculation, saved as JSON in SharedPreferences. Each one ends
 * with a single "=" element.
 */
public class PrintTapeClass {
    private static final String PREF_NAME = "print_tape";
    private static final String KEY_TAPE = "tape";

    public static ArrayList<ListElement> getArrayList(Context context) {
        String json = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_TAPE, null);
        ArrayList<ListElement> list = null;
        if (json != null) {
            list = new Gson().fromJson(json, new TypeToken<ArrayList<ListElement>>() {
            }.getType());
        }
        return list == null ? new ArrayList<>() : list;
    }

    public static void setArrayList(ArrayList<ListElement> list, Context context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(KEY_TAPE, new Gson().toJson(list)).apply();
    }

    /**
     * Moves the finished calculations recorded since the last call (history2 up to its last
     * answer) onto the saved tape and returns the tape.
     */
    public static ArrayList<ListElement> getHList(Context context) {
        ArrayList<HofHListItem> history2 = HistoryManager.getHistoryManager().getHistory2();
        ArrayList<ListElement> tape = getArrayList(context);
        int end = 0;
        for (int i = 0; i < history2.size(); i++) {
            if (history2.get(i).isAnswer) {
                end = i + 1;
            }
        }
        for (int i = 0; i < end; i++) {
            HofHListItem item = history2.get(i);
            ListElement element = new ListElement();
            element.operation = item.operation;
            element.operand = item.operand;
            element.isAnswer = item.isAnswer;
            tape.add(element);
        }
        history2.subList(0, end).clear();
        setArrayList(tape, context);
        return tape;
    }
}
