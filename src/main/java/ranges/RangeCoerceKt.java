/*
 * Clamps int and long values to a lower bound, an upper bound or both, and builds descending int
 * progressions. RangesKt exposes these helpers publicly.
 */
package ranges;

class RangeCoerceKt {
    public static int coerceAtLeast(int value, int minimumValue) {
        return value < minimumValue ? minimumValue : value;
    }

    public static long coerceAtLeast(long value, long minimumValue) {
        return value < minimumValue ? minimumValue : value;
    }

    public static int coerceAtMost(int value, int maximumValue) {
        return value > maximumValue ? maximumValue : value;
    }

    public static long coerceAtMost(long value, long maximumValue) {
        return value > maximumValue ? maximumValue : value;
    }

    /**
     * The bounds are checked before the value, so an inverted range throws even when the value
     * lies between them. For example, coerceIn(5, 0, 10) gives 5 and coerceIn(-3, 0, 10) gives 0.
     */
    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
        } else if (value < minimumValue) {
            return minimumValue;
        } else {
            if (value > maximumValue) {
                return maximumValue;
            }
            return value;
        }
    }

    // Progression from start down to end with step -1
    public static kotlin.ranges.IntProgression downTo(int start, int end) {
        // With step -1 every int between the bounds is reached, so downTo(5, 2) yields 5, 4, 3, 2,
        // while downTo(2, 5) is empty.
        return kotlin.ranges.IntProgression.Companion.fromClosedRange(start, end, -1);
    }
}
