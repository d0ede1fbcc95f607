package app.report.export;

import android.content.Context;

import ba.g0_2;

import ca.zennera.smartassistant.models.Report;

import x9.y_2;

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

    public SummaryRows(Context context, g0_2 sheet, CellStyles cellStyles, RowPosition rowPosition, Report report) {
        super(sheet);
        this.context = context;
        this.cellStyles = cellStyles;
        this.rowPosition = rowPosition;
        this.report = report;
    }

    @Override
    public void fill() {
        x9.e_2 labelStyle = cellStyles.getLabelStyle();

        // The title row takes the current row index without advancing first, so this section
        // writes at wherever the position starts.
        y_2 titleRow = getSheet().F0(rowPosition.getRowIndex());
        rowPosition.advance();
        y_2 environmentRow = getSheet().F0(rowPosition.getRowIndex());
        rowPosition.advance();
        y_2 coordinatesRow = getSheet().F0(rowPosition.getRowIndex());
        rowPosition.advance();
        y_2 timeRow = getSheet().F0(rowPosition.getRowIndex());

        // The title is merged only across columns 0 to 6; columns 7 to 11 of the same row hold the
        // primary environment label.
        applyRegion(this, new y9.c_2(titleRow.K0(), titleRow.K0(), 0, 6));
        writeText(titleRow, 0, new ReportTitle(context, report.getReportType()).getText(), labelStyle);

        // One region spans the environment, coordinates and time rows in columns 0 to 6, so the
        // date text written to the environment row fills all three.
        applyRegion(this, new y9.c_2(environmentRow.K0(), timeRow.K0(), 0, 6));
        String dateAndLocationLabel = new DateFormatter().format(report.getDateTimeUTC());
        writeText(environmentRow, 0, dateAndLocationLabel, labelStyle);

        // Columns 7 to 11 are merged row by row instead, giving each of the four environment
        // labels its own bordered cell.
        applyRegion(this, new y9.c_2(titleRow.K0(), titleRow.K0(), 7, 11));
        applyRegion(this, new y9.c_2(environmentRow.K0(), environmentRow.K0(), 7, 11));
        applyRegion(this, new y9.c_2(coordinatesRow.K0(), coordinatesRow.K0(), 7, 11));
        applyRegion(this, new y9.c_2(timeRow.K0(), timeRow.K0(), 7, 11));

        EnvironmentLabels environmentLabels = new EnvironmentLabels(context, getBlank());
        writeText(titleRow, 7, environmentLabels.getPrimaryLabel(), labelStyle);
        writeText(environmentRow, 7, environmentLabels.getSecondaryLabel(), labelStyle);
        writeText(coordinatesRow, 7, environmentLabels.getTertiaryLabel(), labelStyle);
        writeText(timeRow, 7, environmentLabels.getQuaternaryLabel(), labelStyle);
    }
}
