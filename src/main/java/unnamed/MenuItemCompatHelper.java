/*
 * Static wrappers pass a content description or tooltip text, which may be null, to a
 * SupportMenuItem and return the MenuItem it hands back, so callers can keep chaining setters.
 */
package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

/** A utility class to extract the menu item compat method reference. */
public final class MenuItemCompatHelper {

  @NonNull
  public static MenuItem setContentDescriptionCompat(
      SupportMenuItem item, @Nullable CharSequence contentDescription) {
    return item.setContentDescription(contentDescription);
  }

  @NonNull
  public static MenuItem setTooltipTextCompat(
      SupportMenuItem item, @Nullable CharSequence tooltipText) {
    return item.setTooltipText(tooltipText);
  }
}
