/*
 * Tests the background task that writes device readings to a workbook in the cache directory and
 * then offers it through a share chooser. setUp clears FileProvider's static root cache, makes
 * AsyncTask run its work on the calling thread and starts an activity. Three readings, one of them
 * marked, are written; the test then checks the header row, the second reading's cells, the red
 * fill on the marked row only, the chooser with its content URI, and the toast. With external
 * storage removed, no file is written and no activity starts.
 */
package app.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import app.device.DeviceDataEntity;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExcelExportTaskTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // FileProvider caches each authority's roots statically, from the first test's data dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // With a direct executor, the background step runs right away on the test thread; the
        // main-looper idle then runs the result callback.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void writesTheReadingsWithTheMarkedOneRedAndSharesTheWorkbook() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ArrayList<DeviceDataEntity> readings = new ArrayList<>();
        // The second reading (i = 1) is the marked one, with date 2024-05-02, latitude 46.5 and
        // signal mean 41.
        for (int i = 0; i < 3; i++) {
            DeviceDataEntity reading = new DeviceDataEntity();
            reading.setDate("2024-05-0" + (i + 1));
            reading.setLat(45.5 + i);
            reading.setSignalMean(40 + i);
            reading.setIsMarked(i == 1 ? 1 : 0);
            readings.add(reading);
        }
        new ExcelExportTask(activity, readings).execute();
        // Idling the main looper runs the posted completion step, which shares the file and shows
        // the toast.
        shadowOf(Looper.getMainLooper()).idle();

        File file = new File(activity.getCacheDir(), "leak_report.xlsx");
        Sheet sheet = new XSSFWorkbook(new FileInputStream(file)).getSheet("Project points sheet");
        // getLastRowNum is zero-based, so 3 means a header row plus one row for each of the three
        // readings.
        assertEquals(3, sheet.getLastRowNum());
        Row header = sheet.getRow(0);
        assertEquals("Index", header.getCell(0).getStringCellValue());
        Row second = sheet.getRow(2);
        // Sheet row 2 holds the second reading, and its index cell holds "1", so the index counts
        // from zero and is stored as text.
        assertEquals("1", second.getCell(0).getStringCellValue());
        assertEquals("2024-05-02", second.getCell(1).getStringCellValue());
        assertEquals(46.5, second.getCell(5).getNumericCellValue(), 0);
        assertEquals(1.0, second.getCell(7).getNumericCellValue(), 0);
        assertEquals(41.0, second.getCell(10).getNumericCellValue(), 0);
        // A marked reading fills its cells red; sheet row 3 belongs to an unmarked reading and
        // must have a different fill.
        assertEquals(IndexedColors.RED.getIndex(), second.getCell(1).getCellStyle().getFillForegroundColor());
        assertFalse(IndexedColors.RED.getIndex() == sheet.getRow(3).getCell(1).getCellStyle().getFillForegroundColor());

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("ca.zennera.smartassistant.leakDetector.sharedDocsFileProvider", uri.getAuthority());
        // The URI keeps the file name as its last segment, so the workbook is shared under the
        // name it was saved with.
        assertEquals("leak_report.xlsx", uri.getLastPathSegment());
        assertEquals("Excel file is ready", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writesAndSharesNothingWithoutMountedStorage() {
        // With storage reported as removed, the task should stop before writing anything.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        new ExcelExportTask(activity, new ArrayList<>()).execute();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(activity.getCacheDir(), "leak_report.xlsx").exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
