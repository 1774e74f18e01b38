package unnamed;

import android.content.ComponentName;

import androidx.core.util.Predicate;

/**
 * Predicate that matches a specific {@link ComponentName}.
 */
public final class ComponentPredicate implements Predicate {
    public final ComponentName component;

    /**
     * Constructor that takes in the component to match against.
     *  @param componentName the component to match against
     */
    public ComponentPredicate(ComponentName componentName) {
        component = componentName;
    }

    @Override
    public final boolean test(Object o) {

        // A non-ComponentName argument throws ClassCastException, while null yields false.
        return component.equals((ComponentName) o);
    }
}
