/*
 * Adds the meter information block: a label row of localized headings over a value row filled from
 * ReportFields, split into four three-column groups (0-2, 3-5, 6-8, 9-11), each merged and
 * bordered on both rows. For meter test reports it then adds a second label and value pair with
 * the consumer name and meter number. All rows are placed through the shared row position, which
 * this section moves forward and leaves on its last created row.
 */
package app.report.export;

import android.content.Context;

import org.apache.poi.ss.usermodel.Sheet;

import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.Report;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;

import app.pdf.ReportFields;
import reports.ReportType;

/**
 * Writes meter information sheet rows.
 *
 */
public final class MeterInfoRows extends SheetSection {

    private final Context context;
    private final CellStyles cellStyles;
    private final RowPosition rowPosition;
    private final Report report;

    public MeterInfoRows(Context context, Sheet sheet, CellStyles cellStyles, RowPosition rowPosition, Report report) {
        super(sheet);
        this.context = context;
        this.cellStyles = cellStyles;
        this.rowPosition = rowPosition;
        this.report = report;
    }

    @Override
    public void fill() {
        CellStyle valueStyle = cellStyles.getValueStyle();
        CellStyle centeredStyle = cellStyles.getCenteredStyle();

        rowPosition.advance();
        rowPosition.advance();
        Row labelRow = getSheet().createRow(rowPosition.getRowIndex());
        rowPosition.advance();
        Row valueRow = getSheet().createRow(rowPosition.getRowIndex());

        // One ReportFields, built with this section's blank text, supplies every value below,
        // including the two meter fields.
        ReportFields reportFields = new ReportFields(report, getBlank());

        // Each group merges the same column span on the label and value rows, so heading and value
        // line up; for example, columns 0 to 2 are A to C on both rows.
        applyRegion(this, new CellRangeAddress(labelRow.getRowNum(), labelRow.getRowNum(), 0, 2));
        applyRegion(this, new CellRangeAddress(valueRow.getRowNum(), valueRow.getRowNum(), 0, 2));
        writeText(labelRow, 0, context.getString(R.string.pm_code), valueStyle);
        writeText(valueRow, 0, reportFields.getPmCode(), centeredStyle);

        applyRegion(this, new CellRangeAddress(labelRow.getRowNum(), labelRow.getRowNum(), 3, 5));
        applyRegion(this, new CellRangeAddress(valueRow.getRowNum(), valueRow.getRowNum(), 3, 5));
        writeText(labelRow, 3, context.getString(R.string.map_number), valueStyle);
        writeText(valueRow, 3, reportFields.getMapNumber(), centeredStyle);

        applyRegion(this, new CellRangeAddress(labelRow.getRowNum(), labelRow.getRowNum(), 6, 8));
        applyRegion(this, new CellRangeAddress(valueRow.getRowNum(), valueRow.getRowNum(), 6, 8));
        writeText(labelRow, 6, context.getString(R.string.zone), valueStyle);
        writeText(valueRow, 6, reportFields.getZone(), centeredStyle);

        applyRegion(this, new CellRangeAddress(labelRow.getRowNum(), labelRow.getRowNum(), 9, 11));
        applyRegion(this, new CellRangeAddress(valueRow.getRowNum(), valueRow.getRowNum(), 9, 11));
        writeText(labelRow, 9, context.getString(R.string.region), valueStyle);
        writeText(valueRow, 9, reportFields.getRegion(), centeredStyle);

        // Calling equals on the METER_TEST constant means a null report type yields false and adds
        // no extra rows.
        boolean isMeterTestReport = ReportType.METER_TEST.equals(report.getReportType());
        if (isMeterTestReport) {
            // The extra pair is created only in this branch, so for other report types the
            // position stops at the first value row.
            rowPosition.advance();
            rowPosition.advance();
            Row meterLabelRow = getSheet().createRow(rowPosition.getRowIndex());
            rowPosition.advance();
            Row meterValueRow = getSheet().createRow(rowPosition.getRowIndex());

            // Only columns 0 to 5 are used in these rows; columns 6 to 11 stay unmerged and empty.
            applyRegion(this, new CellRangeAddress(meterLabelRow.getRowNum(), meterLabelRow.getRowNum(), 0, 2));
            applyRegion(this, new CellRangeAddress(meterValueRow.getRowNum(), meterValueRow.getRowNum(), 0, 2));
            writeText(meterLabelRow, 0, context.getString(R.string.consumer_name), valueStyle);
            writeText(meterValueRow, 0, reportFields.getConsumerName(), centeredStyle);

            applyRegion(this, new CellRangeAddress(meterLabelRow.getRowNum(), meterLabelRow.getRowNum(), 3, 5));
            applyRegion(this, new CellRangeAddress(meterValueRow.getRowNum(), meterValueRow.getRowNum(), 3, 5));
            writeText(meterLabelRow, 3, context.getString(R.string.meter_number), valueStyle);
            writeText(meterValueRow, 3, reportFields.getMeterNumber(), centeredStyle);
        }
    }
}
