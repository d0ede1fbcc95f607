/*
 * Public entry point that forwards each call unchanged to the package-private RangeCoerceKt. This
 * lets callers outside the package use the same coercion and downTo behaviour.
 */
package ranges;

public final class RangesKt extends RangeCoerceKt {
    public static int coerceAtLeast(int value, int minimumValue) {
        return RangeCoerceKt.coerceAtLeast(value, minimumValue);
    }

    public static long coerceAtLeast(long value, long minimumValue) {
        return RangeCoerceKt.coerceAtLeast(value, minimumValue);
    }

    public static int coerceAtMost(int value, int maximumValue) {
        return RangeCoerceKt.coerceAtMost(value, maximumValue);
    }

    public static long coerceAtMost(long value, long maximumValue) {
        return RangeCoerceKt.coerceAtMost(value, maximumValue);
    }

    /**
     * Inherits the IllegalArgumentException when minimumValue exceeds maximumValue, even if value
     * itself lies within neither bound.
     */
    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        return RangeCoerceKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static kotlin.ranges.IntProgression downTo(int start, int end) {
        return RangeCoerceKt.downTo(start, end);
    }
}
