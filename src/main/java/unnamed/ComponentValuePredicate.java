package unnamed;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Checks a ComponentName against the stored string with IntentSanitizer.Builder.m.
 */
public final class ComponentValuePredicate implements Predicate {
    public final String value;

    public ComponentValuePredicate(String str) {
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
        // Throws ClassCastException when the object is not a ComponentName.
        return IntentSanitizer.Builder.m(this.value, (ComponentName) obj);
    }
}
