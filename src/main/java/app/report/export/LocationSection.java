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

/**
 * Writes a three-row location block: address and postal code labels span rows 1 and 2, while the
 * coordinates label has a second header row for latitude and longitude.
 */
public final class LocationSection extends SheetSection {
    private final Context context;
    private final CellStyles cellStyles;
    private final RowPosition rowPosition;
    private final Report report;

    public LocationSection(Context context, Sheet sheet, CellStyles myCellStyles, RowPosition rowPosition, Report report) {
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

        // Leaves one blank row after the previous section; the cursor ends on row3, which the next
        // section advances from.
        rowPosition.advance();
        rowPosition.advance();
        Row row1 = getSheet().createRow(rowPosition.getRowIndex());
        rowPosition.advance();
        Row row2 = getSheet().createRow(rowPosition.getRowIndex());
        rowPosition.advance();
        Row row3 = getSheet().createRow(rowPosition.getRowIndex());

        LocationDetails locationDetailSection = new LocationDetails(report, getBlank());
        // Mask 2 leaves the boolean parameter at its default value
        SheetSection.applyRegion$default(this, new CellRangeAddress(row1.getRowNum(), row2.getRowNum(), 0, 5), false, 2, null);
        Intrinsics.checkNotNullExpressionValue(row1, "row1");
        {
            String string = context.getString(R.string.address);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.address)");
            writeText(row1, 0, string, valueStyle);
        }
        SheetSection.applyRegion$default(this, new CellRangeAddress(row3.getRowNum(), row3.getRowNum(), 0, 5), false, 2, null);
        Intrinsics.checkNotNullExpressionValue(row3, "row3");
        writeText(row3, 0, locationDetailSection.getAddress(), centeredStyle);
        SheetSection.applyRegion$default(this, new CellRangeAddress(row1.getRowNum(), row2.getRowNum(), 6, 7), false, 2, null);
        {
            String string = context.getString(R.string.postal_code);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.postal_code)");
            writeText(row1, 6, string, valueStyle);
        }
        SheetSection.applyRegion$default(this, new CellRangeAddress(row3.getRowNum(), row3.getRowNum(), 6, 7), false, 2, null);
        writeText(row3, 6, locationDetailSection.getPostalCode(), centeredStyle);
        // Only this label is one row high, so row2 under columns 8 to 11 is free for the latitude
        // and longitude headers.
        SheetSection.applyRegion$default(this, new CellRangeAddress(row1.getRowNum(), row1.getRowNum(), 8, 11), false, 2, null);
        {
            String string = context.getString(R.string.gps_coordinates);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.gps_coordinates)");
            writeText(row1, 8, string, valueStyle);
        }
        SheetSection.applyRegion$default(this, new CellRangeAddress(row2.getRowNum(), row2.getRowNum(), 8, 9), false, 2, null);
        SheetSection.applyRegion$default(this, new CellRangeAddress(row2.getRowNum(), row2.getRowNum(), 10, 11), false, 2, null);
        Intrinsics.checkNotNullExpressionValue(row2, "row2");
        {
            String string = context.getString(R.string.latitude);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.latitude)");
            writeText(row2, 8, string, valueStyle);
        }
        {
            String string = context.getString(R.string.longitude);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.longitude)");
            writeText(row2, 10, string, valueStyle);
        }

        SheetSection.applyRegion$default(this, new CellRangeAddress(row3.getRowNum(), row3.getRowNum(), 8, 9), false, 2, null);
        SheetSection.applyRegion$default(this, new CellRangeAddress(row3.getRowNum(), row3.getRowNum(), 10, 11), false, 2, null);
        writeText(row3, 8, locationDetailSection.getLatitude(), centeredStyle);
        writeText(row3, 10, locationDetailSection.getLongitude(), centeredStyle);
    }
}
