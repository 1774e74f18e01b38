package unnamed;

import androidx.constraintlayout.core.motion.utils.TypedValues;

public final class MotionSceneKeys {
    static {
        String name = TypedValues.MotionScene.NAME;
    }

    /**
     * Only "defaultDuration" maps to 600 and only "layoutDuringTransition" maps to 601. Anything
     * else gives -1.
     */
    public static int keyToValue(String str) {
        char c;
        // A null string throws NullPointerException here.
        str.hashCode();
        if (str.equals("defaultDuration")) {
            c = 0;
        } else if (!str.equals("layoutDuringTransition")) {
            return -1;
        } else {
            c = 1;
        }
        if (c == 0) {
            return 600;
        }
        if (c != 1) {
            return -1;
        }
        return 601;
    }

    /**
     * This is not the inverse of keyToValue: 600 gives 2 and 601 gives 1.
     */
    public static int valueToKey(int i) {
        if (i == 600) {
            return 2;
        }
        if (i != 601) {
            return -1;
        }
        return 1;
    }
}
