/*
 * Returns the display's HDR capabilities from Display.getHdrCapabilities, reached through a loop
 * that switches on a hash of str.
 */
package unnamed;

import android.view.Display;

public final class DisplayHdrCapabilitiesHelper {
    public static Display.HdrCapabilities getHdrCapabilities(Display display) {
        String str = "\u06e0\u06d8\u06ec\u06d6\u06e8\u06e1\u06d8\u06da\u06d6\u06df\u06d7\u06e4\u06d6\u06d8\u06d7\u06e8";
        while (true) {
            // Only the first case returns. The other case replaces str and falls into default, and
            // any unmatched value goes round the loop again.
            switch (str.hashCode() ^ 0x362 ^ 0x1b10b23c) {
                case -2059613321:
                    return display.getHdrCapabilities();
                case 1299195288:
                    str = "\u06db\u06e7\u06d9\u06db\u06dc\u06e8\u06d8\u06e8\u06db\u06e6\u06e6\u06d7\u06d8\u06e4\u06e1\u06df\u06d6\u06e4\u06e7";
                default:
            }
        }
    }
}
