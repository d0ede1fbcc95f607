package app.report.export;

import android.content.Context;

import ba.g0_2;

import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.Report;

import app.pdf.LocationDetails;

import x9.y_2;

/**
 * Writes a three-row location block: address and postal code labels span rows 1 and 2, while the
 * coordinates label has a second header row for latitude and longitude.
 */
public final class LocationSection extends SheetSection {
    private final Context context;
    private final CellStyles cellStyles;
    private final RowPosition rowPosition;
    private final Report report;

    public LocationSection(Context context, g0_2 sheet, CellStyles myCellStyles, RowPosition rowPosition, Report report) {
        b8.h_2.e(context, "context");
        b8.h_2.e(sheet, "sheet");
        b8.h_2.e(myCellStyles, "myCellStyles");
        b8.h_2.e(rowPosition, "rowPosition");
        b8.h_2.e(report, "report");
        super(sheet);
        this.context = context;
        this.cellStyles = myCellStyles;
        this.rowPosition = rowPosition;
        this.report = report;
    }

    @Override
    public void fill() {
        x9.e_2 valueStyle = cellStyles.getValueStyle();
        x9.e_2 centeredStyle = cellStyles.getCenteredStyle();

        // Leaves one blank row after the previous section; the cursor ends on row3, which the next
        // section advances from.
        rowPosition.advance();
        rowPosition.advance();
        y_2 row1 = getSheet().F0(rowPosition.getRowIndex());
        rowPosition.advance();
        y_2 row2 = getSheet().F0(rowPosition.getRowIndex());
        rowPosition.advance();
        y_2 row3 = getSheet().F0(rowPosition.getRowIndex());

        LocationDetails locationDetailSection = new LocationDetails(report, getBlank());
        // Mask 2 leaves the boolean parameter at its default value
        SheetSection.applyRegion$default(this, new y9.c_2(row1.K0(), row2.K0(), 0, 5), false, 2, null);
        b8.h_2.d(row1, "row1");
        {
            String string = context.getString(R.string.address);
            b8.h_2.d(string, "context.getString(R.string.address)");
            writeText(row1, 0, string, valueStyle);
        }
        SheetSection.applyRegion$default(this, new y9.c_2(row3.K0(), row3.K0(), 0, 5), false, 2, null);
        b8.h_2.d(row3, "row3");
        writeText(row3, 0, locationDetailSection.getAddress(), centeredStyle);
        SheetSection.applyRegion$default(this, new y9.c_2(row1.K0(), row2.K0(), 6, 7), false, 2, null);
        {
            String string = context.getString(R.string.postal_code);
            b8.h_2.d(string, "context.getString(R.string.postal_code)");
            writeText(row1, 6, string, valueStyle);
        }
        SheetSection.applyRegion$default(this, new y9.c_2(row3.K0(), row3.K0(), 6, 7), false, 2, null);
        writeText(row3, 6, locationDetailSection.getPostalCode(), centeredStyle);
        // Only this label is one row high, so row2 under columns 8 to 11 is free for the latitude
        // and longitude headers.
        SheetSection.applyRegion$default(this, new y9.c_2(row1.K0(), row1.K0(), 8, 11), false, 2, null);
        {
            String string = context.getString(R.string.gps_coordinates);
            b8.h_2.d(string, "context.getString(R.string.gps_coordinates)");
            writeText(row1, 8, string, valueStyle);
        }
        SheetSection.applyRegion$default(this, new y9.c_2(row2.K0(), row2.K0(), 8, 9), false, 2, null);
        SheetSection.applyRegion$default(this, new y9.c_2(row2.K0(), row2.K0(), 10, 11), false, 2, null);
        b8.h_2.d(row2, "row2");
        {
            String string = context.getString(R.string.latitude);
            b8.h_2.d(string, "context.getString(R.string.latitude)");
            writeText(row2, 8, string, valueStyle);
        }
        {
            String string = context.getString(R.string.longitude);
            b8.h_2.d(string, "context.getString(R.string.longitude)");
            writeText(row2, 10, string, valueStyle);
        }

        SheetSection.applyRegion$default(this, new y9.c_2(row3.K0(), row3.K0(), 8, 9), false, 2, null);
        SheetSection.applyRegion$default(this, new y9.c_2(row3.K0(), row3.K0(), 10, 11), false, 2, null);
        writeText(row3, 8, locationDetailSection.getLatitude(), centeredStyle);
        writeText(row3, 10, locationDetailSection.getLongitude(), centeredStyle);
    }
}
