package cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zzd;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Client side of ISession. The codes are 1 wrapper, 5 connected, 9 resumed, 12 volume, 13 state
 * and 15 route.
 */
public final class SessionProxy extends com.google.android.gms.internal.cast.zzb implements SessionApi {
    SessionProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.ISession");
    }

    @Override
    public final boolean isConnected() throws RemoteException {
        // The boolean comes from the reply, which is recycled only after it has been read.
        Parcel reply = zza(5, zza());
        boolean result = zzd.zza(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setVolumeLevel(int volumeLevel) throws RemoteException {
        Parcel data = zza();
        data.writeInt(volumeLevel);
        zzb(12, data);
    }

    @Override
    public final boolean isResumed() throws RemoteException {
        Parcel reply = zza(9, zza());
        boolean result = zzd.zza(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final IObjectWrapper getWrapper() throws RemoteException {
        Parcel reply = zza(1, zza());
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final void setRouteId(int routeId) throws RemoteException {
        Parcel data = zza();
        data.writeInt(routeId);
        zzb(15, data);
    }

    @Override
    public final void setActiveState(int state) throws RemoteException {
        Parcel data = zza();
        data.writeInt(state);
        zzb(13, data);
    }
}
