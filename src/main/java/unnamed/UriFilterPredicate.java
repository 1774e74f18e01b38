package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Checks a Uri against the stored string with IntentSanitizer.Builder.k.
 */
public final class UriFilterPredicate implements Predicate {
    public final String value;

    public UriFilterPredicate(String str) {
        this.value = str;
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
        // Throws ClassCastException when the tested object is not a Uri.
        return IntentSanitizer.Builder.k(this.value, (Uri) obj);
    }
}
