/*
 * Checks static helpers that forward to Guava, using plain JUnit with no Android runtime. Hasher
 * helpers are compared byte for byte with direct calls. The map-difference, multiset, table and
 * stream helpers are checked against results worked out by hand. Graph and network neighbour
 * helpers are checked on one-edge directed graphs. Scheduling helpers are run on a real
 * single-thread listening executor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.Maps;
import com.google.common.collect.SortedMapDifference;
import com.google.common.collect.TreeBasedTable;
import com.google.common.graph.MutableNetwork;
import com.google.common.graph.MutableValueGraph;
import com.google.common.graph.NetworkBuilder;
import com.google.common.graph.ValueGraphBuilder;
import com.google.common.hash.Hasher;
import com.google.common.hash.Hashing;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class GuavaForwardersTest {

    @Test
    public void hasherForwardersFeedTheHasher() {
        // Two SHA-256 hashers get the same values in the same order, one through the helpers and
        // one directly. Equal final hashes show that each helper reaches the matching put method
        // with its argument unchanged. A wrong overload changes the bytes: putInt feeds 4 bytes
        // where putLong feeds 8.
        Hasher viaHelper = Hashing.sha256().newHasher();
        Hasher direct = Hashing.sha256().newHasher();
        HasherPutHelper.putBoolean(viaHelper, true); direct.putBoolean(true);
        HasherPutHelper.putByte(viaHelper, (byte) 1); direct.putByte((byte) 1);
        // putBytes on a ByteBuffer consumes its remaining bytes, so each hasher gets its own
        // wrapped buffer; sharing one would leave the second hasher with nothing to read.
        HasherPutHelper.putByteBuffer(viaHelper, ByteBuffer.wrap(new byte[]{2, 3})); direct.putBytes(ByteBuffer.wrap(new byte[]{2, 3}));
        HasherPutHelper.putByteArray(viaHelper, new byte[]{4}); direct.putBytes(new byte[]{4});
        // Offset 1 and length 2 feed only the bytes 6 and 7.
        HasherPutHelper.putByteRange(viaHelper, new byte[]{5, 6, 7}, 1, 2); direct.putBytes(new byte[]{5, 6, 7}, 1, 2);
        HasherPutHelper.putChar(viaHelper, 'c'); direct.putChar('c');
        HasherPutHelper.putDouble(viaHelper, 1.5); direct.putDouble(1.5);
        HasherPutHelper.putFloat(viaHelper, 2.5f); direct.putFloat(2.5f);
        HasherPutHelper.putInt(viaHelper, 9); direct.putInt(9);
        HasherPutHelper.putLong(viaHelper, 10L); direct.putLong(10L);
        HasherPutHelper.putShort(viaHelper, (short) 11); direct.putShort((short) 11);
        // putString encodes "é" as two UTF-8 bytes, while putUnencodedChars on the next line feeds
        // the chars themselves. Both helpers must match their direct counterparts.
        HasherPutHelper.putString(viaHelper, "é", StandardCharsets.UTF_8); direct.putString("é", StandardCharsets.UTF_8);
        HasherPutHelper.putUnencodedChars(viaHelper, "ab"); direct.putUnencodedChars("ab");
        assertEquals(direct.hash(), viaHelper.hash());
    }

    @Test
    public void sortedCollectionViews() {
        // Left {a=1, b=2, c=3} against right {b=2, c=4, d=5}: a is only on the left, d only on the
        // right, b has equal values on both sides, and c has different values (3 versus 4).
        SortedMapDifference<String, Integer> diff = Maps.difference(
                ImmutableSortedMap.of("a", 1, "b", 2, "c", 3), ImmutableSortedMap.of("b", 2, "c", 4, "d", 5));
        assertEquals(Set.of("a"), SortedMapDifferenceViews.leftOnlyEntries(diff).keySet());
        assertEquals(Set.of("d"), SortedMapDifferenceViews.rightOnlyEntries(diff).keySet());
        assertEquals(Set.of("b"), SortedMapDifferenceViews.commonEntries(diff).keySet());
        assertEquals(Set.of("c"), SortedMapDifferenceViews.differingEntries(diff).keySet());

        // The multiset holds b twice and a once. sortedElementSet must yield the distinct elements
        // in order, a then b, and elementSet must count 2 distinct elements rather than 3 entries.
        ImmutableSortedMultiset<String> multiset = ImmutableSortedMultiset.of("b", "a", "b");
        assertEquals(Arrays.asList("a", "b"), SortedMultisetElements.sortedElementSet(multiset).stream().collect(Collectors.toList()));
        assertEquals(2, SortedMultisetElements.elementSet(multiset).size());

        TreeBasedTable<String, String, Integer> table = TreeBasedTable.create();
        // Rows are inserted as r2 before r1 so the test shows rowKeySet returns them sorted, not
        // in insertion order.
        table.put("r2", "c", 1);
        table.put("r1", "c", 2);
        assertEquals(Arrays.asList("r1", "r2"), Arrays.asList(RowSortedTableHelper.rowKeySet(table).toArray()));
        // rowMap gives each row as a column-to-value map; row r1 holds only column c with value 2.
        assertEquals(Map.of("c", 2), RowSortedTableHelper.rowMap(table).get("r1"));

        assertEquals(Arrays.asList(1, 2), ListStreamHelper.stream(Arrays.asList(1, 2)).collect(Collectors.toList()));
    }

    @Test
    public void graphNeighbours() {
        // On a directed graph with the single edge a to b, direction matters: a's successors are
        // {b} and b's predecessors are {a}.
        MutableValueGraph<String, Integer> graph = ValueGraphBuilder.directed().build();
        graph.putEdgeValue("a", "b", 1);
        assertEquals(Set.of("b"), ValueGraphHelper.getSuccessors(graph, "a"));
        assertEquals(Set.of("a"), ValueGraphHelper.getPredecessors(graph, "b"));

        MutableNetwork<String, String> network = NetworkBuilder.directed().build();
        // In a Network the edge is an object of its own, here the string "x->y"; the neighbour
        // helpers must still return the nodes at its ends.
        network.addEdge("x", "y", "x->y");
        assertEquals(Set.of("y"), GraphNetworkHelper.getSuccessors(network, "x"));
        assertEquals(Set.of("x"), GraphNetworkHelper.getPredecessors(network, "y"));
    }

    @Test
    public void schedulingForwarders() throws Exception {
        // The pool has one thread and is shut down in finally, so its repeating tasks stop even
        // when an assertion fails.
        ListeningScheduledExecutorService executor = MoreExecutors.listeningDecorator(Executors.newScheduledThreadPool(1));
        try {
            // The latch needs five counts: one from the delayed runnable, and the rest from the
            // two repeating tasks, which run every millisecond. Counting past zero has no effect,
            // so the extra runs do no harm.
            CountDownLatch ran = new CountDownLatch(5);
            // Each get waits up to five seconds, so a task that never runs fails the test with
            // TimeoutException instead of hanging it.
            ScheduledExecutorHelper.scheduleRunnable(executor, ran::countDown, 1, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS);
            // The callable's result 7 must come back through the future the helper returns.
            assertEquals(7, ScheduledExecutorHelper.scheduleCallable(executor, () -> 7, 1, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));
            ScheduledExecutorHelper.scheduleAtFixedRate(executor, ran::countDown, 0, 1, TimeUnit.MILLISECONDS);
            ScheduledExecutorHelper.scheduleWithFixedDelay(executor, ran::countDown, 0, 1, TimeUnit.MILLISECONDS);
            assertEquals(true, ran.await(5, TimeUnit.SECONDS));
        } finally {
            executor.shutdownNow();
        }
    }
}
