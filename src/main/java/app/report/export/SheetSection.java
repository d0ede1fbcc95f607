/*
 * Base for the sheet sections: it holds the target sheet, and each subclass writes its rows in
 * fill using shared helpers that merge a cell range, optionally border it, and write a styled text
 * cell.
 */
package app.report.export;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.RegionUtil;

public abstract class SheetSection {

    private final Sheet sheet;
    private final String blank = "";

    public abstract void fill();

    public SheetSection(Sheet sheet) {
        this.sheet = sheet;
    }

    /**
     * Delegates to frame on the given section, so the static helpers act on that section's sheet.
     */
    protected static void applyRegion(SheetSection section, CellRangeAddress region, boolean applyBorder) {
        section.frame(region, applyBorder);
    }

    // Merges the region and, by default, draws a medium border around it.
    protected static void applyRegion(SheetSection section, CellRangeAddress region) {
        applyRegion(section, region, true);
    }

    // Kotlin's default-argument bridge: bit 1 of mask set means applyBorder takes its default, true.
    protected static void applyRegion$default(SheetSection section, CellRangeAddress region, boolean applyBorder, int mask, Object marker) {
        applyRegion(section, region, (mask & 2) != 0 || applyBorder);
    }

    /**
     * The region is merged before its edges are bordered; POI rejects a one-cell region or one
     * that overlaps a region already merged on the sheet.
     */
    public final void frame(CellRangeAddress region, boolean applyBorder) {
        sheet.addMergedRegion(region);
        if (applyBorder) {
            BorderStyle style = BorderStyle.MEDIUM;
            RegionUtil.setBorderLeft(style, region, sheet);
            RegionUtil.setBorderTop(style, region, sheet);
            RegionUtil.setBorderRight(style, region, sheet);
            RegionUtil.setBorderBottom(style, region, sheet);
        }
    }

    /**
     * Creates the cell anew at the column, so writing the same cell again replaces the earlier
     * one.
     */
    public final void writeText(Row row, int columnIndex, String value, CellStyle style) {
        Cell cell = row.createCell(columnIndex);
        cell.setCellValue(value);
        cell.setCellStyle(style);
    }

    public final Sheet getSheet() {
        return sheet;
    }

    public final String getBlank() {
        return blank;
    }
}
