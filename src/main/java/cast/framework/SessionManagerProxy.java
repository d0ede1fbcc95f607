package cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.z_2;

import wrapper.ObjectWrapper;

/**
 * Client side of ISessionManager.
 */
public final class SessionManagerProxy extends com.google.android.gms.internal.cast.t_2 implements SessionManagerApi {
    SessionManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.ISessionManager");
    }

    @Override
    public final ObjectWrapper getCurrentSession() {
        Parcel reply = o3(1, n3());
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final void setSessionOptions(boolean remove, boolean v3Only) throws RemoteException {
        Parcel data = n3();
        // The first flag is always sent as true.
        z_2.a(data, true);
        z_2.a(data, v3Only);
        p3(6, data);
    }

    @Override
    public final void addListener(SessionManagerListenerApi listener) throws RemoteException {
        Parcel data = n3();
        // The listener is sent as a strong binder, so the remote side can call back into this
        // process.
        z_2.c(data, listener);
        p3(2, data);
    }

    @Override
    public final ObjectWrapper getWrapper() {
        Parcel reply = o3(7, n3());
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
