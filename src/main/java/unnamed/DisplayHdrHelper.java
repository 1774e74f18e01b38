/*
 * Reports whether a display is HDR-capable by calling Display.isHdr, reached through a loop that
 * switches on a hash of str.
 */
package unnamed;

import android.view.Display;

public final class DisplayHdrHelper {
    public static boolean isHdr(Display display) {
        String str = "\u06eb\u06e2\u06da\u06e8\u06eb\u06e6\u06d8\u06d7\u06eb\u06e5\u06d8\u06ec\u06d7\u06e4\u06e6\u06db\u06dc\u06eb\u06e6\u06eb\u06da\u06e7\u06e5\u06e7\u06da\u06e8\u06d8\u06e0\u06e2\u06e7";
        while (true) {
            // The result comes only from the first case. The second case assigns a new str and
            // falls into default, and an unmatched value loops again without changing str.
            switch (str.hashCode() ^ 0x27b ^ 0x179b0d02) {
                case -1802630069:
                    return display.isHdr();
                case 1276237268:
                    str = "\u06e1\u06e1\u06e8\u06e6\u06e1\u06e5\u06da\u06e8\u06db\u06db\u06e6\u06db\u06dc\u06d8\u06d6\u06d8\u06e7\u06d6\u06e1\u06d8\u06db\u06e6\u06e6";
                default:
            }
        }
    }
}
