/*
 * Client side of the session manager. Each call writes its arguments to a fresh parcel and sends a
 * numbered transaction: code 1 for the current session, 2 to add a listener, 6 to end the session
 * and 7 for the manager's own wrapper. The two getters read a strong binder from the reply, wrap
 * it with IObjectWrapper.Stub.asInterface and recycle the reply.
 */
package cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zzd;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class SessionManagerProxy extends com.google.android.gms.internal.cast.zzb implements SessionManagerApi {
    SessionManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.ISessionManager");
    }

    @Override
    public final IObjectWrapper getCurrentSession() throws RemoteException {
        Parcel reply = zza(1, zza());
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final void endCurrentSession(boolean remove, boolean stopCasting) throws RemoteException {
        Parcel data = zza();
        // remove is written before stopCasting, and the receiver tells the two booleans apart only
        // by position.
        zzd.writeBoolean(data, remove);
        zzd.writeBoolean(data, stopCasting);
        zzb(6, data);
    }

    @Override
    public final void addListener(SessionManagerListenerApi listener) throws RemoteException {
        Parcel data = zza();
        // The listener is written with the same zzd.zza helper that the listener stub uses for
        // wrappers in its replies.
        zzd.zza(data, listener);
        zzb(2, data);
    }

    @Override
    public final IObjectWrapper getWrapper() throws RemoteException {
        Parcel reply = zza(7, zza());
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
