package unnamed;

import com.google.common.collect.SortedMapDifference;

import java.util.Map;

/**
 * Each method forwards to the matching entries member of diff. The raw Map results carry no key or
 * value types, and K and V are unused.
 */
public final class SortedMapDifferenceViews<K, V> {

  public static Map differingEntries(SortedMapDifference diff) {
    return diff.entriesDiffering();
  }

  public static Map commonEntries(SortedMapDifference diff) {
    return diff.entriesInCommon();
  }

  public static Map leftOnlyEntries(SortedMapDifference diff) {
    return diff.entriesOnlyOnLeft();
  }

  public static Map rightOnlyEntries(SortedMapDifference diff) {
    return diff.entriesOnlyOnRight();
  }

}
