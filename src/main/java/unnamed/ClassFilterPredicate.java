package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Pairs a class with a predicate. IntentSanitizer.Builder.p decides how the two are applied to the
 * tested object.
 */
public final class ClassFilterPredicate implements Predicate {
    public final Predicate predicate;
    public final Class type;

    public ClassFilterPredicate(Class cls, Predicate predicate) {
        this.type = cls;
        this.predicate = predicate;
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
        // No cast here, so any object type may be tested.
        return IntentSanitizer.Builder.p(this.type, this.predicate, obj);
    }
}
