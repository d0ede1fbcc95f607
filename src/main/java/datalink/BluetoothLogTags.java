package datalink;

/**
 * The log tag of the Bluetooth data transfer.
 */
public final class BluetoothLogTags {

    private static final String TAG = "BluetoothDataTransfer";

    private BluetoothLogTags() {
    }

    public static String getTag() {
        // One tag for all transfer logs, so a single logcat filter shows them.
        return TAG;
    }
}
