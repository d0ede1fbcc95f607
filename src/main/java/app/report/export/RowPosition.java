/*
 * Zero-based row cursor shared by sections, advanced one row per call.
 */
package app.report.export;

public final class RowPosition {
    private int rowIndex;

    public final int getRowIndex() {
        return rowIndex;
    }

    public final void advance() {
        rowIndex++;
    }
}
