package app.report.export;

import android.content.Context;

import ba.g0_2;

import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.Report;

import x9.y_2;

/**
 * Writes comment section sheet rows.
 *
 */
public final class CommentRows extends SheetSection {

    private final Context context;
    private final CellStyles cellStyles;
    private final RowPosition rowPosition;
    private final Report report;

    public CommentRows(Context context, g0_2 sheet, CellStyles cellStyles, RowPosition rowPosition, Report report) {
        super(sheet);
        this.context = context;
        this.cellStyles = cellStyles;
        this.rowPosition = rowPosition;
        this.report = report;
    }

    @Override
    public void fill() {
        x9.e_2 valueStyle = cellStyles.getValueStyle();
        x9.e_2 centeredStyle = cellStyles.getCenteredStyle();

        // Two advances leave one empty row between the previous section and the comment label row;
        // the third advance puts the value row directly below the label.
        rowPosition.advance();
        rowPosition.advance();
        y_2 labelRow = getSheet().F0(rowPosition.getRowIndex());
        rowPosition.advance();
        y_2 valueRow = getSheet().F0(rowPosition.getRowIndex());

        // Both comment rows are merged across columns 0 to 11, the full sheet width used by the
        // other sections, each bordered by the default overload.
        applyRegion(this, new y9.c_2(labelRow.K0(), labelRow.K0(), 0, 11));
        applyRegion(this, new y9.c_2(valueRow.K0(), valueRow.K0(), 0, 11));

        // The label goes into column 0, the first cell of the merged region; the rest of the
        // region shows that cell's content.
        writeText(labelRow, 0, context.getString(R.string.comment), valueStyle);
        String comment = report.getComment();
        // A null comment is written as a single space, not an empty string, so the merged value
        // cell always receives text.
        writeText(valueRow, 0, comment == null ? " " : comment, centeredStyle);
    }
}
