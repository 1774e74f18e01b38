/*
 * Holds one authority string and accepts a Uri only when its authority equals it exactly.
 */
package unnamed;

import android.net.Uri;

import androidx.core.util.Predicate;

/**
 * Matches a Uri's authority against the stored string.
 */
public final class UriValuePredicate implements Predicate {
    public final String value;

    public UriValuePredicate(String value) {
        this.value = value;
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
        // Casting makes a non-Uri argument throw, and a null argument throws on getAuthority. An
        // absent authority is null, so equals returns false.
        return value.equals(((Uri) obj).getAuthority());
    }
}
