/*
 * Client side of ISession that maps each SessionApi call onto a transaction code. The queries send
 * an empty parcel, read the answer from the reply and recycle it before returning. The three
 * notify methods write only an int error and read nothing back.
 */
package cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zzd;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Client side of ISession. The codes are 1 wrapper, 5 connected, 9 resuming, 12 startFailed, 13 ended
 * and 15 resumeFailed.
 */
public final class SessionProxy extends com.google.android.gms.internal.cast.zzb implements SessionApi {
    /**
     * Package-private; SessionStub.asInterface creates it when the binder has no local ISession
     * implementation.
     */
    SessionProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.ISession");
    }

    @Override
    public final boolean isConnected() throws RemoteException {
        Parcel reply = zza(5, zza());
        // The reply's boolean is decoded with zzd.zza, the same helper SessionManagerListenerStub
        // uses to read its flag.
        boolean result = zzd.zza(reply);
        // After recycle the parcel must not be touched, so the result is read first.
        reply.recycle();
        return result;
    }

    @Override
    public final void notifyFailedToStartSession(int error) throws RemoteException {
        Parcel data = zza();
        data.writeInt(error);
        // The error code is passed through unchanged as an int, and no range is checked here.
        zzb(12, data);
    }

    @Override
    public final boolean isResuming() throws RemoteException {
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
    public final void notifyFailedToResumeSession(int error) throws RemoteException {
        Parcel data = zza();
        data.writeInt(error);
        zzb(15, data);
    }

    @Override
    public final void notifySessionEnded(int error) throws RemoteException {
        Parcel data = zza();
        data.writeInt(error);
        zzb(13, data);
    }
}
