/*
 * Returns a sequential Stream over the list via List.stream, reached through a loop that switches
 * on a hash of str.
 */
package unnamed;

import java.util.List;
import java.util.stream.Stream;

public final class ListStreamHelper {
    public static Stream stream(List list) {
        String str = "\u06e7\u06e7\u06dc\u06d8\u06d9\u06db\u06ec\u06df\u06e4\u06e8\u06d8\u06e7\u06d6\u06e8\u06d8\u06e0\u06e8\u06e7\u06d8\u06e2\u06db\u06ec\u06e4\u06d9\u06e1\u06d8\u06da\u06df\u06e5\u06dc\u06e5\u06e6";
        while (true) {
            // list.stream() is reached only when this value matches the first case. The second
            // case reassigns str and falls into default, and the loop then repeats.
            switch (str.hashCode() ^ 0x29f ^ 0xc5e97d1f) {
                case 306633328:
                    return list.stream();
                case 929492193:
                    str = "\u06e6\u06db\u06e8\u06d8\u06dc\u06e7\u06e8\u06df\u06e8\u06e0\u06e2\u06d9\u06dc\u06d8\u06da\u06e2\u06e7\u06eb\u06df\u06e2\u06da\u06e1\u06d8";
                default:
            }
        }
    }
}
