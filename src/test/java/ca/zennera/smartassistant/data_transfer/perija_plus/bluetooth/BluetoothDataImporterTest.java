/*
 * Runs the Bluetooth importer on JSON exports built in memory and checks what it leaves in the
 * app's database and what its row loader returns. Each export is the shared header followed by
 * rows and a closing "]}". runImport drives the importer the way an import does: it saves the
 * project first, then loads the rows and saves them. The first test imports twice and reads back
 * the single project and its readings. The second test calls only the loader. After each test the
 * database singleton is closed and cleared.
 */
package ca.zennera.smartassistant.data_transfer.perija_plus.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.device.DeviceDataEntity;
import app.device.ReportEntity;
import ca.zennera.smartassistant.database.AppDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import datalink.DeviceReading;

@RunWith(RobolectricTestRunner.class)
public class BluetoothDataImporterTest {

    /**
     * Export header up to the opening of the values array; each row must follow the five listed
     * columns in order, and a test completes the JSON by appending rows and "]}".
     */
    private static final String HEAD = "{\"deviceType\":\"PP\",\"date\":\"2024-05-02\",\"projectDate\":\"2024-05-01\","
            + "\"projectTime\":\"10:00\",\"columns\":[\"time\",\"latitude\",\"longitude\",\"signalMean\",\"isMarked\"],\"values\":[";

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Closes the shared database and nulls the static field through reflection, so the next test's
     * AppDatabase.getInstance builds a new instance instead of handing back a closed one.
     */
    @After
    public void closeDatabase() throws Exception {
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ((AppDatabase) instance.get(null)).close();
        instance.set(null, null);
    }

    /**
     * The project is saved before the rows, and the rows are parsed from the same JSON the
     * importer was built with.
     */
    private void runImport(String json) {
        BluetoothDataImporter importer = new BluetoothDataImporter(context, json);
        importer.saveProject();
        importer.saveRecords(importer.loadRecords(json));
    }

    @Test
    public void importStoresOneProjectAndItsReadingsWithDecimalCoordinates() {
        // Degrees, minutes, seconds become decimals, with south and west negative: 45 + 30/60 +
        // 36/3600 = 45.51, W 73 34 12 gives -(73 + 0.5667 + 0.0033) = -73.57, S 1 0 0 gives -1.0
        // and E 2 30 0 gives 2.5.
        String json = HEAD + "[\"10:00:01\",\"N 45 30 36\",\"W 73 34 12\",40,1],[\"10:00:02\",\"S 1 0 0\",\"E 2 30 0\",41,0]]}";
        runImport(json);
        // A second import of the same export replaces the project, and its readings with it.
        runImport(json);

        AppDatabase database = AppDatabase.getInstance(context);
        List<ReportEntity> projects = database.reportDao().getAll().blockingFirst();
        assertEquals(1, projects.size());
        ReportEntity project = projects.get(0);
        assertEquals("2024-05-01", project.getProjectDate());
        assertEquals("10:00", project.getProjectTime());
        assertEquals(true, project.isNew);

        List<DeviceDataEntity> readings = database.deviceDataDao().getByProjectId(project.getUid()).blockingFirst();
        assertEquals(2, readings.size());
        // The DAO's row order isn't relied on; sorting by time makes first the 10:00:01 row.
        readings.sort(Comparator.comparing(DeviceDataEntity::getTime));
        DeviceDataEntity first = readings.get(0);
        DeviceDataEntity second = readings.get(1);
        assertEquals(45.51, first.getLat(), 1e-9);
        assertEquals(-73.57, first.getLng(), 1e-9);
        assertEquals(-1.0, second.getLat(), 1e-9);
        assertEquals(2.5, second.getLng(), 1e-9);
        assertEquals("N 45 30 36", first.getLatitude());
        assertEquals(Integer.valueOf(40), first.getSignalMean());
        assertEquals(1, first.getIsMarked());
        assertEquals("PP", first.getDeviceType());
    }

    @Test
    public void rowOfWrongLengthIsDroppedAndUnreadableCoordinateStaysNull() {
        // The first row has 2 values against 5 columns and is dropped. The second row keeps its
        // place, but "X" is not a hemisphere and "E 2 30" lacks seconds, so neither coordinate
        // converts.
        String json = HEAD + "[\"10:00:01\",\"N 45 30 36\"],[\"10:00:02\",\"X 1 0 0\",\"E 2 30\",41,0]]}";
        ArrayList<DeviceReading> readings = new BluetoothDataImporter(context, json).loadRecords(json);

        assertEquals(1, readings.size());
        assertEquals("10:00:02", readings.get(0).getTime());
        assertNull(readings.get(0).getLat());
        assertNull(readings.get(0).getLng());
    }
}
