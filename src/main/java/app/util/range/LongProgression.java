/*
 * Long sequence from first to last with a fixed step of 1, iterated through
 * LongProgressionIterator. The trimming in the constructor works modulo the step, and modulo 1
 * every remainder is 0, so last always equals the given end.
 */
package app.util.range;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class LongProgression implements Iterable, KMappedMarker {
    public final long first;
    public final long last;
    public final long step;

    public LongProgression(long start, long end) {
        this.first = start;
        // With start at or above end nothing is adjusted. For example, 5 and 3 give the empty
        // progression 5..3.
        if (start < end) {
            // Trims the end so that it is reachable from the start with a step of 1
            long endRemainder = end % 1L;
            long endMod = endRemainder < 0L ? endRemainder + 1L : endRemainder;
            long startRemainder = start % 1L;
            long difference = (endMod - (startRemainder < 0L ? startRemainder + 1L : startRemainder)) % 1L;
            end -= difference < 0L ? difference + 1L : difference;
        }

        this.last = end;
        this.step = 1L;
    }

    @Override
    public final Iterator iterator() {
        return new LongProgressionIterator(this.first, this.last, this.step);
    }
}
