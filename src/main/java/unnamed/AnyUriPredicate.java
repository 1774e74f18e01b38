package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate that accepts any value, as {@link IntentSanitizer.Builder#allowExtra(String, Class)} does.
 */
public final class AnyUriPredicate implements Predicate {

    @Override
    public final boolean test(Object o) {
        // No cast here, so any object, null included, is accepted.
        return true;
    }

}
