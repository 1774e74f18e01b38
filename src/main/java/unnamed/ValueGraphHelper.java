package unnamed;

import com.google.common.graph.ValueGraph;

/** A utility class to extract the value graph method reference. */
public final class ValueGraphHelper<N, V> {

  /**
   * Uses raw types, so the class parameters N and V are not checked on these calls.
   */
  public static Iterable getPredecessors(ValueGraph graph, Object node) {
    return graph.predecessors(node);
  }

  public static Iterable getSuccessors(ValueGraph graph, Object node) {
    return graph.successors(node);
  }
}
