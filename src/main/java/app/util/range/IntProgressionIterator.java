/*
 * Yields the integers from first toward last by step, and last itself is the final value.
 * hasRemaining is set in the constructor from the step's sign and is cleared when last is
 * returned.
 */
package app.util.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public boolean hasRemaining;
    public final int last;
    public int next;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasNext = step > 0 ? first <= last : first >= last;
        this.hasRemaining = hasNext;
        this.next = this.hasRemaining ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return hasRemaining;
    }

    @Override
    public final int nextInt() {
        int next2 = this.next;
        // Requires last to be reachable from first in whole steps. For example, first 1, last 5
        // and step 2 yield 1, 3, 5, and a further call throws.
        if (next2 == this.last) {
            if (!hasRemaining) {
                throw new NoSuchElementException();
            }
            hasRemaining = false;
        } else {
            this.next = next2 + this.step;
        }
        return next2;
    }
}
