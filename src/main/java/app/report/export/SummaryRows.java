/*
 * Writes the header block of the sheet: a title and the formatted report date on the left, and
 * four company details from EnvironmentLabels on the right, one per row. Unlike CommentRows and
 * MeterInfoRows, it creates its first row at the current position without advancing, and leaves
 * the shared position on the fourth row.
 */
package app.report.export;

import android.content.Context;

import org.apache.poi.ss.usermodel.Sheet;

import ca.zennera.smartassistant.models.Report;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;

import app.export.DateFormatter;
import app.pdf.EnvironmentLabels;
import app.title.ReportTitle;

/**
 * Writes the report title, date and label rows.
 *
 */
public final class SummaryRows extends SheetSection {

    private final Context context;
    private final CellStyles cellStyles;
    private final RowPosition rowPosition;
    private final Report report;

    public SummaryRows(Context context, Sheet sheet, CellStyles cellStyles, RowPosition rowPosition, Report report) {
        super(sheet);
        this.context = context;
        this.cellStyles = cellStyles;
        this.rowPosition = rowPosition;
        this.report = report;
    }

    @Override
    public void fill() {
        CellStyle labelStyle = cellStyles.getLabelStyle();

        // The environment, coordinates and time rows carry the date on the left and the company
        // phone, email and address on the right.
        Row titleRow = getSheet().createRow(rowPosition.getRowIndex());
        rowPosition.advance();
        Row environmentRow = getSheet().createRow(rowPosition.getRowIndex());
        rowPosition.advance();
        Row coordinatesRow = getSheet().createRow(rowPosition.getRowIndex());
        rowPosition.advance();
        Row timeRow = getSheet().createRow(rowPosition.getRowIndex());

        // The title is merged only across columns 0 to 6; columns 7 to 11 of the same row hold the
        // company name.
        applyRegion(this, new CellRangeAddress(titleRow.getRowNum(), titleRow.getRowNum(), 0, 6));
        // The title text comes from ReportTitle, chosen by the report's type.
        writeText(titleRow, 0, new ReportTitle(context, report.getReportType()).getText(), labelStyle);

        // One region spans from the environment row down to the time row over columns 0 to 6, so
        // the date written into its top-left cell fills that whole block.
        applyRegion(this, new CellRangeAddress(environmentRow.getRowNum(), timeRow.getRowNum(), 0, 6));
        // DateFormatter turns the value of getDateTimeUTC into the displayed text.
        String formattedDate = new DateFormatter().format(report.getDateTimeUTC());
        writeText(environmentRow, 0, formattedDate, labelStyle);

        // Columns 7 to 11 are merged row by row instead, giving each of the four company details
        // its own bordered cell.
        applyRegion(this, new CellRangeAddress(titleRow.getRowNum(), titleRow.getRowNum(), 7, 11));
        applyRegion(this, new CellRangeAddress(environmentRow.getRowNum(), environmentRow.getRowNum(), 7, 11));
        applyRegion(this, new CellRangeAddress(coordinatesRow.getRowNum(), coordinatesRow.getRowNum(), 7, 11));
        applyRegion(this, new CellRangeAddress(timeRow.getRowNum(), timeRow.getRowNum(), 7, 11));

        // EnvironmentLabels is built with this section's blank text, as ReportFields is in the
        // meter section.
        EnvironmentLabels environmentLabels = new EnvironmentLabels(context, getBlank());
        writeText(titleRow, 7, environmentLabels.getCompanyName(), labelStyle);
        writeText(environmentRow, 7, environmentLabels.getCompanyPhoneNumber(), labelStyle);
        writeText(coordinatesRow, 7, environmentLabels.getCompanyEmail(), labelStyle);
        writeText(timeRow, 7, environmentLabels.getCompanyAddress(), labelStyle);
    }
}
