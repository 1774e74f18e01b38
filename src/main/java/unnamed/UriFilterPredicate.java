/*
 * Tests a Uri by authority. The and, negate and or methods defer to the Predicate interface
 * defaults, so instances combine with other androidx predicates.
 */
package unnamed;

import android.net.Uri;

import androidx.core.util.Predicate;

/**
 * Checks that a Uri's authority is the stored string.
 */
public final class UriFilterPredicate implements Predicate {
    public final String value;

    public UriFilterPredicate(String authority) {
        this.value = authority;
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

    @Override
    public final boolean test(Object obj) {
        // Throws ClassCastException for a non-Uri and NullPointerException for null. A Uri with no
        // authority returns null here, so it fails the match.
        return value.equals(((Uri) obj).getAuthority());
    }
}
