/*
 * Tests the exporter that lays a report out on a spreadsheet, section by section. The first test
 * fills a meter test report and a stored company name, builds and saves the workbook, reads it
 * back and checks values at fixed cells, plus a merged region and a border. The second shows that
 * a leak detection report leaves out the meter section, so the later labels sit at lower row
 * numbers. The third shows that saving to a file whose directory does not exist raises
 * FileNotFoundException instead of creating the directory.
 */
package app.report.export;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.preference.PreferenceManager;

import app.export.DateFormatter;
import ca.zennera.smartassistant.models.GeoCoordinates;
import ca.zennera.smartassistant.models.Report;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Date;
import leak.LeakCause;
import leak.LeakLocation;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import report.PipeMaterial;
import reports.ReportType;
import units.SmallLengthUnit;

@RunWith(RobolectricTestRunner.class)
public class ReportExporterTest {

    @Test
    public void writesTheReportValuesSectionBySectionAndSavesThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit stores the company name at once, so the exporter finds it when it writes the
        // header.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("COMPANY_NAME", "Acme").commit();
        Report report = new Report();
        report.setReportType(ReportType.METER_TEST);
        Date date = new Date(1700000000000L);
        report.setDateTimeUTC(date);
        report.setPmCode("PM-7");
        report.setConsumerName("Jane Roe");
        report.setMeterNumber("M-42");
        report.setAddressLine1("12 Main St");
        report.setPostalCode("H2X 1Y4");
        report.setLocation(new GeoCoordinates(45.5, -73.6));
        report.setComment("Valve chamber flooded");
        report.setPipeSize(100.0);
        report.setPipeSizeUnit(SmallLengthUnit.MILLIMETER);
        report.setLeakReason(LeakCause.TREE_ROOT);
        report.setPipeMaterial(PipeMaterial.COPPER);
        report.setLeakSpot(LeakLocation.MAIN_VALVE);

        // The second argument becomes the sheet name and the start of the title, so the title
        // reads "Meter test report".
        ReportExporter exporter = new ReportExporter(context, "Meter test", report);
        File file = new File(context.getCacheDir(), "report.xlsx");
        exporter.saveWorkbook(exporter.buildWorkbook(), file);

        Sheet sheet = new XSSFWorkbook(new FileInputStream(file)).getSheet("Meter test");
        // Summary 0-3, meter 5-6 and 8-9, location 11-13, comment 15-16, pipe 18-21.
        assertEquals("Meter test report", text(sheet, 0, 0));
        assertEquals("Acme", text(sheet, 0, 7));
        // The date cell is compared with DateFormatter's output for the same instant, so the test
        // does not rely on the time zone of the machine.
        assertEquals(new DateFormatter().format(date), text(sheet, 1, 0));
        assertEquals("PM-7", text(sheet, 6, 0));
        assertEquals("Jane Roe", text(sheet, 9, 0));
        assertEquals("M-42", text(sheet, 9, 3));
        assertEquals("12 Main St", text(sheet, 13, 0));
        assertEquals("H2X 1Y4", text(sheet, 13, 6));
        assertEquals("45.5", text(sheet, 13, 8));
        assertEquals("-73.6", text(sheet, 13, 10));
        assertEquals("Valve chamber flooded", text(sheet, 16, 0));
        // The pipe size is written as its value followed by the unit symbol, here 100.0 with mm.
        assertEquals("100.0 mm", text(sheet, 19, 0));
        assertEquals("Tree root", text(sheet, 19, 6));
        assertEquals("Copper", text(sheet, 19, 8));
        assertEquals("Main valve", text(sheet, 21, 4));
        // The comment value spans the full width; each pipe pair spans two bordered columns.
        assertEquals("A17:L17", sheet.getMergedRegion(28).formatAsString());
        assertEquals("A19:B19", sheet.getMergedRegion(29).formatAsString());
        // Zero-based row 18, column 1 is the second half of the A19:B19 pair; its medium top
        // border shows that the border runs over every column of the pair.
        assertEquals(BorderStyle.MEDIUM, sheet.getRow(18).getCell(1).getCellStyle().getBorderTop());
    }

    @Test
    public void leavesTheMeterRowsOutOfOtherReportTypes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Report report = new Report();
        report.setReportType(ReportType.LEAK_DETECTION);
        report.setComment("Hiss at hydrant");
        // The workbook is built but never saved; reading the sheet in memory is enough to check
        // where the rows fall.
        Sheet sheet = new ReportExporter(context, "Leak", report).buildWorkbook().getSheet("Leak");
        assertEquals("Leak detection report", text(sheet, 0, 0));
        // Without the meter rows, the address label moves up to row 8.
        assertEquals("Address", text(sheet, 8, 0));
        assertEquals("Hiss at hydrant", text(sheet, 13, 0));
        assertEquals("Pipe size", text(sheet, 15, 0));
    }

    @Test(expected = FileNotFoundException.class)
    public void aFileThatCannotBeOpenedFailsTheSave() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The directory named missing does not exist under the cache directory, so the output file
        // cannot be opened and the save throws.
        new ReportExporter(context, "Leak", new Report())
                .saveWorkbook(new XSSFWorkbook(), new File(context.getCacheDir(), "missing/report.xlsx"));
    }

    private static String text(Sheet sheet, int row, int column) {
        // Throws a NullPointerException if the row or cell was never created, which fails the test
        // at the cell that is missing.
        return sheet.getRow(row).getCell(column).getStringCellValue();
    }
}
