package unnamed;

import com.google.common.graph.Network;

/** A utility class to extract the graph network method reference. */
public final class GraphNetworkHelper<N, E> {

  /**
   * Uses raw types, so the class parameters N and E are not checked on these calls.
   */
  public static Iterable getPredecessors(Network network, Object node) {
    return network.predecessors(node);
  }

  public static Iterable getSuccessors(Network network, Object node) {
    return network.successors(node);
  }
}
