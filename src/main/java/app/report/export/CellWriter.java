/*
 * Writes single typed values into new cells of a POI row and puts medium borders on a cell style;
 * each write creates the cell at the column, sets the value, then sets the style.
 */
package app.report.export;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;

public class CellWriter {

    public void writeString(Row row, int columnIndex, String value, CellStyle style) {
        Cell cell = row.createCell(columnIndex);
        cell.setCellValue(value);
        cell.setCellStyle(style);
    }

    public void writeDouble(Row row, int columnIndex, Double value, CellStyle style) {
        Cell cell = row.createCell(columnIndex);
        // The Double is unboxed to call the numeric setter, so the value must not be null.
        cell.setCellValue(value);
        cell.setCellStyle(style);
    }

    public void writeInteger(Row row, int columnIndex, Integer value, CellStyle style) {
        Cell cell = row.createCell(columnIndex);
        // The int widens to double, and a null value throws NullPointerException here.
        cell.setCellValue(value.intValue());
        cell.setCellStyle(style);
    }

    public void applyMediumBorders(CellStyle style) {
        style.setBorderBottom(BorderStyle.MEDIUM);
        style.setBorderTop(BorderStyle.MEDIUM);
        style.setBorderLeft(BorderStyle.MEDIUM);
        style.setBorderRight(BorderStyle.MEDIUM);
    }
}
