/*
 * JUnit 4 checks of three small library pieces: SingletonSet against the Set contract,
 * ConcatExcludingIterator over a SetUnion yielding each element once in first-seen order, and
 * EventStoreConfig's defaults with equals and hashCode.
 */
package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.eventstore.EventStoreConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import org.junit.Test;

public class LibraryPiecesTest {
    @Test
    public void singletonSetBehavesAsASetOfOne() {
        SingletonSet set = new SingletonSet("ab");
        assertEquals("[ab]", set.toString());
        assertTrue(set.contains("ab"));
        assertFalse(set.contains("x"));
        // Equality with Set.of shows equals follows the Set contract across implementations.
        assertEquals(Set.of("ab"), set);
        Object[] array = new Object[1];
        // copyInto returns the number of elements written, here 1, starting at index 0.
        assertEquals(1, set.copyInto(array));
        assertEquals("ab", array[0]);
        Iterator it = set.iterator();
        assertEquals("ab", it.next());
        assertFalse(it.hasNext());
    }

    @Test
    public void concatExcludingIteratorGivesTheUnionInOrder() {
        Set<Integer> first = new LinkedHashSet<>(List.of(1, 2, 3));
        // second overlaps first at 2 and 3; the expected 1 to 5 shows duplicates are skipped and
        // second's new elements 4 and 5 keep their order.
        Set<Integer> second = new LinkedHashSet<>(List.of(3, 4, 2, 5));
        ConcatExcludingIterator it = new ConcatExcludingIterator(new SetUnion(first, second));
        List<Object> seen = new ArrayList<>();
        while (it.hasNext()) seen.add(it.next());
        assertEquals(List.of(1, 2, 3, 4, 5), seen);
        // After exhaustion next must throw NoSuchElementException rather than return a value.
        try {
            it.next();
            throw new AssertionError("next() past the end must throw");
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void eventStoreDefaultsAreTheDocumentedValues() {
        assertEquals("EventStoreConfig{maxStorageSizeInBytes=10485760, loadBatchSize=200, "
                + "criticalSectionEnterTimeoutMs=10000, eventCleanUpAge=604800000, maxBlobByteSizePerRow=81920}",
                EventStoreConfig.DEFAULT.toString());
        // Argument order, matched against toString: loadBatchSize, criticalSectionEnterTimeoutMs,
        // maxBlobByteSizePerRow, maxStorageSizeInBytes, eventCleanUpAge; 10485760 is 10 MiB and
        // 604800000 ms is seven days.
        EventStoreConfig same = new EventStoreConfig(200, 10000, 81920, 10485760L, 604800000L);
        assertEquals(EventStoreConfig.DEFAULT, same);
        // Equal objects must also share a hashCode.
        assertEquals(EventStoreConfig.DEFAULT.hashCode(), same.hashCode());
    }
}
