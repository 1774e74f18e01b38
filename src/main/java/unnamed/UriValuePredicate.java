package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Matches a Uri against the stored string, with the test delegated to IntentSanitizer.Builder.n.
 */
public final class UriValuePredicate implements Predicate {
    public final String value;

    public UriValuePredicate(String value) {
        this.value = value;
    }

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateCombinators.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateCombinators.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateCombinators.or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // The cast throws ClassCastException when the tested object is not a Uri.
        return IntentSanitizer.Builder.n(this.value, (Uri) obj);
    }
}
