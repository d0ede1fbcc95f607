/*
 * Checks two column helpers. RangeMerger.merge returns the overlap of two inclusive [min, max]
 * ranges: it gives back the inner input array itself when one range contains the other, and {-1,
 * -1} when the ranges do not meet. The comparators order columns by min and then max, and by max
 * alone.
 */
package spreadsheet.columns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCol;

public class ColumnsTest {
    @Test
    public void mergeGivesTheOverlapOfEachArrangement() {
        assertArrayEquals(new long[]{2, 3}, RangeMerger.merge(new long[]{2, 5}, new long[]{0, 3}));
        assertArrayEquals(new long[]{3, 4}, RangeMerger.merge(new long[]{0, 4}, new long[]{3, 7}));
        long[] inner = {3, 7};
        // Compared by identity, not equality: when one range contains the other, the inner array
        // object itself is expected back.
        assertSame(inner, RangeMerger.merge(new long[]{0, 8}, inner));
        long[] within = {1, 2};
        assertSame(within, RangeMerger.merge(within, new long[]{0, 4}));
        assertArrayEquals(new long[]{-1, -1}, RangeMerger.merge(new long[]{0, 2}, new long[]{4, 8}));
        assertArrayEquals(new long[]{2, 2}, RangeMerger.merge(new long[]{0, 2}, new long[]{2, 4}));
    }

    @Test
    public void minComparatorBreaksTiesByMax() {
        List<CTCol> cols = new ArrayList<>();
        cols.add(col(2, 2));
        cols.add(col(1, 5));
        cols.add(col(1, 3));
        cols.sort(ColumnComparators.minComparator);
        assertEquals(3, cols.get(0).getMax());
        assertEquals(5, cols.get(1).getMax());
        assertEquals(2, cols.get(2).getMin());
        // Equal maxima give 0 even though the minima differ, so maxComparator does not look at
        // min.
        assertEquals(0, ColumnComparators.maxComparator.compare(col(1, 4), col(2, 4)));
    }

    private static CTCol col(long min, long max) {
        CTCol c = CTCol.Factory.newInstance();
        c.setMin(min);
        c.setMax(max);
        return c;
    }
}
