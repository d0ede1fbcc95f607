/*
 * Runs a bound Bluetooth data service that, once started, posts a foreground notification and, on
 * request, opens a DataConnection to a remote device on a background thread. Clients bind through
 * LocalBinder to reach the service instance, call initialize to obtain the adapter, and then call
 * connect with a device address. ConnectThread builds the connection, sends the acknowledgement
 * bytes and reads. It then calls disconnect, which closes the connection and drops the foreground
 * notification. The connection field is shared between that thread and callers of start,
 * disconnect and isConnected.
 */
package ca.zennera.smartassistant.data_transfer.perija_plus.bluetooth

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import ca.zennera.smartassistant.data_transfer.perija_plus.FileManagementActivity
import ca.zennera.smartassistant.leakDetector.R
import datalink.BluetoothLogTags
import datalink.DataConnection
import androidx.core.app.NotificationCompat

class BluetoothDataTransferService : Service() {
    private val binder: IBinder = LocalBinder()
    /**
     * Holds the thread started by the most recent connect call.
     */
    private var connectThread: ConnectThread? = null
    /**
     * Assigned inside ConnectThread.run, so it stays null until that thread runs, and calls such
     * as start do nothing before then.
     */
    private var connection: DataConnection? = null
    private var bluetoothManager: BluetoothManager? = null
    /**
     * Set by initialize; connect refuses to proceed while it is null.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null

    /**
     * Evaluated on every access, so each read registers the channel again on Android O and later;
     * older versions have no channels and get no registration.
     */
    private val notificationChannelId: String
        get() {
            val channelId = "MY_NOTIF_CHANNEL_ID"
            val channelName = "Perija Plus"
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel(channelId, channelName) else ""
        }

    private fun createNotificationChannel(channelId: String, channelName: String): String {
        // IMPORTANCE_NONE keeps the channel's notifications from showing or sounding, and
        // VISIBILITY_PRIVATE hides their content on a secure lock screen.
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
        return channelId
    }

    private fun createPendingIntent(): PendingIntent {
        val intent = Intent(this, FileManagementActivity::class.java)
        val stackBuilder = TaskStackBuilder.create(this)
        // Adding the parent stack makes Back from FileManagementActivity go through any parents
        // declared for it instead of leaving the app.
        stackBuilder.addNextIntentWithParentStack(intent)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras; FLAG_IMMUTABLE is the mutability flag that newer Android versions require.
        return stackBuilder.getPendingIntent(0,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    fun disconnect() {
        connection?.close()
        // Passing true removes the notification posted by onStartCommand as the service leaves the
        // foreground.
        stopForeground(true)
    }

    /**
     * Asks the connected device for its data by sending the acknowledgement again.
     */
    fun start() {
        connection?.write("FAP_ACK".toByteArray(Charsets.UTF_8))
    }

    /**
     * Returns true as soon as the thread is started, not when the link is up; isConnected reports
     * that. initialize must have succeeded first, or the null adapter makes this return false.
     */
    fun connect(address: String?): Boolean {
        val adapter = bluetoothAdapter
        if (adapter == null || address == null) {
            Log.w(BluetoothLogTags.getTag(), "BluetoothAdapter not initialized or unspecified address.")
            return false
        }

        val device = adapter.getRemoteDevice(address)
        if (device == null) {
            Log.w(BluetoothLogTags.getTag(), "Device not found.  Unable to connect.")
            return false
        }

        connectThread = ConnectThread(device)
        connectThread?.start()
        return true
    }
    val isConnected: Boolean
        get() {
            // Only STATE_CONNECTED of DataConnection counts as connected.
            return connection != null && connection!!.state == DataConnection.STATE_CONNECTED
        }

    fun initialize(): Boolean {
        // The manager is fetched once and kept, but the adapter is re-read on every call, so a
        // later call can pick up an adapter that was null before.
        if (bluetoothManager == null) {
            bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        }
        bluetoothAdapter = bluetoothManager?.adapter
        if (bluetoothAdapter == null) {
            Log.e(BluetoothLogTags.getTag(), "Unable to obtain a BluetoothAdapter.")
            return false
        }
        return true
    }

    override fun onUnbind(intent: Intent): Boolean {
        return super.onUnbind(intent)
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        var pendingIntent = createPendingIntent()
        var builder = NotificationCompat.Builder(this, notificationChannelId)
        builder = builder
                .setSmallIcon(R.drawable.ic_bluetooth_connected)
                .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.drawable.ic_perija_plus))
                .setContentTitle("Bluetooth Service")
                .setContentText("Perija Plus Data Connection is Running")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
        val notification = builder.build()

        // startId doubles as the notification id, and it is positive, as startForeground requires.
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        startForeground(startId, notification)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    /**
     * Lets clients in the same process get this service instance once bound and call its methods
     * directly.
     */
    inner class LocalBinder : Binder() {
        val service: BluetoothDataTransferService
            get() = this@BluetoothDataTransferService
    }

    private inner class ConnectThread(private val device: BluetoothDevice) : Thread() {
        override fun run() {
            // Discovery is cancelled first because an ongoing scan slows a Bluetooth connection.
            bluetoothAdapter?.cancelDiscovery()

            connection = DataConnection(device, this@BluetoothDataTransferService)
            // The steps run in this order: cancel on the fresh connection, a 200 ms pause, the
            // acknowledgement write, then reading. disconnect runs only when startReading returns,
            // ending both the connection and the foreground state.
            connection?.cancel()
            sleep(200)
            connection?.write("FAP_ACK".toByteArray(Charsets.UTF_8))
            connection?.startReading()
            disconnect()
        }
    }
}
