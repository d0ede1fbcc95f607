/*
 * Scans for Bluetooth devices whose names start with a listed prefix, lists them, and on a tap
 * hands the chosen address to BluetoothDataTransferService to connect and start. The service is
 * bound from onStart to onStop, and a broadcast receiver runs from onResume to onPause. That
 * receiver drives the screen: discovery start clears the list, each found match is added, and link
 * changes of the selected device switch between connected and disconnected layouts. Found devices
 * live in a map keyed by address, whose values in iteration order back both the list and the tap
 * positions.
 */
package ca.zennera.smartassistant.data_transfer.perija_plus;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import ca.zennera.smartassistant.data_transfer.perija_plus.bluetooth.BluetoothDataTransferService;
import ca.zennera.smartassistant.leakDetector.R;

import common.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import datalink.DeviceListAdapter;

public final class FileManagementDataTransferFragment
        extends Fragment {
    
    /**
     * Handles a tap in the device list. The position indexes a fresh list of the map's values,
     * which matches the adapter only because addDevice fills the adapter from the same values in
     * the same iteration order; the map must not change between the two.
     */
    private final DeviceListAdapter.ItemClickListener
            deviceClickListener
            = new DeviceListAdapter.ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            BluetoothAdapter adapter = bluetoothAdapter;
            if (adapter != null) {
                // Discovery is stopped before connecting, since an ongoing inquiry is known to
                // slow Bluetooth connections down.
                adapter.cancelDiscovery();
            }
            
            selectedDevice = (BluetoothDevice) (new ArrayList(discoveredDevices.values())).get(position);
            if (service == null) {
                Toast.makeText
                        (FileManagementDataTransferFragment.this.getContext(), "Data Transfer service is not initialized",
                                Toast.LENGTH_LONG).show();
            }
            
            // A null service counts as initialized here, so the null case shows only the earlier
            // message and this one appears only when initialize() returns false.
            boolean flagServiceIsInitialized = service == null || service.initialize();
            if (!flagServiceIsInitialized) {
                Toast.makeText
                        (FileManagementDataTransferFragment.this.getContext(),
                                "Bluetooth service is not initialized", Toast.LENGTH_SHORT).show();
            }
            
            boolean connectedToSelectedDevice = false;
            if (service != null) {
                // With no selected device the service is asked to connect to a null address; a
                // false result leaves connectedToSelectedDevice false and shows the socket
                // message.
                String address = selectedDevice == null ? null : selectedDevice.getAddress();
                if (service.
                        connect(address)) {
                    connectedToSelectedDevice = true;
                } else {
                    connectedToSelectedDevice = false;
                }
            }
            
            if (!connectedToSelectedDevice) {
                Toast.makeText
                        (FileManagementDataTransferFragment.this.getContext(),
                                "Bluetooth socket could not connect", Toast.LENGTH_SHORT).show();
            }
            
            // The service is started whatever happened above, including when connect failed; the
            // connected layout itself appears later, from the ACL broadcast or the service
            // connection callback.
            startDataServiceCompat();
        }
    };
    /**
     * Routes clicks from the two buttons by comparing ids against the views in the root view. The
     * start button only calls start() on a bound service. The discover button shows the
     * unsupported message without an adapter, turns Bluetooth on when it is off, and otherwise
     * scans.
     */
    private final View.OnClickListener
            buttonClickListener
            = view -> {
        int clickedViewId = view.getId();
        View rootView = FileManagementDataTransferFragment.this.getView();
        if (clickedViewId
                == rootView.findViewById(ViewIds.start_button).getId()) {
            if (FileManagementDataTransferFragment.this.service != null) {
                FileManagementDataTransferFragment.this.service.start();
            }
        } else {
            rootView = FileManagementDataTransferFragment.this.getView();
            if (clickedViewId
                    == rootView.findViewById(ViewIds.discover_button).getId()) {
                if (FileManagementDataTransferFragment.this.bluetoothAdapter == null) {
                    showBluetoothNotSupported();
                } else if (!FileManagementDataTransferFragment.this.bluetoothAdapter.isEnabled()) {
                    BluetoothAdapter adapter = FileManagementDataTransferFragment.this.bluetoothAdapter;
                    if (adapter != null) {
                        // No scan starts here; once the adapter reports STATE_ON, the receiver
                        // calls onBluetoothStateUpdated, which starts discovery.
                        adapter.enable();
                    }
                } else {
                    startDiscovery();
                }
            }
        }
        
    };
    private DeviceListAdapter deviceAdapter;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Keyed by device address, so a device reported several times during one scan keeps one entry,
     * holding the latest object.
     */
    private HashMap<String, BluetoothDevice> discoveredDevices = new HashMap<>();
    private BluetoothDataTransferService service;
    /**
     * True between onServiceConnected and onServiceDisconnected; it tracks the service binding,
     * not a link to the remote device.
     */
    private boolean connected;
    /**
     * Set by a list tap; isSelectedDevice compares ACL broadcasts against it so other devices'
     * links don't change the layout.
     */
    private BluetoothDevice selectedDevice;
    private final ServiceConnection serviceConnection;
    private final BroadcastReceiver bluetoothReceiver;
    /**
     * Marks the location request so onRequestPermissionsResult can tell its result from others.
     */
    private static final int PERMISSION_REQUEST_CODE = 2000;
    /**
     * Case-sensitive name prefixes checked by matchesDeviceName; only devices whose name starts
     * with one of them are listed.
     */
    private static final List<String> deviceNamePrefixes = Arrays.asList("PERIJA", "LeakTuner");

    static {
        new Companion();
    }

    /**
     * Strictly greater than LOLLIPOP (API 21), so API 21 itself returns false and skips the
     * permission check, while API 22 and above check it.
     */
    private final boolean isAfterLollipop() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Drops null devices and devices without a name, then stores matches by address and resends
     * the whole map as a new list, so the adapter shows every match found since the scan began.
     */
    private final void addDevice(BluetoothDevice device) {
        if (device != null
                && device.getName() != null) {
            if (this.matchesDeviceName(device.getName())) {
                this.discoveredDevices.put(device.getAddress(), device);
                ArrayList<BluetoothDevice> deviceList = new ArrayList<>();
                deviceList.addAll(this.discoveredDevices.values());
                if (this.deviceAdapter != null) {
                    this.deviceAdapter.setDevices(deviceList);
                }
            }
        }
    }

    /**
     * Returns true at the first prefix the name starts with and false once the prefixes run out.
     * Example: "PERIJA-07" matches the first prefix, "LeakTuner 2" the second, and "perija"
     * neither, since startsWith is case-sensitive.
     */
    private final boolean matchesDeviceName(String deviceName) {
        Iterator<String> iterator = deviceNamePrefixes.iterator();
        
        do {
            if (!iterator.hasNext()) {
                return false;
            }
        } while(!deviceName.startsWith(iterator.next()));
        
        return true;
    }

    /**
     * A null context counts as not granted, which makes startDiscovery ask for permission instead
     * of scanning.
     */
    private final boolean hasCoarseLocationPermission(Context context) {
        if (context == null) {
            return false;
        } else {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED;
        }
    }

    private final void onScanModeUpdated(int scanMode) {
    }

    /**
     * Only STATE_ON starts a scan; other states, and the MIN_VALUE default used when the extra is
     * missing, do nothing. This completes the discover button's path after enable().
     */
    private final void onBluetoothStateUpdated(int state) {
        if (state == BluetoothAdapter.STATE_ON) {
            this.startDiscovery();
        }
    
    }

    /**
     * Every action added here reaches bluetoothReceiver; disconnect-requested has no case there
     * and falls to the default branch. Without an activity nothing is registered.
     */
    private final void registerBluetoothReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.registerReceiver(this.bluetoothReceiver, filter);
        }

    }

    /**
     * Asks for fine location under PERMISSION_REQUEST_CODE; the answer arrives in
     * onRequestPermissionsResult.
     */
    private final void requestLocationPermission() {
        this.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                PERMISSION_REQUEST_CODE);
    }

    /**
     * Loads a new animation each call and clears the view's current one first, so a slide still
     * running is replaced and the new one plays from the start.
     */
    private final void slideInView(View view) {
        Animation animation = AnimationUtils.loadAnimation(this.getActivity(),
                R.anim.slide_in_down);
        animation.reset();
        view.clearAnimation();
        view.startAnimation(animation);
    }

    /**
     * Same steps as slideInView, with the slide-out animation.
     */
    private final void slideOutView(View view) {
        Animation animation = AnimationUtils.loadAnimation(this.getActivity(),
                R.anim.slide_out_down);
        animation.reset();
        view.clearAnimation();
        view.startAnimation(animation);
    }

    /**
     * Below API 26 (O) a plain start is used; from O on the service is started as a foreground
     * service, which Android then expects to call startForeground shortly after starting.
     */
    private final void startDataServiceCompat() {
        Intent serviceIntent = new Intent(this.getActivity(),
                BluetoothDataTransferService.class);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Activity activity = this.getActivity();
            if (activity != null) {
                activity.startService(serviceIntent);
            }
        } else {
            Activity activity = this.getActivity();
            if (activity != null) {
                activity.startForegroundService(serviceIntent);
            }
        }
    }

    private final void startDiscovery() {
        // On these API levels discovery returns no results without location permission, so the
        // permission is requested first and discovery resumes in onRequestPermissionsResult after a grant.
        if (this.isAfterLollipop() && !this.hasCoarseLocationPermission(this.getContext())) {
            this.requestLocationPermission();
        } else {
            // A scan already running is cancelled so startDiscovery begins a fresh one; its
            // DISCOVERY_STARTED broadcast then clears the list through showScanStarted.
            BluetoothAdapter adapter = this.bluetoothAdapter;
            if (adapter != null && adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
    
            adapter = this.bluetoothAdapter;
            if (adapter != null) {
                adapter.startDiscovery();
            }
        }

    }

    private final void showBluetoothNotSupported() {
        Toast.makeText(this.getContext(), this.getText(R.string.not_support_bluetooth),
                Toast.LENGTH_LONG).show();
    }

    /**
     * Runs when discovery finishes. With a connected service the connected layout is left as it
     * is; with no service or no connection the spinner is hidden and the discover button shown
     * again.
     */
    private final void showScanStopped() {
        boolean flagServiceIsConnected = (service != null) ? service.isConnected() : false;
        if (!flagServiceIsConnected) {
            View rootView = this.getView();
            rootView.findViewById(ViewIds.scan_progress).setVisibility(View.GONE);
            rootView = this.getView();
            rootView.findViewById(ViewIds.discover_button).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties the map and the adapter so each scan lists only devices found during it, then shows
     * the spinner and the list and hides the discover button until showScanStopped.
     */
    private final void showScanStarted() {
        discoveredDevices.clear();
        if (this.deviceAdapter != null) {
            this.deviceAdapter.setDevices(new ArrayList<>());
        }
    
        View rootView = this.getView();
        rootView.findViewById(ViewIds.scan_progress).setVisibility(View.VISIBLE);
        rootView = this.getView();
        rootView.findViewById(ViewIds.discover_button).setVisibility(View.GONE);
        rootView = this.getView();
        rootView.findViewById(ViewIds.device_list).setVisibility(View.VISIBLE);
    }

    /**
     * Called from broadcasts and the service callback, so it does nothing once the fragment has no
     * activity. The hints animate first, then the visibilities are set so the scan controls and
     * list are hidden and the start button shows.
     */
    private final void showConnectedUi() {
        if (this.getActivity() != null) {
            View rootView = this.getView();
            this.slideOutView(rootView.findViewById(ViewIds.file_management_hint));
    
            rootView = this.getView();
            this.slideInView(rootView.findViewById(ViewIds.device_connected_hint));
    
            rootView = this.getView();
            rootView.findViewById(ViewIds.file_management_hint).setVisibility(View.GONE);
            rootView = this.getView();
            rootView.findViewById(ViewIds.device_connected_hint).setVisibility(View.VISIBLE);
            rootView = this.getView();
            rootView.findViewById(ViewIds.discover_button).setVisibility(View.GONE);
            rootView = this.getView();
            rootView.findViewById(ViewIds.start_button).setVisibility(View.VISIBLE);
            rootView = this.getView();
            rootView.findViewById(ViewIds.device_list).setVisibility(View.GONE);
            rootView = this.getView();
            rootView.findViewById(ViewIds.scan_progress).setVisibility(View.GONE);
        }

    }

    /**
     * Device list visibility is left unchanged here; it is shown again when the next scan starts
     * in showScanStarted.
     */
    private final void showDisconnectedUi() {
        if (this.getActivity() != null) {
            View rootView = this.getView();
            this.slideInView(rootView.findViewById(ViewIds.file_management_hint));
    
            rootView = this.getView();
            rootView.findViewById(ViewIds.file_management_hint).setVisibility(View.VISIBLE);
            rootView = this.getView();
            rootView.findViewById(ViewIds.device_connected_hint).setVisibility(View.GONE);
            rootView = this.getView();
            rootView.findViewById(ViewIds.discover_button).setVisibility(View.VISIBLE);
            rootView = this.getView();
            rootView.findViewById(ViewIds.start_button).setVisibility(View.GONE);
            rootView = this.getView();
            rootView.findViewById(ViewIds.scan_progress).setVisibility(View.GONE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Activity activity = this.getActivity();
        if (activity != null) {
            // Paired with the registration in onResume; both use the same receiver instance.
            activity.unregisterReceiver(this.bluetoothReceiver);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                  int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Discovery restarts only if the first requested permission was granted; a denial
            // or an empty result does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.startDiscovery();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public void onResume() {
        // Registering here and unregistering in onPause keeps broadcasts arriving only while the
        // fragment is resumed. The item click listener goes onto the adapter created in onStart;
        // without it taps in the list do nothing.
        super.onResume();
        this.registerBluetoothReceiver();
        if (this.bluetoothAdapter == null) {
            this.showBluetoothNotSupported();
        }

        if (this.deviceAdapter != null) {
            this.deviceAdapter.setItemClickListener(this.deviceClickListener);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding here pairs with unbinding in onStop; the service reference arrives later in
        // onServiceConnected, so it can still be null when the buttons first respond.
        Intent intent = new Intent(this.getActivity(),
                BluetoothDataTransferService.class);
        Activity activity = this.getActivity();
        if (activity != null) {
            // Binding also creates the service if needed.
            activity.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
        }
    
        View rootView = this.getView();
        rootView.findViewById(ViewIds.discover_button).setOnClickListener(this.buttonClickListener);
        rootView = this.getView();
        rootView.findViewById(ViewIds.start_button).setOnClickListener(this.buttonClickListener);
        // A null adapter means the device has no Bluetooth; the click handler and onResume then show the
        // "not supported" message.
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Context context = this.getContext();
        if (context != null) {
            // The adapter is created here, before onResume runs and attaches the item click
            // listener.
            this.deviceAdapter
                    = new DeviceListAdapter(context,
                    new ArrayList<>(this.discoveredDevices.values()));
            rootView = this.getView();
            ((RecyclerView)rootView.findViewById(ViewIds.device_list)).setAdapter(this.deviceAdapter);
        }

    }

    @Override
    public void onStop() {
        // Undoes onStart: unbinds the service and detaches the click listeners onStart attached.
        super.onStop();
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.unbindService(this.serviceConnection);
        }
    
        View rootView = this.getView();
        rootView.findViewById(ViewIds.discover_button).setOnClickListener(null);
        rootView = this.getView();
        rootView.findViewById(ViewIds.start_button).setOnClickListener(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
        // Only sets a vertical linear layout and dividers on the device list; its adapter is
        // attached later in onStart.
        View view = inflater.inflate(R.layout.fragment_bluetooth, container,
                false);
        DividerItemDecoration deviceListItemDecoration = new DividerItemDecoration(this.getContext(),
                DividerItemDecoration.VERTICAL);
        ((RecyclerView)view.findViewById(ViewIds.device_list)).setLayoutManager(new LinearLayoutManager(this.getActivity()));
        ((RecyclerView)view.findViewById(ViewIds.device_list)).addItemDecoration(deviceListItemDecoration);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Creates the service connection and broadcast receiver here because both fields are final and
     * their callbacks reach into the fragment's state.
     */
    public FileManagementDataTransferFragment() {
        this.serviceConnection
                = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName,
                                            IBinder service) {
                // The binder is cast to the service's LocalBinder, and getService gives the
                // instance that every later call in this fragment uses.
                FileManagementDataTransferFragment.this.service
                        = ((BluetoothDataTransferService.LocalBinder)service)
                        .getService();
                FileManagementDataTransferFragment.this.connected = true;
                // A null service yields a null Boolean, which counts as not connected, so the
                // disconnected layout is shown. Rebinding in each onStart thus restores the layout
                // that matches the service's current link.
                Boolean connectedToSelectedDevice = FileManagementDataTransferFragment.this.service != null
                        ? FileManagementDataTransferFragment.this.service.isConnected()
                        : null;
                boolean flagIsConnectedToSelectedDevice = false;
                
                if (connectedToSelectedDevice != null) {
                    flagIsConnectedToSelectedDevice = connectedToSelectedDevice;
                }
    
                if (flagIsConnectedToSelectedDevice) {
                    FileManagementDataTransferFragment.this.showConnectedUi();
                } else {
                    FileManagementDataTransferFragment.this.showDisconnectedUi();
                }
    
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Android calls this when the connection is lost unexpectedly, not on
                // unbindService; clearing service makes the null checks elsewhere skip their
                // calls.
                FileManagementDataTransferFragment.this.connected = false;
                FileManagementDataTransferFragment.this.service = null;
            }
        };
        this.bluetoothReceiver
                = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context,
                                   Intent intent) {
                // A broadcast without an action is ignored.
                String action = intent.getAction();
                if (action != null) {
                    switch(action) {
                        case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                            FileManagementDataTransferFragment.this.showScanStopped();
                            break;
                        case BluetoothAdapter.ACTION_STATE_CHANGED: {
                            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                                    Integer.MIN_VALUE);
                            FileManagementDataTransferFragment.this.onBluetoothStateUpdated(state);
                            break;
                        }
                        case BluetoothDevice.ACTION_ACL_CONNECTED:
                            // Only the selected device's link changes the state shown; another
                            // device, such as a headset, is passed over.
                            if (!FileManagementDataTransferFragment.this.isSelectedDevice(intent)) break;
                            FileManagementDataTransferFragment.this.showConnectedUi();
                            break;
                        case BluetoothAdapter.ACTION_SCAN_MODE_CHANGED: {
                            int scanMode = intent.getIntExtra(BluetoothAdapter.EXTRA_SCAN_MODE,
                                    Integer.MIN_VALUE);
                            FileManagementDataTransferFragment.this.onScanModeUpdated(scanMode);
                            break;
                        }
                        case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                            FileManagementDataTransferFragment.this.showScanStarted();
                            break;
                        case BluetoothDevice.ACTION_FOUND: {
                            // The found device can be null here; addDevice drops it.
                            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                            FileManagementDataTransferFragment.this.addDevice(device);
                            break;
                        }
                        case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                            if (!FileManagementDataTransferFragment.this.isSelectedDevice(intent)) break;
                            FileManagementDataTransferFragment.this.showDisconnectedUi();
                            break;
                        default:
                            break;
                    }
                }
    
            }
        };
    }

    /**
     * False when nothing is selected; otherwise compares the broadcast's device with equals, which
     * for BluetoothDevice compares addresses.
     */
    private boolean isSelectedDevice(Intent intent) {
        return selectedDevice != null
                && selectedDevice.equals(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
