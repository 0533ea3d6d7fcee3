/*
 * Checks the int and long range and progression-iterator types from outside. One test covers
 * bounds, containment, text form, equality and hash codes, including empty ranges. The other
 * drains each iterator and checks what it does past the end.
 */
package com.norvara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.util.range.IntProgressionIterator;
import app.util.range.IntRange;
import app.util.range.LongProgressionIterator;
import app.util.range.LongRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

/** Issue 9, app/util/range: the copies of Kotlin's ranges and progression iterators. */
public class RangesTest {

    @Test
    public void intRangeHoldsItsBoundsAndEmptyRangesAreAllEqual() {
        // A step of 1 from 1 to 5 includes both ends, so 3 is inside and 6 is not.
        IntRange range = new IntRange(1, 5, 1);
        assertTrue(range.contains(3));
        assertFalse(range.contains(6));
        assertEquals("1..5", range.toString());
        assertEquals(new IntRange(1, 5, 1), range);
        assertNotEquals(new IntRange(1, 4, 1), range);
        // A range whose last bound is below its first is empty, so 1..0 and 9..2 compare equal
        // even though their bounds differ.
        assertEquals(new IntRange(1, 0, 1), new IntRange(9, 2, 1));
        // Every empty range hashes to -1, matching the equality above; here 9..2 is empty.
        assertEquals(-1, new IntRange(9, 2, 1).hashCode());
        assertTrue(new LongRange(1, 0).isEmpty());
        assertEquals(new LongRange(1, 0), new LongRange(9, 2));
        assertEquals(-1, new LongRange(9, 2).hashCode());
    }

    @Test
    public void iteratorsYieldEveryStepThenThrow() {
        List<Object> ints = new ArrayList<>();
        // Stepping by 1 from 1 to 5 should yield five values, with both ends included.
        Iterator<?> intIterator = new IntProgressionIterator(1, 5, 1);
        while (intIterator.hasNext()) {
            ints.add(intIterator.next());
        }
        assertEquals(List.of(1, 2, 3, 4, 5), ints);
        // Once the last value is taken, next() throws instead of returning a stale or wrapped
        // value.
        assertThrows(NoSuchElementException.class, intIterator::next);

        List<Object> longs = new ArrayList<>();
        Iterator<?> longIterator = new LongProgressionIterator(1, 5, 1);
        while (longIterator.hasNext()) {
            longs.add(longIterator.next());
        }
        assertEquals(List.of(1L, 2L, 3L, 4L, 5L), longs);
        assertThrows(NoSuchElementException.class, longIterator::next);
        // remove() is not supported on the read-only progression.
        assertThrows(UnsupportedOperationException.class, longIterator::remove);
    }
}
