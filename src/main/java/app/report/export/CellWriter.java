package app.report.export;

import x9.y_2;

public class CellWriter {

    public void writeString(y_2 row, int columnIndex, String value, x9.e_2 style) {
        x9.c_2 cell = row.O(columnIndex);
        cell.l(value);
        cell.c(style);
    }

    public void writeDouble(y_2 row, int columnIndex, Double value, x9.e_2 style) {
        x9.c_2 cell = row.O(columnIndex);
        cell.a(value);
        cell.c(style);
    }

    public void writeInteger(y_2 row, int columnIndex, Integer value, x9.e_2 style) {
        x9.c_2 cell = row.O(columnIndex);
        // Unboxing means a null value throws before any cell text is set.
        cell.a(value.intValue());
        cell.c(style);
    }

    /**
     * Sets all four edges of the style to a medium border.
     */
    public void applyMediumBorders(x9.e_2 style) {
        style.c(x9.a_2.MEDIUM);
        style.s(x9.a_2.MEDIUM);
        style.f(x9.a_2.MEDIUM);
        style.k(x9.a_2.MEDIUM);
    }
}
