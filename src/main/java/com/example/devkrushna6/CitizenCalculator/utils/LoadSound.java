package com.example.devkrushna6.CitizenCalculator.utils;

import android.content.Context;
import android.media.SoundPool;

import com.continuum.citizen.calculator.R;

/**
 * The key click: one SoundPool for the app, with the click loaded once into sounds[1].
 */
public class LoadSound {
    public static SoundPool sp;
    public static int[] sounds;
    private static int clickId;

    public static void load(Context context, int soundSetId, int[] soundIds) {
        if (sp == null) {
            sp = new SoundPool.Builder().setMaxStreams(4).build();
            clickId = sp.load(context.getApplicationContext(), R.raw.key_click, 1);
        }
        sounds = soundIds;
        sounds[1] = clickId;
    }
}
