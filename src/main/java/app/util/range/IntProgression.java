/*
 * Holds an integer progression from first by step, with last already trimmed to the final value
 * the steps actually reach.
 */
package app.util.range;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Base of IntRange: first to last by step, with last trimmed to be reachable from first.
 */
public abstract class IntProgression implements Iterable, KMappedMarker {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int end, int step) {
        this.first = start;
        if (step > 0 && start < end) {
            // Pulls end back to the last reachable value: start 1, end 9, step 3 gives floorMod(0
            // - 1, 3) = 2, so last is 7 (1, 4, 7); floorMod keeps this right for negative bounds.
            end -= Math.floorMod(Math.floorMod(end, step) - Math.floorMod(start, step), step);
        } else if (step < 0 && start > end) {
            // Mirror case for a falling range: start 10, end 2, step -3 gives floorMod(1 - 2, 3) =
            // 2, so last is 4 (10, 7, 4).
            end += Math.floorMod(Math.floorMod(start, -step) - Math.floorMod(end, -step), -step);
        }
        this.last = end;
        this.step = step;
    }

    public boolean isEmpty() {
        // Empty when last lies past first in the step's direction, as with start 5, end 1, step 1,
        // where last stays 1.
        return step > 0 ? first > last : first < last;
    }

    @Override
    public final Iterator iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }
}
