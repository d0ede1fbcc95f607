package ranges;

import collections.f_2;

/**
 * A range of values of type `Int`.
 */
public final class IntRange extends e8.a_2 {

    /**
     * An empty range of values of type Int.
     */
    static {
        new Companion(null);
        new IntRange(1, 0);
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntRange)) {
            return false;
        }
        // Two empty ranges are always equal whatever their bounds; otherwise b() and c() must both
        // match.
        if (!isEmpty() || !((IntRange) other).isEmpty()) {
            if (b() != ((IntRange) other).b() || c() != ((IntRange) other).c()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // Every empty range shares this hash, so hashCode agrees with equals.
            return -1;
        }
        return (b() * 31) + c();
    }

    @Override
    public boolean isEmpty() {
        // For example, IntRange(1, 0) is empty.
        return b() > c();
    }

    @Override
    public String toString() {
        return b() + ".." + c();
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(f_2 $constructor_marker) {
            this();
        }
    }
}
