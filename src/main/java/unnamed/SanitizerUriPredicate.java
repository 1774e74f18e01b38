/*
 * Predicate whose test answers false for every Uri or null, while and, negate and or defer to the
 * Predicate interface's default combinators.
 */
package unnamed;

import android.net.Uri;

import androidx.core.util.Predicate;

/** A utility class to extract the sanitizer uri predicate method reference. */
public final class SanitizerUriPredicate implements Predicate {

  @Override
  public final boolean test(Object object) {
    // A non-null argument that is not a Uri throws ClassCastException here.
    Uri uri = (Uri) object;
    return false;
  }

  @Override
  public Predicate and(Predicate predicate) {
    return Predicate.super.and(predicate);
  }

  @Override
  public Predicate negate() {
    return Predicate.super.negate();
  }

  @Override
  public Predicate or(Predicate predicate) {
    return Predicate.super.or(predicate);
  }
}
