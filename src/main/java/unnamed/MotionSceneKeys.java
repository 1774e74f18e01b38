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
    public static int getId(String name) {
        char c;
        // A null string throws NullPointerException here.
        name.hashCode();
        if (name.equals("defaultDuration")) {
            c = 0;
        } else if (!name.equals("layoutDuringTransition")) {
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
     * This is not the inverse of getId: 600 gives 2 and 601 gives 1.
     */
    public static int getType(int id) {
        if (id == 600) {
            return 2;
        }
        if (id != 601) {
            return -1;
        }
        return 1;
    }
}
