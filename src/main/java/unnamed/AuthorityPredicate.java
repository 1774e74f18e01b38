package unnamed;

import android.net.Uri;

import androidx.core.util.Predicate;

/**
 * Predicate that tests a {@link Uri} against the given string.
 */
public final class AuthorityPredicate implements Predicate {
    public final String authority;

    /**
     * Constructor that takes in the string to match against.
     *
     * @param authority the string to match against
     */
    public AuthorityPredicate(String authority) {
        this.authority = authority;
    }

    @Override
    public final boolean test(Object o) {
        // The cast throws ClassCastException for any non-Uri argument, and null throws
        // NullPointerException.
        return authority.equals(((Uri) o).getAuthority());
    }
}
