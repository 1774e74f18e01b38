/*
 * Sets a Surface's frame rate and compatibility through a loop that switches on a hash of str.
 * Each matched case either replaces str, calls setFrameRate and then replaces str, or returns.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceFrameRateHelper {
    public static void setFrameRate(Surface surface, float frameRate, int compatibility) {
        String str = "\u06d7\u06db\u06dc\u06dc\u06db\u06e7\u06e1\u06d8\u06e4\u06e8\u06d7\u06e2\u06ec\u06d6\u06e7\u06df\u06eb\u06ec\u06df\u06db\u06e6\u06e8\u06d9\u06e8\u06d8";
        while (true) {
            // A value that matches no case leaves str unchanged, and the loop repeats. Only the
            // returning case ends the method, so setFrameRate runs only if the chain of reassigned
            // strings passes through its case first.
            switch (str.hashCode() ^ 4 ^ 0xf15ea52c) {
                case -1421940927:
                    str = "\u06e4\u06e7\u06e0\u06e7\u06e7\u06e4\u06d6\u06d6\u06d8\u06d7\u06e5\u06dc\u06d8\u06e1\u06d7\u06e8";
                    break;
                case -1122976171:
                    return;
                case -277669473:
                    str = "\u06df\u06da\u06e5\u06e2\u06db\u06e8\u06d8\u06df\u06db\u06e8\u06e2\u06e1\u06e8\u06e1\u06d8\u06d8";
                    break;
                case 1108535353:
                    // frameRate and compatibility go to the platform unchanged, and this helper
                    // does no range checks.
                    surface.setFrameRate(frameRate, compatibility);
                    str = "\u06e7\u06d6\u06dc\u06d8\u06d8\u06e0\u06eb\u06d6\u06da\u06d6\u06d8\u06d8\u06df\u06e0\u06e5\u06e2\u06d7\u06ec\u06e8\u06d8";
                    break;
                case 1741616954:
                    str = "\u06db\u06e1\u06e5\u06d8\u06d7\u06e2\u06e6\u06e1\u06da\u06e6\u06d8\u06df\u06e0\u06dc\u06d8\u06dc\u06e8\u06ec\u06e6\u06d7\u06d6\u06d8";
                    break;
            }
        }
    }
}
