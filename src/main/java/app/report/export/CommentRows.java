/*
 * Adds the comment block to the sheet: a label row with the localized comment heading and, under
 * it, the report's comment, both merged and bordered across columns 0 to 11 (A to L).
 */
package app.report.export;

import android.content.Context;

import org.apache.poi.ss.usermodel.Sheet;

import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.Report;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * Writes comment section sheet rows.
 *
 */
public final class CommentRows extends SheetSection {

    private final Context context;
    private final CellStyles cellStyles;
    private final RowPosition rowPosition;
    private final Report report;

    public CommentRows(Context context, Sheet sheet, CellStyles cellStyles, RowPosition rowPosition, Report report) {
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

        // The position advances twice before the label row is created and once more for the value
        // row; it is left on the value row, where the next section picks it up.
        rowPosition.advance();
        rowPosition.advance();
        Row labelRow = getSheet().createRow(rowPosition.getRowIndex());
        rowPosition.advance();
        Row valueRow = getSheet().createRow(rowPosition.getRowIndex());

        applyRegion(this, new CellRangeAddress(labelRow.getRowNum(), labelRow.getRowNum(), 0, 11));
        applyRegion(this, new CellRangeAddress(valueRow.getRowNum(), valueRow.getRowNum(), 0, 11));

        writeText(labelRow, 0, context.getString(R.string.comment), valueStyle);
        // A null comment is written as a single space, so the value cell still receives a string.
        String comment = report.getComment();
        writeText(valueRow, 0, comment == null ? " " : comment, centeredStyle);
    }
}
