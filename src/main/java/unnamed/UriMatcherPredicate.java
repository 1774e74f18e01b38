package unnamed;

import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

/**
 * Predicate to determine whether a {@link Uri} matches the given {@link UriMatcher}.
 */
public final class UriMatcherPredicate implements Predicate {
    public final UriMatcher matcher;

    /**
     * Constructor that takes in the {@link UriMatcher} to match against.
     *
     * @param uriMatcher the {@link UriMatcher} to match against
     */
    public UriMatcherPredicate(UriMatcher uriMatcher) {
        matcher = uriMatcher;
    }

    @Override
    public final boolean test(Object o) {
        // The cast rejects non-Uri arguments with ClassCastException before the matcher
        // sees them; null passes through unchanged.
        return UriMatcherCompat.asPredicate(matcher).test((Uri) o);
    }

}
