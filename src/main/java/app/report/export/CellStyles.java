/*
 * Creates three reusable cell styles for one workbook and exposes them through getters, so the
 * sections share style objects instead of making one per cell. All three get medium black borders
 * on all sides and a bold black font. labelStyle adds a white solid fill, valueStyle adds the fill
 * plus centering, and centeredStyle is centered without a fill.
 */
package app.report.export;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import kotlin.jvm.internal.Intrinsics;

public final class CellStyles {
    private final XSSFWorkbook workbook;
    private final CellStyle labelStyle;
    private final CellStyle valueStyle;
    private final CellStyle centeredStyle;

    public CellStyles(XSSFWorkbook workbook) {
        Intrinsics.checkNotNullParameter(workbook, "workbook");
        this.workbook = workbook;
        // Each style receives its own font object created by this workbook; the three fonts have
        // identical settings.
        XSSFFont labelFont = workbook.createFont();
        labelFont.setBold(true);
        labelFont.setColor(IndexedColors.BLACK.getIndex());

        // Alignment is left at its default here; only valueStyle and centeredStyle are centered.
        this.labelStyle = workbook.createCellStyle();
        applyBorders(this.labelStyle);
        this.labelStyle.setFillForegroundColor(IndexedColors.WHITE.index);
        this.labelStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        this.labelStyle.setFont(labelFont);

        this.valueStyle = workbook.createCellStyle();
        applyBorders(this.valueStyle);
        this.valueStyle.setFillForegroundColor(IndexedColors.WHITE.index);
        this.valueStyle.setAlignment(HorizontalAlignment.CENTER);
        // The solid-foreground pattern is what makes the white foreground color show as a fill.
        this.valueStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

        XSSFFont valueFont = workbook.createFont();
        valueFont.setBold(true);
        valueFont.setColor(IndexedColors.BLACK.getIndex());
        this.valueStyle.setFont(valueFont);

        // No fill color or pattern is set, so cells with this style show no white background.
        this.centeredStyle = workbook.createCellStyle();
        this.centeredStyle.setAlignment(HorizontalAlignment.CENTER);
        applyBorders(this.centeredStyle);

        XSSFFont centeredFont = workbook.createFont();
        centeredFont.setBold(true);
        centeredFont.setColor(IndexedColors.BLACK.getIndex());
        this.centeredStyle.setFont(centeredFont);
    }

    /**
     * Draws medium black lines on all four edges; the constructor calls this on each style before
     * setting its font.
     */
    private final void applyBorders(CellStyle style) {
        BorderStyle medium = BorderStyle.MEDIUM;
        style.setBorderTop(medium);
        style.setBorderLeft(medium);
        style.setBorderRight(medium);
        style.setBorderBottom(medium);
        IndexedColors black = IndexedColors.BLACK;
        style.setTopBorderColor(black.index);
        style.setBottomBorderColor(black.index);
        style.setRightBorderColor(black.index);
        style.setLeftBorderColor(black.index);
    }

    public final CellStyle getValueStyle() {
        return valueStyle;
    }

    public final CellStyle getCenteredStyle() {
        return centeredStyle;
    }

    public final CellStyle getLabelStyle() {
        return labelStyle;
    }
}
