/*
 * Exports a list of device records to an XLSX workbook on a background thread while a progress
 * dialog shows the percent done. onPreExecute shows the dialog. doInBackground writes a styled
 * header in row 0 and one row per record below it, sizes the columns and hands the workbook to
 * ExportFileHelper for sharing. onProgressUpdate moves the dialog's bar and label, and
 * onPostExecute shows a result toast and dismisses the dialog. The background result is null on
 * success and false when storage is unavailable or sharing fails, and the dialog field is shared
 * between these callbacks.
 */
package app.project;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import ca.zennera.smartassistant.data_transfer.perija_plus.DataColumn;
import ca.zennera.smartassistant.leakDetector.R;

import app.export.ExportFileHelper;

import java.io.IOException;
import java.util.ArrayList;

import app.device.DeviceDataEntity;

import app.report.export.CellWriter;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.IndexedColors;

@Deprecated
public class ExcelExportTask extends AsyncTask<Object, Integer, Object> {

    private Context context;
    /**
     * Read by index during export; the record at list position i becomes sheet row i + 1, below
     * the header.
     */
    private ArrayList<DeviceDataEntity> records;
    /**
     * Set only in showProgressDialog, so it is null until onPreExecute has run; onProgressUpdate
     * reads it without a null check and relies on that order.
     */
    private Dialog progressDialog;
    private CellWriter cellWriter = new CellWriter();

    public ExcelExportTask(Context context, ArrayList<DeviceDataEntity> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Widths are in POI units of 1/256 of a character width, so 4000 is about 15.6 characters and
     * 6000 about 23.4; the INDEX and TIME columns get no call here and keep the sheet default.
     */
    private void applyColumnWidths(Sheet sheet) {
        sheet.setColumnWidth(DataColumn.DATE.ordinal(), 4000);
        sheet.setColumnWidth(DataColumn.LATITUDE_DMS.ordinal(), 6000);
        sheet.setColumnWidth(DataColumn.LONGITUDE_DMS.ordinal(), 6000);
        sheet.setColumnWidth(DataColumn.LATITUDE.ordinal(), 6000);
        sheet.setColumnWidth(DataColumn.LONGITUDE.ordinal(), 6000);
        sheet.setColumnWidth(DataColumn.MARKED.ordinal(), 4000);
        sheet.setColumnWidth(DataColumn.HUMIDITY.ordinal(), 4000);
        sheet.setColumnWidth(DataColumn.TEMPERATURE.ordinal(), 5000);
        sheet.setColumnWidth(DataColumn.SIGNAL_MEAN.ordinal(), 5000);
        sheet.setColumnWidth(DataColumn.SIGNAL_MIN.ordinal(), 5000);
    }

    /**
     * Writes the record at list position index into sheet row index + 1, since row 0 holds the
     * header. Two new styles are created on every call, one with medium borders and one that adds
     * a solid red fill, and the red one is used for the whole row when getIsMarked() is 1. Each
     * nullable field is written only when non-null, so a null value leaves that cell absent.
     */
    private void writeDataRow(Workbook workbook, Sheet sheet, int index) {
        final CellStyle normalStyle = workbook.createCellStyle();
        cellWriter.applyMediumBorders(normalStyle);
        final CellStyle markedStyle = workbook.createCellStyle();
        markedStyle.setFillForegroundColor(IndexedColors.RED.getIndex());
        markedStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        cellWriter.applyMediumBorders(markedStyle);
        // write a row
        final Row row =  sheet.createRow(index + 1);
        DeviceDataEntity record = records.get(index);
        // style for marked cell is red
        CellStyle style = (record.getIsMarked() == 1) ? markedStyle : normalStyle;
        // Column 0 gets the zero-based list position as text, so the first record shows "0" in
        // sheet row 1.
        cellWriter.writeString(row, 0, "" + index, style);
        if (record.getDate() != null) cellWriter.writeString(row, DataColumn.DATE.ordinal(), record.getDate(), style);
        if (record.getTime() != null) cellWriter.writeString(row, DataColumn.TIME.ordinal(), record.getTime(), style);
        if (record.getLatitude() != null) cellWriter.writeString(row, DataColumn.LATITUDE_DMS.ordinal(), record.getLatitude(), style);
        if (record.getLongitude() != null) cellWriter.writeString(row, DataColumn.LONGITUDE_DMS.ordinal(), record.getLongitude(), style);
        if (record.getLat() != null) cellWriter.writeDouble(row, DataColumn.LATITUDE.ordinal(), record.getLat(), style);
        if (record.getLng() != null) cellWriter.writeDouble(row, DataColumn.LONGITUDE.ordinal(), record.getLng(), style);
        // Written for every row with no null check; it is the same value that chose the row style
        // above.
        cellWriter.writeInteger(row, DataColumn.MARKED.ordinal(), record.getIsMarked(), style);
        if (record.getHumidity() != null) cellWriter.writeString(row, DataColumn.HUMIDITY.ordinal(), record.getHumidity(), style);
        if (record.getTemperatureCelsius() != null) cellWriter.writeString(row, DataColumn.TEMPERATURE.ordinal(), record.getTemperatureCelsius(), style);
        if (record.getSignalMin() != null) cellWriter.writeInteger(row, DataColumn.SIGNAL_MIN.ordinal(), record.getSignalMin(), style);
        if (record.getSignalMean() != null) cellWriter.writeInteger(row, DataColumn.SIGNAL_MEAN.ordinal(), record.getSignalMean(), style);
    }

    //writing the header row

    private void writeHeaderRow(Workbook workbook, Sheet sheet) {
        // The header uses one shared style with medium borders, a bold white font and a solid fill
        // pattern; each label comes from a string resource, some with a suffix such as "
        // (Celsius)" or " %" appended to the translated text.
        Row row =  sheet.createRow(0);
        CellStyle cellStyle = workbook.createCellStyle();
        cellWriter.applyMediumBorders(cellStyle);
        //setting style options
        cellStyle.setFillBackgroundColor(IndexedColors.AQUA.getIndex());
        Font font = workbook.createFont();
        font.setBold(true);
        font.setColor(IndexedColors.WHITE.getIndex());
        cellStyle.setFont(font);
        cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        // write row header
        cellWriter.writeString(row, DataColumn.INDEX.ordinal(), context.getString(R.string.index), cellStyle);
        cellWriter.writeString(row, DataColumn.DATE.ordinal(), context.getString(R.string.date), cellStyle);
        cellWriter.writeString(row, DataColumn.TIME.ordinal(), context.getString(R.string.time), cellStyle);
        cellWriter.writeString(row, DataColumn.LATITUDE_DMS.ordinal(), context.getString(R.string.latitude) + " (dd mm ss.sss)", cellStyle);
        cellWriter.writeString(row, DataColumn.LONGITUDE_DMS.ordinal(), context.getString(R.string.longitude) + " (dd mm ss.sss)", cellStyle);
        cellWriter.writeString(row, DataColumn.LATITUDE.ordinal(), context.getString(R.string.latitude) + " (dd)", cellStyle);
        cellWriter.writeString(row, DataColumn.LONGITUDE.ordinal(), context.getString(R.string.longitude) + " (dd)", cellStyle);
        cellWriter.writeString(row, DataColumn.MARKED.ordinal(), context.getString(R.string.is_marked), cellStyle);
        cellWriter.writeString(row, DataColumn.HUMIDITY.ordinal(), context.getString(R.string.humidity) + " %", cellStyle);
        cellWriter.writeString(row, DataColumn.TEMPERATURE.ordinal(), context.getString(R.string.temperature) + " (Celsius)", cellStyle);
        cellWriter.writeString(row, DataColumn.SIGNAL_MEAN.ordinal(), context.getString(R.string.signal_mean), cellStyle);
        cellWriter.writeString(row, DataColumn.SIGNAL_MIN.ordinal(), context.getString(R.string.signal_min), cellStyle);
    }

    /**
     * Dismiss progress dialog
     */
    private void dismissProgressDialog() {
        // Does nothing when no dialog was ever created.
        if (progressDialog != null)
            progressDialog.cancel();
    }

    /**
     * Checks if the external storage is readable and writable
     *
     * @return true if EXTERNAL STORAGE exists readable and writable
     */
    private static boolean isStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Checks if EXTERNAL STORAGE is mounted read only
     *
     * @return true if EXTERNAL STORAGE is read only
     */
    private static boolean isStorageReadOnly() {
        return Environment.MEDIA_MOUNTED_READ_ONLY.equals(Environment.getExternalStorageState());
    }

    /**
     * Shows a progress dialog
     */
    private void showProgressDialog() {
        // Builds a titleless dialog from R.layout.progress_dialog, which must contain the
        // R.id.percentage and R.id.progressBar views read in onProgressUpdate;
        // setCancelable(false) keeps the back key from closing it, so it stays until
        // dismissProgressDialog runs.
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.show();
    }

    /**
     * Runs off the main thread, so it only builds and shares the workbook and reports progress
     * through publishProgress, leaving all UI work to the other callbacks. The StAX settings are
     * process-wide system properties and are set before the XSSFWorkbook is created.
     */
    @Override
    protected Object doInBackground(Object[] objects) {
        // set StAX system properties to use Aalto
        System.setProperty(
                "org.apache.poi.javax.xml.stream.XMLInputFactory",
                "com.fasterxml.aalto.stax.InputFactoryImpl"
        );
        System.setProperty(
                "org.apache.poi.javax.xml.stream.XMLOutputFactory",
                "com.fasterxml.aalto.stax.OutputFactoryImpl"
        );
        System.setProperty(
                "org.apache.poi.javax.xml.stream.XMLEventFactory",
                "com.fasterxml.aalto.stax.EventFactoryImpl"
        );
        /**
         Verify that external storage is available AND not read only
         */
        if (isStorageMounted() && !isStorageReadOnly()) {
            // creating workbook and sheet
            final Workbook workbook = new XSSFWorkbook();
            Sheet sheet = workbook.createSheet("Project points sheet");
            // write the header and all records
            writeHeaderRow(workbook, sheet);
            // Progress is i * 100 / size in integer math, published after each row: with 8 records
            // the values are 0, 12, 25, 37, 50, 62, 75 and 87, so the last value sent is below
            // 100. An empty list writes only the header and publishes nothing.
            for (int i = 0; i < records.size(); i++) {
                writeDataRow(workbook, sheet, i);
                // update progress bar
                publishProgress(i * 100 / records.size());
            }
            // Applied once after all rows exist, using the DataColumn ordinals as column indexes.
            applyColumnWidths(sheet);
            ExportFileHelper exportFileHelper = new ExportFileHelper(context);
            // shareWorkbook receives the still-open workbook and reports whether it succeeded. The
            // workbook is then closed whatever the outcome, and a close failure is only printed,
            // not turned into a failed result.
            boolean shared = exportFileHelper.shareWorkbook(workbook, "leak_report");
            try {
                workbook.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // false also marks a workbook that could not be written.
            if (!shared) return false;
        } else {
            // Reached whenever the storage state is anything other than MEDIA_MOUNTED, so
            // read-only or absent storage returns false without a workbook being created.
            Log.e("Excel: ", "Storage not available or read only");
            return false;
        }
        // null is the success value that onPostExecute maps to the ready toast.
        return null;
    }

    /**
     * Runs on the main thread with the percent passed to publishProgress, looking up the dialog's
     * label and bar on each call.
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // update progress bar
        TextView progressText = progressDialog.findViewById(R.id.percentage);
        ProgressBar progress = progressDialog.findViewById(R.id.progressBar);
        progressText.setText(values[0] + " %");
        progress.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        // onPostExecute runs on the main thread, so the toast and the dialog dismissal can touch
        // the UI here. false means no workbook was written.
        Toast.makeText(context, context.getText(result == null ? R.string.excel_file_ready : R.string.excel_file_failed), Toast.LENGTH_LONG).show();
        // The dialog is dismissed after the toast for both results.
        dismissProgressDialog();
        super.onPostExecute(result);
    }

    /**
     * Runs on the main thread before doInBackground starts, so progressDialog is set before any
     * progress update arrives.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        showProgressDialog();
    }
}
