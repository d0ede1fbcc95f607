package spreadsheet.columns;

public class RangeMerger {

    /**
     * Returns the overlapping part of two ranges, represented by arrays of two numbers. First element is minimum of
     * range, second is maximum. -1, -1 if two ranges do not overlap. Method does not check order of ranges. For
     * example, calling merge({2, 5}, {0, 3}) will return {2, 3}.
     */
    public static long[] merge(long[] range1, long[] range2) {
        int result = compareRanges(range1, range2);
        switch (result) {
            case 1:
                return new long[]{range1[0], range2[1]};
            case 2:
                // Returns range2 itself, not a new array; case 3 likewise returns range1 itself,
                // so changing the result changes that input.
                return range2;
            case 3:
                return range1;
            case 0:
                return new long[]{range2[0], range1[1]};
            default:
                // {-1, -1} marks no overlap. Ends that only touch, like {0, 2} and {2, 4}, fall
                // under case 0 and give {2, 2}.
                return new long[]{-1, -1};
        }
    }

    /**
     * Compares the positions of two ranges.
     *
     * @param range1 a first range
     * @param range2 a second range
     * @return a comparison result : <ul> <li>-1 if the ranges do not overlap, e.g. {0, 2} and {4, 8}</li>
     * <li>0 if range1 starts before range2 and ends inside it, e.g. {0, 4} and {3, 7}</li>
     * <li>1 if the first element of range1 is between range2 and the second is past it, e.g. {5, 9} and {0, 6}</li>
     * <li>2 if range1 contains range2, e.g. {0, 8} and {3, 7}</li> <li>3 if range1 is between range2, e.g. {1, 2}
     * and {0, 4}</li> </ul>
     */
    public static int compareRanges(long[] range1, long[] range2) {
        long xMin = range1[0];
        long xMax = range1[1];
        long yMin = range2[0];
        long yMax = range2[1];

        // Bounds are inclusive: equal ranges give 3, and a shared end point counts as overlap.
        if (xMin >= yMin) {
            if (xMax <= yMax) {
                return 3;
            } else if (xMin <= yMax) {
                return 1;
            }
        } else if (xMax >= yMax) {
            return 2;
        } else if (xMax >= yMin) {
            return 0;
        }
        return -1;
    }
}
