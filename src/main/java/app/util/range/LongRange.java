/*
 * Closed long range whose equality, hash and text depend only on first and last. Every empty
 * range, meaning first is above last, equals every other empty range.
 */
package app.util.range;

public final class LongRange extends LongProgression {
    static {
        // Builds an empty 1..0 range once when the class loads, but the instance is not stored
        // anywhere.
        new LongRange(1L, 0L);
    }

    public LongRange(long start, long end) {
        super(start, end);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LongRange) {
            if (isEmpty() && ((LongRange)other).isEmpty()) {
                return true;
            } else {
                if (this.first != ((LongRange)other).first || this.last != ((LongRange) other).last) {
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
        // Each endpoint is folded by xor with its upper 32 bits before mixing. For example, 2..5
        // gives 31 * 2 + 5 = 67, the same as the int range 2..5.
        return isEmpty() ? -1 : (int)(31L * (this.first ^ this.first >>> 32) + (this.last ^ this.last >>> 32));
    }

    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
