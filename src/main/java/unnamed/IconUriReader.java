package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;

/**
 * Utility class for {@link Icon icons}
 */
public final class IconUriReader {

    /**
     * Returns the URI of the specified {@link Icon}.
     */

    public static Uri getIconUri(Icon icon) {
        // Only valid for URI-based icons; other icon types throw IllegalStateException.
        return icon.getUri();
    }
}
