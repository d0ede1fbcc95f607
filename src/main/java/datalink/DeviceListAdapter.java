/*
 * Holds a list of Bluetooth devices that setDevices replaces whole, rebinding every row. Each
 * row's root is used as a TextView showing the device name and address on two lines. Click
 * handling is attached once per view holder and forwards the position the holder has at click
 * time.
 */
package datalink;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ca.zennera.smartassistant.leakDetector.R;

/**
 * The list of discovered Bluetooth devices: one row per device with its name and address.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Held by reference, as the constructor and setDevices assign the caller's list. The list must
     * not be null, because getItemCount calls size on it.
     */
    private ArrayList<BluetoothDevice> devices;
    private ItemClickListener itemClickListener;

    public DeviceListAdapter(Context context, ArrayList<BluetoothDevice> devices) {
        this.inflater = LayoutInflater.from(context);
        this.devices = devices;
    }

    public void setDevices(ArrayList<BluetoothDevice> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(inflater.inflate(R.layout.item_device, parent, false));
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        // getName can return null for a device with no known name, and the concatenation then
        // shows "null". The root of item_device must be a TextView for the cast.
        BluetoothDevice device = devices.get(position);
        ((TextView) holder.itemView).setText(device.getName() + "\n" + device.getAddress());
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        DeviceViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // The position is passed on unchecked, so the listener can receive
                // RecyclerView.NO_POSITION (-1) for a row that was just removed.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
