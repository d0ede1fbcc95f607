/*
 * Writes the location block of the report sheet: address, postal code and GPS coordinates, each
 * label above its value across columns 0 to 11. Values come from a LocationDetails built from the
 * report and the section's blank text, and labels come from string resources. Rows come from the
 * shared RowPosition cursor, which this section moves forward by four.
 */
package app.report.export;

import android.content.Context;

import org.apache.poi.ss.usermodel.Sheet;

import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.Report;

import app.pdf.LocationDetails;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;
import kotlin.jvm.internal.Intrinsics;

public final class LocationSection extends SheetSection {
    private final Context context;
    private final CellStyles cellStyles;
    private final RowPosition rowPosition;
    private final Report report;

    /**
     * Stores the shared cursor and styles as references, so the rows this section creates follow
     * on from whatever earlier sections did with the same objects.
     */
    public LocationSection(Context context, Sheet sheet, CellStyles cellStyles, RowPosition rowPosition, Report report) {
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
        // Going by the calls below, valueStyle is used for the header text and centeredStyle for
        // the data.
        CellStyle valueStyle = cellStyles.getValueStyle();
        CellStyle centeredStyle = cellStyles.getCenteredStyle();

        // Leaves one blank row after the previous section; the cursor ends on valueRow, which the
        // next section advances from.
        rowPosition.advance();
        rowPosition.advance();
        Row labelRow = getSheet().createRow(rowPosition.getRowIndex());
        rowPosition.advance();
        Row coordinateLabelRow = getSheet().createRow(rowPosition.getRowIndex());
        rowPosition.advance();
        Row valueRow = getSheet().createRow(rowPosition.getRowIndex());

        // Created once and read for each of the four values below.
        LocationDetails locationDetails = new LocationDetails(report, getBlank());
        // Mask 2 leaves the boolean parameter at its default value
        SheetSection.applyRegion$default(this, new CellRangeAddress(labelRow.getRowNum(), coordinateLabelRow.getRowNum(), 0, 5), false, 2, null);
        // Text is written at the leftmost column of its range, so the column index here must match
        // the range's first column.
        writeText(labelRow, 0, context.getString(R.string.address), valueStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(valueRow.getRowNum(), valueRow.getRowNum(), 0, 5), false, 2, null);
        writeText(valueRow, 0, locationDetails.getAddress(), centeredStyle);
        // Postal code repeats the same two-row header and one-row value pattern in columns 6 to 7.
        SheetSection.applyRegion$default(this, new CellRangeAddress(labelRow.getRowNum(), coordinateLabelRow.getRowNum(), 6, 7), false, 2, null);
        writeText(labelRow, 6, context.getString(R.string.postal_code), valueStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(valueRow.getRowNum(), valueRow.getRowNum(), 6, 7), false, 2, null);
        writeText(valueRow, 6, locationDetails.getPostalCode(), centeredStyle);
        // Only this label is one row high, so coordinateLabelRow under columns 8 to 11 is free for
        // the latitude and longitude headers.
        SheetSection.applyRegion$default(this, new CellRangeAddress(labelRow.getRowNum(), labelRow.getRowNum(), 8, 11), false, 2, null);
        writeText(labelRow, 8, context.getString(R.string.gps_coordinates), valueStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(coordinateLabelRow.getRowNum(), coordinateLabelRow.getRowNum(), 8, 9), false, 2, null);
        SheetSection.applyRegion$default(this, new CellRangeAddress(coordinateLabelRow.getRowNum(), coordinateLabelRow.getRowNum(), 10, 11), false, 2, null);
        // Latitude and longitude split the GPS header's four columns into two pairs, 8 to 9 and 10
        // to 11, matching the value ranges below.
        writeText(coordinateLabelRow, 8, context.getString(R.string.latitude), valueStyle);
        writeText(coordinateLabelRow, 10, context.getString(R.string.longitude), valueStyle);

        SheetSection.applyRegion$default(this, new CellRangeAddress(valueRow.getRowNum(), valueRow.getRowNum(), 8, 9), false, 2, null);
        SheetSection.applyRegion$default(this, new CellRangeAddress(valueRow.getRowNum(), valueRow.getRowNum(), 10, 11), false, 2, null);
        writeText(valueRow, 8, locationDetails.getLatitude(), centeredStyle);
        writeText(valueRow, 10, locationDetails.getLongitude(), centeredStyle);
    }
}
