/*
 * Client-side CastSessionApi that turns each callback into a numbered transaction on the wrapped
 * IBinder. Every method gets a Parcel from zza(), writes its arguments in a fixed order and hands
 * the code and parcel to zzb, so none of them returns data. The codes are 1 connected, 2
 * suspended, 3 failed, 4 application success, 5 application failure and 6 disconnect. The
 * receiving side must decode each one with the same layout.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zzd;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

public final class CastSessionProxy extends com.google.android.gms.internal.cast.zzb implements CastSessionApi {
    /**
     * Package-private, so instances come from CastSessionStub.asInterface when the binder is not
     * local.
     */
    CastSessionProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.ICastSession");
    }

    @Override
    public final void onApplicationConnectionFailure(int statusCode) throws RemoteException {
        // Transaction 5 carries the status as a single int.
        Parcel data = zza();
        data.writeInt(statusCode);
        zzb(5, data);
    }

    @Override
    public final void disconnectFromDevice(boolean stopCasting, int statusCode) throws RemoteException {
        Parcel data = zza();
        // Transaction 6 writes stopCasting before statusCode, and the reader must take them in
        // that order.
        zzd.writeBoolean(data, stopCasting);
        data.writeInt(statusCode);
        zzb(6, data);
    }

    @Override
    public final void onConnected(Bundle connectionHint) throws RemoteException {
        // Transaction 1 carries the bundle in a parcelable slot.
        Parcel data = zza();
        zzd.zza(data, connectionHint);
        zzb(1, data);
    }

    @Override
    public final void onConnectionSuspended(int cause) throws RemoteException {
        Parcel data = zza();
        // The suspension cause travels as a plain int under code 2.
        data.writeInt(cause);
        zzb(2, data);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) throws RemoteException {
        Parcel data = zza();
        // The ConnectionResult is written with the same zzd.zza helper that onConnected uses for
        // its Bundle.
        zzd.zza(data, result);
        zzb(3, data);
    }

    @Override
    public final void onApplicationConnectionSuccess(ApplicationMetadata applicationMetadata, String applicationStatus, String sessionId,
            boolean wasLaunched) throws RemoteException {
        // Transaction 4 carries metadata, two strings and the flag in this order. Reordering these
        // lines breaks the remote reader.
        Parcel data = zza();
        zzd.zza(data, applicationMetadata);
        data.writeString(applicationStatus);
        data.writeString(sessionId);
        zzd.writeBoolean(data, wasLaunched);
        zzb(4, data);
    }
}
