package app.report.export;

import android.content.Context;

import ba.g0_2;

import ca.zennera.smartassistant.models.Report;

/**
 * Holds the constructor arguments so a pipe details section can be created later from the same
 * shared sheet, styles and row cursor.
 */
public final class PipeDetailsSectionFactory {
    private final Context context;
    private final g0_2 sheet;
    private final CellStyles cellStyles;
    private final RowPosition rowPosition;
    private final Report report;

    public PipeDetailsSectionFactory(Context context, g0_2 sheet, CellStyles myCellStyles, RowPosition rowPosition, Report report) {
        b8.h_2.e(context, "context");
        b8.h_2.e(sheet, "sheet");
        b8.h_2.e(myCellStyles, "myCellStyles");
        b8.h_2.e(rowPosition, "rowPosition");
        b8.h_2.e(report, "report");
        this.context = context;
        this.sheet = sheet;
        this.cellStyles = myCellStyles;
        this.rowPosition = rowPosition;
        this.report = report;
    }

    /**
     * Each call returns a new section; filling two of them advances the shared cursor twice and
     * writes two blocks.
     */
    public final SheetSection create() {
        return new PipeDetailsSection(context, sheet, cellStyles, rowPosition, report);
    }
}
