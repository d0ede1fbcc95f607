/*
 * Captures the arguments a PipeDetailsSection needs and builds one on request, returning it as a
 * plain SheetSection.
 */
package app.report.export;

import android.content.Context;

import org.apache.poi.ss.usermodel.Sheet;

import ca.zennera.smartassistant.models.Report;
import kotlin.jvm.internal.Intrinsics;

public final class PipeDetailsSectionFactory {
    private final Context context;
    private final Sheet sheet;
    private final CellStyles cellStyles;
    private final RowPosition rowPosition;
    private final Report report;

    public PipeDetailsSectionFactory(Context context, Sheet sheet, CellStyles cellStyles, RowPosition rowPosition, Report report) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sheet, "sheet");
        Intrinsics.checkNotNullParameter(cellStyles, "cellStyles");
        Intrinsics.checkNotNullParameter(rowPosition, "rowPosition");
        Intrinsics.checkNotNullParameter(report, "report");
        this.context = context;
        this.sheet = sheet;
        this.cellStyles = cellStyles;
        this.rowPosition = rowPosition;
        this.report = report;
    }

    /**
     * Each call returns a new section over the same sheet, styles and cursor. Filling two of them
     * writes the block twice, the second starting two rows below where the first ended.
     */
    public final SheetSection create() {
        return new PipeDetailsSection(context, sheet, cellStyles, rowPosition, report);
    }
}
