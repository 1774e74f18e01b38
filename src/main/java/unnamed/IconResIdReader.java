package unnamed;

import android.graphics.drawable.Icon;

/**
 * Utility class for {@link Icon icons}
 */
public final class IconResIdReader
{

    /**
     * Returns the resource id of the specified {@link Icon}.
     */

    public static int getResId(Icon icon)
    {
        // Only valid for resource icons; other icon types throw IllegalStateException.
        return icon.getResId();
    }
}
