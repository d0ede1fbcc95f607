/*
 * Orders spreadsheet column definitions by their column index bounds. maxComparator uses max
 * alone, while minComparator uses min and breaks ties by max.
 */
package spreadsheet.columns;

import java.util.Comparator;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCol;

public class ColumnComparators {

    public static final Comparator<CTCol> maxComparator = new Comparator<CTCol>() {
        @Override
        public int compare(CTCol col1, CTCol col2) {
            // Explicit comparisons avoid subtracting the bounds, whose difference may not fit in
            // an int.
            return (col1.getMax() < col2.getMax()) ? -1 : ((col1.getMax() > col2.getMax()) ? 1 : 0);
        }
    };

    public static final Comparator<CTCol> minComparator = new Comparator<CTCol>() {
        @Override
        public int compare(CTCol col1, CTCol col2) {
            // For example, columns 1–3 and 1–5 tie on min, so max decides and 1–3 comes first.
            return (col1.getMin() < col2.getMin()) ? -1 : (col1.getMin() > col2.getMin()) ? 1 : maxComparator.compare(col1,
                    col2);
        }
    };
}
