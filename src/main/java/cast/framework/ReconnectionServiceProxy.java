/*
 * Forwards service lifecycle calls across a binder. onCreate and onDestroy send no arguments and
 * read nothing back. onBind and onStartCommand write their arguments, read a single value from the
 * reply and recycle it before returning.
 */
package cast.framework;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zzd;

/**
 * Client side of IReconnectionService. The codes are onStartCommand 2, onBind 3, onDestroy 4 and onCreate
 * 1.
 */
public final class ReconnectionServiceProxy extends com.google.android.gms.internal.cast.zzb implements ReconnectionServiceApi {
    /**
     * Package-private; ReconnectionServiceStub.asInterface creates it for binders that are not
     * local.
     */
    ReconnectionServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.IReconnectionService");
    }

    @Override
    public final IBinder onBind(Intent intent) throws RemoteException {
        Parcel data = zza();
        zzd.zza(data, intent);
        Parcel reply = zza(3, data);
        // The reply holds one strong binder, which is returned as-is and may be null.
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder;
    }

    @Override
    public final void onDestroy() throws RemoteException {
        zzb(4, zza());
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) throws RemoteException {
        Parcel data = zza();
        zzd.zza(data, intent);
        // flags and then startId follow the intent, so the receiver must decode them in that
        // order.
        data.writeInt(flags);
        data.writeInt(startId);
        Parcel reply = zza(2, data);
        // The single int in the reply becomes the return value, taken before the parcel is
        // recycled.
        int startMode = reply.readInt();
        reply.recycle();
        return startMode;
    }

    @Override
    public final void onCreate() throws RemoteException {
        zzb(1, zza());
    }
}
