/*
 * Writes the pipe and leak details block: ten label and value pairs, six on the first pair of rows
 * and four on the second, each label directly above its value. Every pair occupies two adjacent
 * columns, so the first row pair fills columns 0 to 11 and the second fills 0 to 7. Labels are
 * string resources, and values come from one LeakDetails built from the context, the report and
 * the section's blank text. The section moves the shared RowPosition cursor forward by five and
 * leaves it on the last value row.
 */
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

public final class PipeDetailsSection extends SheetSection {
    private final Context context;
    private final CellStyles cellStyles;
    private final RowPosition rowPosition;
    private final Report report;

    /**
     * Keeps references to the shared styles and cursor, so fill continues from the rows earlier
     * sections used.
     */
    public PipeDetailsSection(Context context, Sheet sheet, CellStyles cellStyles, RowPosition rowPosition, Report report) {
        super(sheet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sheet, "sheet");
        Intrinsics.checkNotNullParameter(cellStyles, "cellStyles");
        Intrinsics.checkNotNullParameter(rowPosition, "rowPosition");
        Intrinsics.checkNotNullParameter(report, "report");
        this.context = context;
        this.cellStyles = cellStyles;
        this.rowPosition = rowPosition;
        this.report = report;
    }

    @Override
    public void fill() {
        // Headers use valueStyle and values use centeredStyle, the same pairing as the location
        // block.
        CellStyle valueStyle = cellStyles.getValueStyle();
        CellStyle centeredStyle = cellStyles.getCenteredStyle();

        // Two advances leave one empty row after the previous section before the first label row;
        // with the shared cursor at 10, firstLabelRow is 12, firstValueRow 13, secondLabelRow 14
        // and secondValueRow 15.
        rowPosition.advance();
        rowPosition.advance();
        // Each new row is created at the index just reached, so the advance calls and createRow
        // calls must stay interleaved in this order.
        Row firstLabelRow = getSheet().createRow(rowPosition.getRowIndex());
        rowPosition.advance();
        Row firstValueRow = getSheet().createRow(rowPosition.getRowIndex());
        rowPosition.advance();
        Row secondLabelRow = getSheet().createRow(rowPosition.getRowIndex());
        rowPosition.advance();
        Row secondValueRow = getSheet().createRow(rowPosition.getRowIndex());

        // Built once, before any cell is written, and read for all ten values.
        LeakDetails leakDetails = new LeakDetails(context, report, getBlank());
        // Mask 2 leaves the boolean parameter at its default value
        SheetSection.applyRegion$default(this, new CellRangeAddress(firstLabelRow.getRowNum(), firstLabelRow.getRowNum(), 0, 1), false, 2, null);
        writeText(firstLabelRow, 0, context.getString(R.string.pipe_size), valueStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(firstValueRow.getRowNum(), firstValueRow.getRowNum(), 0, 1), false, 2, null);
        writeText(firstValueRow, 0, leakDetails.getPipeSize(), centeredStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(firstLabelRow.getRowNum(), firstLabelRow.getRowNum(), 2, 3), false, 2, null);
        writeText(firstLabelRow, 2, context.getString(R.string.pipe_depth), valueStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(firstValueRow.getRowNum(), firstValueRow.getRowNum(), 2, 3), false, 2, null);
        writeText(firstValueRow, 2, leakDetails.getPipeDepth(), centeredStyle);
        // Leak flow is the third pair, k = 2, so it spans columns 4 to 5 and is written at column
        // 4.
        SheetSection.applyRegion$default(this, new CellRangeAddress(firstLabelRow.getRowNum(), firstLabelRow.getRowNum(), 4, 5), false, 2, null);
        writeText(firstLabelRow, 4, context.getString(R.string.leak_flow), valueStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(firstValueRow.getRowNum(), firstValueRow.getRowNum(), 4, 5), false, 2, null);
        writeText(firstValueRow, 4, leakDetails.getLeakFlow(), centeredStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(firstLabelRow.getRowNum(), firstLabelRow.getRowNum(), 6, 7), false, 2, null);
        writeText(firstLabelRow, 6, context.getString(R.string.leak_reason), valueStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(firstValueRow.getRowNum(), firstValueRow.getRowNum(), 6, 7), false, 2, null);
        writeText(firstValueRow, 6, leakDetails.getLeakReason(), centeredStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(firstLabelRow.getRowNum(), firstLabelRow.getRowNum(), 8, 9), false, 2, null);
        writeText(firstLabelRow, 8, context.getString(R.string.pipe_material), valueStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(firstValueRow.getRowNum(), firstValueRow.getRowNum(), 8, 9), false, 2, null);
        writeText(firstValueRow, 8, leakDetails.getPipeMaterial(), centeredStyle);
        // Surface material, k = 5, takes the last two columns, 10 to 11, ending the first row pair
        // at the same right edge as the location block.
        SheetSection.applyRegion$default(this, new CellRangeAddress(firstLabelRow.getRowNum(), firstLabelRow.getRowNum(), 10, 11), false, 2, null);
        writeText(firstLabelRow, 10, context.getString(R.string.surface_material), valueStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(firstValueRow.getRowNum(), firstValueRow.getRowNum(), 10, 11), false, 2, null);
        writeText(firstValueRow, 10, leakDetails.getSurfaceMaterial(), centeredStyle);
        // The second label and value rows hold only four pairs, so columns 8 to 11 stay unmerged
        // on those rows.
        SheetSection.applyRegion$default(this, new CellRangeAddress(secondLabelRow.getRowNum(), secondLabelRow.getRowNum(), 0, 1), false, 2, null);
        // Measuring method sits in columns 0 to 1 directly under pipe size, two rows lower on
        // secondLabelRow.
        writeText(secondLabelRow, 0, context.getString(R.string.measuring_method), valueStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(secondValueRow.getRowNum(), secondValueRow.getRowNum(), 0, 1), false, 2, null);
        writeText(secondValueRow, 0, leakDetails.getLeakMeasuringMethod(), centeredStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(secondLabelRow.getRowNum(), secondLabelRow.getRowNum(), 2, 3), false, 2, null);
        writeText(secondLabelRow, 2, context.getString(R.string.leak_style), valueStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(secondValueRow.getRowNum(), secondValueRow.getRowNum(), 2, 3), false, 2, null);
        // Each value range repeats its label's columns on the row below, so the two stay aligned;
        // changing one without the other misaligns the pair.
        writeText(secondValueRow, 2, leakDetails.getLeakStyle(), centeredStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(secondLabelRow.getRowNum(), secondLabelRow.getRowNum(), 4, 5), false, 2, null);
        writeText(secondLabelRow, 4, context.getString(R.string.leak_spot), valueStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(secondValueRow.getRowNum(), secondValueRow.getRowNum(), 4, 5), false, 2, null);
        writeText(secondValueRow, 4, leakDetails.getLeakSpot(), centeredStyle);
        // Leak noise, k = 3, is the last pair. With the cursor at 10 on entry, its value lands on
        // row 15, where the cursor stops.
        SheetSection.applyRegion$default(this, new CellRangeAddress(secondLabelRow.getRowNum(), secondLabelRow.getRowNum(), 6, 7), false, 2, null);
        writeText(secondLabelRow, 6, context.getString(R.string.leak_noise), valueStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(secondValueRow.getRowNum(), secondValueRow.getRowNum(), 6, 7), false, 2, null);
        writeText(secondValueRow, 6, leakDetails.getLeakNoiseLevel(), centeredStyle);
    }
}
