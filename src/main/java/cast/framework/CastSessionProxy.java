package cast.framework;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.z_2;

import receiver.ReceiverInfo;
import status.ConnectionStatus;

/**
 * Client side of ICastSession. Each method writes its arguments in a fixed order and sends a
 * transaction code; the remote side must read them in the same order.
 */
public final class CastSessionProxy extends com.google.android.gms.internal.cast.t_2 implements CastSessionApi {
    CastSessionProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.ICastSession");
    }

    @Override
    public final void setVolume(int volume) throws RemoteException {
        // Transaction 5 carries the volume as a single int.
        Parcel data = n3();
        data.writeInt(volume);
        p3(5, data);
    }

    @Override
    public final void setMuted(boolean muted, int nullableInt) throws RemoteException {
        // Transaction 6 carries the boolean and then an int. Both must stay in that order.
        Parcel data = n3();
        z_2.a(data, muted);
        // The int argument is not sent; 0 is always written.
        data.writeInt(0);
        p3(6, data);
    }

    @Override
    public final void sendSessionInfo(Bundle sessionData) throws RemoteException {
        // Transaction 1 carries a null parcelable slot in place of the bundle.
        Parcel data = n3();
        // The bundle argument is not sent; null is always written.
        z_2.d(data, null);
        p3(1, data);
    }

    @Override
    public final void setSessionState(int state) throws RemoteException {
        Parcel data = n3();
        data.writeInt(state);
        p3(2, data);
    }

    @Override
    public final void setCallback(ConnectionStatus callback) throws RemoteException {
        Parcel data = n3();
        z_2.d(data, callback);
        p3(3, data);
    }

    @Override
    public final void notifyDeviceConnected(ReceiverInfo device, String launchLoadMediaRequest, String volumeChangedPayload,
            boolean setMediaRouteVolume) throws RemoteException {
        // Transaction 4 carries device, two strings and the flag in this order. Reordering these
        // lines breaks the remote reader.
        Parcel data = n3();
        z_2.d(data, device);
        data.writeString(launchLoadMediaRequest);
        data.writeString(volumeChangedPayload);
        z_2.a(data, setMediaRouteVolume);
        p3(4, data);
    }
}
