/*
 * Maps the two MotionScene attribute names to their TypedValues ids, and maps those ids to their
 * value-type masks. Any other input gets -1.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.TypedValues;

public final class MotionSceneKeys {
    public static int getId(String name) {
        char c;
        name.hashCode();
        // The match is exact and case-sensitive, and a null name already throws at the hashCode
        // call above. For example, "layoutDuringTransition" sets c to 1 and so returns
        // TYPE_LAYOUT_DURING_TRANSITION.
        if (name.equals("defaultDuration")) {
            c = 0;
        } else if (!name.equals("layoutDuringTransition")) {
            return -1;
        } else {
            c = 1;
        }
        if (c == 0) {
            return TypedValues.MotionScene.TYPE_DEFAULT_DURATION;
        }
        if (c != 1) {
            return -1;
        }
        return TypedValues.MotionScene.TYPE_LAYOUT_DURING_TRANSITION;
    }

    /**
     * This is not the inverse of getId: 600 gives 2 and 601 gives 1.
     */
    public static int getType(int id) {
        if (id == TypedValues.MotionScene.TYPE_DEFAULT_DURATION) {
            return TypedValues.INT_MASK;
        }
        if (id != TypedValues.MotionScene.TYPE_LAYOUT_DURING_TRANSITION) {
            return -1;
        }
        return TypedValues.BOOLEAN_MASK;
    }
}
