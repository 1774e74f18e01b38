/*
 * Checks the Predicate classes in this package, which test a Uri, a ComponentName or any object,
 * and how they combine through androidx Predicate's default and, or and negate. The raw Predicate
 * type is used so that arguments of the wrong type can be passed in, to show which predicates cast
 * their input. The uri and component fields are shared fixtures.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.util.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PredicatesTest {
    /**
     * Authority com.example.files with path notes/1, which also matches the notes/# pattern used
     * in the UriMatcher test.
     */
    private final Uri uri = Uri.parse("content://com.example.files/notes/1");
    private final ComponentName component = new ComponentName("com.example", "com.example.Main");

    @Test
    public void authorityPredicatesMatchTheUrisAuthority() {
        // The three authority-based predicates go through the same checks, so they are expected to
        // behave alike.
        for (Predicate p : new Predicate[]{new AuthorityPredicate("com.example.files"),
                new UriFilterPredicate("com.example.files"), new UriValuePredicate("com.example.files")}) {
            assertTrue(p.test(uri));
            assertFalse(p.test(Uri.parse("content://other/notes")));
            // A String in place of a Uri must throw ClassCastException rather than give false, so
            // these predicates cast their input before comparing.
            assertThrows(ClassCastException.class, () -> p.test("content://com.example.files"));
        }
    }

    @Test
    public void componentPredicatesMatchNameOrPackage() {
        // ComponentPredicate compares the whole component name, so a different class in the same
        // package fails. ComponentValuePredicate matches on the package alone.
        assertTrue(new ComponentPredicate(component).test(new ComponentName("com.example", "com.example.Main")));
        assertFalse(new ComponentPredicate(component).test(new ComponentName("com.example", "com.example.Other")));
        assertTrue(new ComponentValuePredicate("com.example").test(component));
        assertFalse(new ComponentValuePredicate("com.other").test(component));
    }

    @Test
    public void classFilterNeedsTheTypeAndThePredicate() {
        // True only when the input is a String and the wrapped test passes. The Integer 42 must
        // give false without reaching the lambda, because its cast would otherwise throw
        // ClassCastException.
        ClassFilterPredicate nonEmpty = new ClassFilterPredicate(String.class, s -> !((String) s).isEmpty());
        assertTrue(nonEmpty.test("x"));
        assertFalse(nonEmpty.test(""));
        assertFalse(nonEmpty.test(42));
    }

    @Test
    public void uriMatcherPredicateFollowsTheMatcher() {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        // The # in notes/# matches one numeric path segment, so notes/1 matches code 1 and "other"
        // falls back to NO_MATCH.
        matcher.addURI("com.example.files", "notes/#", 1);
        assertTrue(new UriMatcherPredicate(matcher).test(uri));
        assertFalse(new UriMatcherPredicate(matcher).test(Uri.parse("content://com.example.files/other")));
    }

    @Test
    public void defaultDenyAndAllowPredicates() {
        // Each of these predicates returns false for the input given here, and AnyUriPredicate
        // returns true even for null.
        assertFalse(new SanitizerStringPredicateA().test("android.intent.action.VIEW"));
        assertFalse(new SanitizerStringPredicateE().test("text/plain"));
        assertFalse(new SanitizerStringPredicateH().test("category"));
        assertFalse(new SanitizerStringPredicateJ().test("com.example"));
        assertFalse(new SanitizerUriPredicate().test(uri));
        assertFalse(new ComponentNamePredicate().test(component));
        assertTrue(new AnyUriPredicate().test(null));
        // SanitizerStringPredicateA returns false for strings, yet still casts its input to
        // String, so a Uri throws.
        assertThrows(ClassCastException.class, () -> new SanitizerStringPredicateA().test(uri));
    }

    @Test
    public void andOrNegateCombine() {
        // yes is true and no is false for every input used below.
        Predicate yes = new AnyUriPredicate();
        Predicate no = new SanitizerUriPredicate();
        Predicate authority = new UriValuePredicate("com.example.files");
        assertTrue(authority.and(yes).test(uri));
        assertFalse(authority.and(no).test(uri));
        assertTrue(no.or(authority).test(uri));
        assertFalse(no.or(no).test(uri));
        assertTrue(no.negate().test(uri));
        assertFalse(authority.negate().test(uri));
        assertTrue(new ClassFilterPredicate(Uri.class, u -> true).or(no).test(uri));
        // androidx Predicate's and stops at the first false, so ComponentValuePredicate is never
        // consulted here and the result is false.
        assertFalse(new ComponentNamePredicate().and(new ComponentValuePredicate("com.example")).test(component));
        assertTrue(new ComponentNamePredicate().negate().and(new ComponentValuePredicate("com.example")).test(component));
        // E gives false, and H negated gives true, so the or is true.
        assertTrue(new SanitizerStringPredicateE().or(new SanitizerStringPredicateH().negate()).test("x"));
        // J negated and A negated are both true for "x".
        assertTrue(new SanitizerStringPredicateJ().negate().and(new SanitizerStringPredicateA().negate()).test("x"));
        // Trace: UriFilterPredicate is true for uri, and AuthorityPredicate("x") is false, so its
        // negation is true. The and is therefore true, and the outer negate makes it false.
        assertFalse(new UriFilterPredicate("com.example.files").and(new AuthorityPredicate("x").negate()).negate().test(uri));
    }
}
