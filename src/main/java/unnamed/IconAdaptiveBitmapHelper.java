package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;

/** A utility class to extract the icon adaptive bitmap method reference. */
public final class IconAdaptiveBitmapHelper {

  /**
   * Builds the icon from a content URI; the URI is passed on without checks.
   */
  public static Icon createAdaptiveBitmapIcon(Uri uri) {
    return Icon.createWithAdaptiveBitmapContentUri(uri);
  }
}
