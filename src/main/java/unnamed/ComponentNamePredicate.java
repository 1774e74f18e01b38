package unnamed;

import android.content.ComponentName;

import androidx.core.util.Predicate;

/**
 * Denies every ComponentName, as IntentSanitizer.Builder does by default. The instance has no fields of its own.
 */
public final class ComponentNamePredicate implements Predicate {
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
        // Throws ClassCastException for any object that is not a ComponentName.
        ComponentName component = (ComponentName) obj;
        return false;
    }
}
