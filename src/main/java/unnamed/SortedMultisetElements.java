package unnamed;

import com.google.common.collect.SortedMultiset;

import java.util.Set;
import java.util.SortedSet;

/**
 * Both methods return the same elementSet result, typed once as Set and once as SortedSet.
 */
public final class SortedMultisetElements<E> {

  public static Set elementSet(SortedMultiset multiset) {
    return multiset.elementSet();
  }

  public static SortedSet sortedElementSet(SortedMultiset multiset) {
    return multiset.elementSet();
  }

}
