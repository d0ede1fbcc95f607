/*
 * Tests the Bluetooth transfer screen in two parts: filtering of discovered devices, and a full
 * download in which the test acts as the detector over a shadow socket. showScreen binds a live
 * BluetoothDataTransferService and opens the activity whose first fragment is the transfer screen.
 * transfer() discovers one device, preloads the socket's input with an export, taps the device,
 * and checks the request the app writes. It then waits for the service to disconnect before
 * reading the stored projects. A complete export yields one project with its readings, and a
 * truncated one yields none.
 */
package ca.zennera.smartassistant.data_transfer.perija_plus;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.device.ReportEntity;
import ca.zennera.smartassistant.data_transfer.perija_plus.bluetooth.BluetoothDataTransferService;
import ca.zennera.smartassistant.database.AppDatabase;
import common.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class FileManagementDataTransferFragmentTest {

    /**
     * A JSON export as the detector sends it: header fields, a column list, and one row per
     * reading in column order; its two rows should become two stored readings.
     */
    private static final String EXPORT = "{\"deviceType\":\"PP\",\"date\":\"2024-05-02\",\"projectDate\":\"2024-05-01\","
            + "\"projectTime\":\"10:00\",\"columns\":[\"time\",\"latitude\",\"longitude\",\"signalMean\"],"
            + "\"values\":[[\"10:00:01\",\"N 45 30 36\",\"W 73 34 12\",40],[\"10:00:02\",\"N 45 30 37\",\"W 73 34 13\",41]]}";

    private final Application app = RuntimeEnvironment.getApplication();
    private BluetoothDataTransferService service;
    private FileManagementDataTransferFragment fragment;

    @Before
    public void showScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        service = Robolectric.setupService(BluetoothDataTransferService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BluetoothDataTransferService.class), service.onBind(new Intent()));
        FileManagementActivity activity = Robolectric.setupActivity(FileManagementActivity.class);
        // The transfer fragment is taken as the activity's first fragment, so the cast depends on
        // fragment order.
        fragment = (FileManagementDataTransferFragment) activity.getSupportFragmentManager().getFragments().get(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void closeDatabase() throws Exception {
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Skips the close when no instance was created.
        if (instance.get(null) != null) {
            ((AppDatabase) instance.get(null)).close();
            instance.set(null, null);
        }
    }

    /**
     * Sends ACTION_FOUND as the system would during discovery, then idles the looper so the
     * screen's receiver handles it before returning.
     */
    private BluetoothDevice discover(String address, String name) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
        return device;
    }

    /**
     * Looked up on each call so the caller sees the list's current children.
     */
    private RecyclerView deviceList() {
        return fragment.requireView().findViewById(ViewIds.device_list);
    }

    @Test
    public void discoveryListsOnlyMatchingDeviceNamesOnceEach() {
        fragment.requireView().findViewById(ViewIds.discover_button).performClick();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        // The shadow adapter only sets its discovering flag, so the start broadcast is sent by
        // hand.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        discover("00:11:22:33:44:01", "PERIJA 1");
        // A second ACTION_FOUND for the same address must not add a second row.
        discover("00:11:22:33:44:01", "PERIJA 1");
        discover("00:11:22:33:44:02", "LeakTuner 2");
        discover("00:11:22:33:44:03", "Headset");
        // This lowercase name is left out while the uppercase one is kept, so the name match is
        // case-sensitive.
        discover("00:11:22:33:44:04", "perija 4");

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < deviceList().getChildCount(); i++) {
            // A row's first text line is the device name; any later line is ignored in the
            // comparison.
            rows.add(((TextView) deviceList().getChildAt(i)).getText().toString().split("\n")[0]);
        }
        // Sorting makes the check independent of row order.
        rows.sort(null);
        assertEquals(List.of("LeakTuner 2", "PERIJA 1"), rows);
    }

    /** Connects to the detector, which sends the given export and closes the link. */
    private List<ReportEntity> transfer(String export) throws Exception {
        fragment.requireView().findViewById(ViewIds.discover_button).performClick();
        BluetoothDevice device = discover("00:11:22:33:44:01", "PERIJA 1");
        // The shadow device hands out one socket; the test plays the leak detector on its streams.
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
        // Bytes written to this feeder are what the app reads from the socket; closing it ends the
        // stream, as a dropped link would.
        OutputStream detector = shadowOf(socket).getInputStreamFeeder();
        detector.write(export.getBytes(UTF_8));
        detector.close();

        deviceList().getChildAt(0).performClick();
        // The app's first write is exactly seven bytes, "FAP_ACK"; readFully blocks until all
        // seven arrive.
        byte[] request = new byte[7];
        new DataInputStream(shadowOf(socket).getOutputStreamSink()).readFully(request);
        assertEquals("FAP_ACK", new String(request, UTF_8));
        // Waits up to 100 × 50 ms, 5 s, for the service to reach end of stream and drop the
        // connection.
        for (int i = 0; i < 100 && service.isConnected(); i++) {
            Thread.sleep(50);
        }

        assertFalse(service.isConnected());
        // blockingFirst takes the first emission of the projects query, which is the table's
        // current contents.
        return AppDatabase.getInstance(app).reportDao().getAll().blockingFirst();
    }

    @Test
    public void connectingStoresTheDeviceExportAndEndsDisconnected() throws Exception {
        List<ReportEntity> projects = transfer(EXPORT);
        assertEquals(1, projects.size());
        // The two rows of EXPORT become two readings under the new project's uid.
        assertEquals(2, AppDatabase.getInstance(app).deviceDataDao().getByProjectId(projects.get(0).getUid()).blockingFirst().size());
    }

    @Test
    public void aTransferCutMidwayStoresNothingAndEndsDisconnected() throws Exception {
        // Cutting the text at half its length leaves the JSON unterminated, and the test expects
        // no project to be stored.
        assertTrue(transfer(EXPORT.substring(0, EXPORT.length() / 2)).isEmpty());
    }
}
