/*
 * Closed integer range whose equality, hash and text depend only on first and last. Every empty
 * range, meaning first is above last, equals every other empty range and hashes to -1.
 */
package app.util.range;

public final class IntRange extends IntProgression {
    /**
     * 1..0 is empty because 1 is above 0.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int end, int step) {
        super(start, end, step);
    }

    public final boolean contains(int value) {
        // Checks only the bounds; the step is not consulted.
        return first <= value && value <= this.last;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            if (isEmpty() && ((IntRange)other).isEmpty()) {
                return true;
            } else {
                if (this.first != ((IntRange)other).first || this.last != ((IntRange) other).last) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Example: 2..5 hashes to 31 * 2 + 5 = 67.
        return isEmpty() ? -1 : 31 * this.first + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
