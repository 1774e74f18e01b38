package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate that delegates the test of a value to {@link IntentSanitizer.Builder}.
 */
public final class AnyUriPredicate implements Predicate {

    @Override
    public final boolean test(Object o) {
        // No cast here, so any object, null included, reaches Builder.l.
        return IntentSanitizer.Builder.l(o);
    }

}
