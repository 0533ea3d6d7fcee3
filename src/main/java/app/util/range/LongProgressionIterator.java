/*
 * Iterates longs from first toward last by step and returns the values boxed through next.
 * hasRemaining is fixed at construction from the step's sign and drops to false once last has been
 * returned, after which a further call throws NoSuchElementException. Removal is refused because
 * the collection is read-only.
 */
package app.util.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LongProgressionIterator implements Iterator, KMappedMarker {
    public boolean hasRemaining;
    public final long last;
    public long next;
    public final long step;

    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.last = last;
        boolean hasNext = step > 0L ? first <= last : first >= last;
        this.hasRemaining = hasNext;
        // When the progression is empty, next starts at last with hasRemaining false, so the first
        // nextLong call reaches the check below and throws.
        this.next = this.hasRemaining ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    public final Object nextLong() {
        long next2 = this.next;
        if (next2 == this.last) {
            if (!this.hasRemaining) {
                throw new NoSuchElementException();
            }

            this.hasRemaining = false;
        } else {
            // Example: first 10, last 12, step 1 return 10, 11, 12, and only the call that returns
            // 12 clears hasRemaining.
            this.next = next2 + this.step;
        }

        return next2;
    }

    public final void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object next() {
        return nextLong();
    }

    @Override
    public final void remove() {
        throwReadOnly();
        // throwReadOnly always throws, so this line only marks that remove never returns normally.
        throw null;
    }
}
