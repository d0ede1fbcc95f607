package app.report.export;

import android.content.Context;

import org.apache.poi.ss.usermodel.Sheet;

import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.Report;

import app.pdf.LeakDetails;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes a four-row block of pipe and leak details, each label spanning two columns with its value
 * in the same columns on the row below.
 */
public final class PipeDetailsSection extends SheetSection {
    private final Context context;
    private final CellStyles cellStyles;
    private final RowPosition rowPosition;
    private final Report report;

    public PipeDetailsSection(Context context, Sheet sheet, CellStyles myCellStyles, RowPosition rowPosition, Report report) {
        super(sheet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sheet, "sheet");
        Intrinsics.checkNotNullParameter(myCellStyles, "myCellStyles");
        Intrinsics.checkNotNullParameter(rowPosition, "rowPosition");
        Intrinsics.checkNotNullParameter(report, "report");
        this.context = context;
        this.cellStyles = myCellStyles;
        this.rowPosition = rowPosition;
        this.report = report;
    }

    @Override
    public void fill() {
        CellStyle valueStyle = cellStyles.getValueStyle();
        CellStyle centeredStyle = cellStyles.getCenteredStyle();

        // Two advances leave one empty row after the previous section before the first label row;
        // with the shared cursor at 10, row1 is 12, row2 13, row3 14 and row4 15.
        rowPosition.advance();
        rowPosition.advance();
        Row row1 = getSheet().createRow(rowPosition.getRowIndex());
        rowPosition.advance();
        Row row2 = getSheet().createRow(rowPosition.getRowIndex());
        rowPosition.advance();
        Row row3 = getSheet().createRow(rowPosition.getRowIndex());
        rowPosition.advance();
        Row row4 = getSheet().createRow(rowPosition.getRowIndex());

        // Built before any cell is written so every value getter below reads from the same details
        // object over this report.
        LeakDetails detailSection = new LeakDetails(context, report, getBlank());
        // Mask 2 leaves the boolean parameter at its default value
        SheetSection.applyRegion$default(this, new CellRangeAddress(row1.getRowNum(), row1.getRowNum(), 0, 1), false, 2, null);
        Intrinsics.checkNotNullExpressionValue(row1, "row1");
        {
            String string = context.getString(R.string.pipe_size);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.pipe_size)");
            writeText(row1, 0, string, valueStyle);
        }
        SheetSection.applyRegion$default(this, new CellRangeAddress(row2.getRowNum(), row2.getRowNum(), 0, 1), false, 2, null);
        Intrinsics.checkNotNullExpressionValue(row2, "row2");
        writeText(row2, 0, detailSection.getPipeSize(), centeredStyle);
        // Pairs are laid out at columns 0, 2, 4, 6, 8 and 10, so each region covers its start
        // column and the next; writing a value at any other column would land inside a merged
        // neighbour.
        SheetSection.applyRegion$default(this, new CellRangeAddress(row1.getRowNum(), row1.getRowNum(), 2, 3), false, 2, null);
        {
            String string = context.getString(R.string.pipe_depth);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.pipe_depth)");
            writeText(row1, 2, string, valueStyle);
        }
        SheetSection.applyRegion$default(this, new CellRangeAddress(row2.getRowNum(), row2.getRowNum(), 2, 3), false, 2, null);
        writeText(row2, 2, detailSection.getPipeDepth(), centeredStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(row1.getRowNum(), row1.getRowNum(), 4, 5), false, 2, null);
        {
            String string = context.getString(R.string.leak_flow);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.leak_flow)");
            writeText(row1, 4, string, valueStyle);
        }
        SheetSection.applyRegion$default(this, new CellRangeAddress(row2.getRowNum(), row2.getRowNum(), 4, 5), false, 2, null);
        writeText(row2, 4, detailSection.getLeakFlow(), centeredStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(row1.getRowNum(), row1.getRowNum(), 6, 7), false, 2, null);
        {
            String string = context.getString(R.string.leak_reason);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.leak_reason)");
            writeText(row1, 6, string, valueStyle);
        }
        SheetSection.applyRegion$default(this, new CellRangeAddress(row2.getRowNum(), row2.getRowNum(), 6, 7), false, 2, null);
        writeText(row2, 6, detailSection.getLeakReason(), centeredStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(row1.getRowNum(), row1.getRowNum(), 8, 9), false, 2, null);
        {
            String string = context.getString(R.string.pipe_material);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.pipe_material)");
            writeText(row1, 8, string, valueStyle);
        }
        SheetSection.applyRegion$default(this, new CellRangeAddress(row2.getRowNum(), row2.getRowNum(), 8, 9), false, 2, null);
        writeText(row2, 8, detailSection.getPipeMaterial(), centeredStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(row1.getRowNum(), row1.getRowNum(), 10, 11), false, 2, null);
        {
            String string = context.getString(R.string.surface_material);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.surface_material)");
            writeText(row1, 10, string, valueStyle);
        }
        SheetSection.applyRegion$default(this, new CellRangeAddress(row2.getRowNum(), row2.getRowNum(), 10, 11), false, 2, null);
        writeText(row2, 10, detailSection.getSurfaceMaterial(), centeredStyle);
        // Rows 3 and 4 hold only four pairs, so columns 8 to 11 stay unmerged on those rows.
        SheetSection.applyRegion$default(this, new CellRangeAddress(row3.getRowNum(), row3.getRowNum(), 0, 1), false, 2, null);
        Intrinsics.checkNotNullExpressionValue(row3, "row3");
        {
            String string = context.getString(R.string.measuring_method);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.measuring_method)");
            writeText(row3, 0, string, valueStyle);
        }
        SheetSection.applyRegion$default(this, new CellRangeAddress(row4.getRowNum(), row4.getRowNum(), 0, 1), false, 2, null);
        Intrinsics.checkNotNullExpressionValue(row4, "row4");
        writeText(row4, 0, detailSection.getLeakMeasuringMethod(), centeredStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(row3.getRowNum(), row3.getRowNum(), 2, 3), false, 2, null);
        {
            String string = context.getString(R.string.leak_style);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.leak_style)");
            writeText(row3, 2, string, valueStyle);
        }
        SheetSection.applyRegion$default(this, new CellRangeAddress(row4.getRowNum(), row4.getRowNum(), 2, 3), false, 2, null);
        writeText(row4, 2, detailSection.getLeakStyle(), centeredStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(row3.getRowNum(), row3.getRowNum(), 4, 5), false, 2, null);
        {
            String string = context.getString(R.string.leak_spot);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.leak_spot)");
            writeText(row3, 4, string, valueStyle);
        }
        SheetSection.applyRegion$default(this, new CellRangeAddress(row4.getRowNum(), row4.getRowNum(), 4, 5), false, 2, null);
        writeText(row4, 4, detailSection.getLeakSpot(), centeredStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(row3.getRowNum(), row3.getRowNum(), 6, 7), false, 2, null);
        {
            String string = context.getString(R.string.leak_noise);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.leak_noise)");
            writeText(row3, 6, string, valueStyle);
        }
        SheetSection.applyRegion$default(this, new CellRangeAddress(row4.getRowNum(), row4.getRowNum(), 6, 7), false, 2, null);
        writeText(row4, 6, detailSection.getLeakNoiseLevel(), centeredStyle);
    }
}
