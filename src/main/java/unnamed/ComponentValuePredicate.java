/*
 * Tests a ComponentName by package. The and, negate and or methods defer to the Predicate
 * interface defaults, so instances combine with other androidx predicates.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.util.Predicate;

/**
 * Checks that a ComponentName's package is the stored string.
 */
public final class ComponentValuePredicate implements Predicate {
    public final String value;

    public ComponentValuePredicate(String packageName) {
        this.value = packageName;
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
        // The argument is cast, so a non-ComponentName throws ClassCastException and a null
        // argument throws NullPointerException. The comparison is exact and case-sensitive.
        return value.equals(((ComponentName) obj).getPackageName());
    }
}
