package datalink;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

import ca.zennera.smartassistant.data_transfer.perija_plus.bluetooth.BluetoothDataImporter;

/**
 * One link to a leak detector over an RFCOMM serial-port socket. write() opens the link when it is
 * not open; startReading() blocks until the device closes it, then hands the received export to
 * BluetoothDataImporter. cancel() and close() end the link.
 */
public class DataConnection {

    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    /** The Serial Port Profile service UUID. */
    private static final UUID SERIAL_PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothDevice device;
    private final Context context;
    private BluetoothSocket socket;
    /**
     * Volatile, so a state set on one thread is seen on the others without locking.
     */
    private volatile int state = STATE_NONE;

    public DataConnection(BluetoothDevice device, Context context) {
        this.device = device;
        this.context = context;
    }

    public int getState() {
        return state;
    }

    private void connect() throws IOException {
        // The state stays CONNECTING if connect fails, until write's catch block calls cancel.
        state = STATE_CONNECTING;
        socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT_UUID);
        // connect() blocks until the link is up or fails with an IOException.
        socket.connect();
        state = STATE_CONNECTED;
    }

    public void write(byte[] bytes) {
        try {
            if (state != STATE_CONNECTED) {
                // The link opens on the first write; a failed open or write ends in cancel, so the
                // next write tries a fresh socket.
                connect();
            }
            socket.getOutputStream().write(bytes);
        } catch (IOException e) {
            Log.e(BluetoothLogTags.getTag(), "Unable to write to the device.", e);
            cancel();
        }
    }

    /**
     * Reads until the device closes the link; an export that arrived is stored as a project with
     * its readings.
     */
    public void startReading() {
        // Nothing is read until a write has opened the link.
        if (state != STATE_CONNECTED) {
            return;
        }
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        // Each read returns at most 1024 bytes, and the chunks are collected into received.
        byte[] buffer = new byte[1024];
        try {
            InputStream input = socket.getInputStream();
            int count;
            while ((count = input.read(buffer)) != -1) {
                received.write(buffer, 0, count);
            }
        } catch (IOException e) {
            // A real socket ends the read this way when the device closes the link.
            Log.d(BluetoothLogTags.getTag(), "Connection closed.", e);
        }
        // If no bytes were received, nothing is imported.
        if (received.size() > 0) {
            // Bytes are decoded only once they have all arrived, so a UTF-8 character split across
            // two reads stays whole.
            String export = new String(received.toByteArray(), StandardCharsets.UTF_8);
            BluetoothDataImporter importer = new BluetoothDataImporter(context, export);
            ArrayList<DeviceReading> records = importer.loadRecords(export);
            // A cut or malformed export gives no records: nothing is stored.
            if (records != null) {
                importer.saveProject();
                importer.saveRecords(records);
            }
        }
    }

    public void cancel() {
        // The state is set to NONE before the socket closes, so getState already reports NONE
        // while closing.
        state = STATE_NONE;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Log.e(BluetoothLogTags.getTag(), "Unable to close the socket.", e);
            }
            // The socket is set to null, so a second cancel or close does nothing.
            socket = null;
        }
    }

    public void close() {
        // Same as cancel, and it can be called more than once.
        cancel();
    }
}
