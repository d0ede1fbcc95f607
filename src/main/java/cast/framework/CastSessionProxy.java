package cast.framework;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zzd;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

/**
 * Client side of ICastSession. Each method writes its arguments in a fixed order and sends a
 * transaction code; the remote side must read them in the same order.
 */
public final class CastSessionProxy extends com.google.android.gms.internal.cast.zzb implements CastSessionApi {
    CastSessionProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.ICastSession");
    }

    @Override
    public final void setVolume(int volume) throws RemoteException {
        // Transaction 5 carries the volume as a single int.
        Parcel data = zza();
        data.writeInt(volume);
        zzb(5, data);
    }

    @Override
    public final void setMuted(boolean muted, int nullableInt) throws RemoteException {
        // Transaction 6 carries the boolean and then an int. Both must stay in that order.
        Parcel data = zza();
        zzd.writeBoolean(data, muted);
        data.writeInt(nullableInt);
        zzb(6, data);
    }

    @Override
    public final void sendSessionInfo(Bundle sessionData) throws RemoteException {
        // Transaction 1 carries the bundle in a parcelable slot.
        Parcel data = zza();
        zzd.zza(data, sessionData);
        zzb(1, data);
    }

    @Override
    public final void setSessionState(int state) throws RemoteException {
        Parcel data = zza();
        data.writeInt(state);
        zzb(2, data);
    }

    @Override
    public final void setCallback(ConnectionResult callback) throws RemoteException {
        Parcel data = zza();
        zzd.zza(data, callback);
        zzb(3, data);
    }

    @Override
    public final void notifyDeviceConnected(ApplicationMetadata device, String launchLoadMediaRequest, String volumeChangedPayload,
            boolean setMediaRouteVolume) throws RemoteException {
        // Transaction 4 carries device, two strings and the flag in this order. Reordering these
        // lines breaks the remote reader.
        Parcel data = zza();
        zzd.zza(data, device);
        data.writeString(launchLoadMediaRequest);
        data.writeString(volumeChangedPayload);
        zzd.writeBoolean(data, setMediaRouteVolume);
        zzb(4, data);
    }
}
