package unnamed;

import androidx.core.util.Predicate;

/**
 * Pairs a class with a predicate: an object passes when it is an instance of the class and the
 * predicate accepts it.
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
        // No cast here, so any object type may be tested.
        return type.isInstance(obj) && predicate.test(obj);
    }
}
