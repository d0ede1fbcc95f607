package collections.sparse;

/**
 * Array helpers for {@link SparseIntObjectMap}: shared empty arrays, the growth size and the key search.
 */
final class ArrayHelpers {
    static final int[] EMPTY_INTS = new int[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];

    private ArrayHelpers() {
    }

    /**
     * Returns a capacity of at least need ints whose byte size fills a power-of-two block less
     * 12 bytes of array header.
     */
    static int idealIntArraySize(int need) {
        // For example, need 5 gives 20 bytes, which fills 32 less 12, so the capacity is 5; need 6
        // gives 24 bytes, which fits 64 less 12, so the capacity is 13.
        int bytes = need * 4;
        for (int i = 4; i < 32; i++) {
            if (bytes <= (1 << i) - 12) {
                bytes = (1 << i) - 12;
                break;
            }
        }
        // When no block fits, bytes stays at need times 4 and need itself is returned.
        return bytes / 4;
    }

    /**
     * Searches the first size entries of the sorted array for value. Returns its index, or
     * ~insertionPoint when it is absent, so a missing key gives a negative result.
     */
    static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint right even when lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // ~lo equals -(lo + 1), so the result is negative even for insertion point 0.
        return ~lo;
    }
}
