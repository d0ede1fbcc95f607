/*
 * Builds a one-sheet XLSX report and writes it to a file. The constructor makes the workbook, a
 * sheet named by the title and the shared styles. buildWorkbook then fills the sections one after
 * another over a single RowPosition cursor, and saveWorkbook streams a workbook to the given file.
 */
package app.report.export;

import android.content.Context;
import android.util.Log;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import ca.zennera.smartassistant.models.Report;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import org.apache.poi.ss.usermodel.Workbook;

public final class ReportExporter {
    private final Context context;
    private final Report report;
    private final RowPosition rowPosition;
    private XSSFWorkbook workbook;
    private Sheet sheet;
    private CellStyles cellStyles;

    public ReportExporter(
            Context context,
            String title,
            Report report
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(report, "report");
        this.context = context;
        this.report = report;
        // One cursor serves the whole sheet, starting at row 0 and passed to every section.
        this.rowPosition = new RowPosition();

        // These process-wide properties pick the Aalto StAX factory classes for the XML stream
        // lookups under POI's property names. They are set before the workbook is created, so any
        // lookup during building or writing sees them.
        System.setProperty("org.apache.poi.javax.xml.stream.XMLInputFactory", "com.fasterxml.aalto.stax.InputFactoryImpl");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLOutputFactory", "com.fasterxml.aalto.stax.OutputFactoryImpl");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLEventFactory", "com.fasterxml.aalto.stax.EventFactoryImpl");

        this.workbook = new XSSFWorkbook();
        this.sheet = workbook.createSheet(title);
        this.cellStyles = new CellStyles(workbook);
    }

    /**
     * Logs the error and throws it on when the file cannot be opened.
     */
    private final FileOutputStream createOutputStream(File file) throws FileNotFoundException {
        FileOutputStream fos = null;
        try {
            // On success the open stream is returned, and the caller becomes responsible for
            // closing it.
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("FileNotFound", String.valueOf(e));
            throw e;
        }
        return fos;
    }

    public final XSSFWorkbook buildWorkbook() {
        // The order here is the vertical order on the sheet, because sections such as
        // LocationSection start from wherever the previous one left the shared cursor.
        new SummaryRows(context, sheet, cellStyles, rowPosition, report).fill();
        new MeterInfoRows(context, sheet, cellStyles, rowPosition, report).fill();
        new LocationSection(context, sheet, cellStyles, rowPosition, report).fill();
        new CommentRows(context, sheet, cellStyles, rowPosition, report).fill();
        new PipeDetailsSectionFactory(context, sheet, cellStyles, rowPosition, report).create().fill();
        return workbook;
    }

    public final void saveWorkbook(Workbook workbook, File file) throws IOException {
        Intrinsics.checkNotNullParameter(workbook, "workbook");
        Intrinsics.checkNotNullParameter(file, "file");
        FileOutputStream outputStream = createOutputStream(file);
        // The stream is closed even when the write fails.
        try {
            // Any Workbook can be written here, not only the one built by this exporter.
            workbook.write(outputStream);
        } finally {
            outputStream.close();
        }
    }
}
