package cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.z_2;

import wrapper.ObjectWrapper;

/**
 * Client side of ISession. The codes are 1 wrapper, 5 connected, 9 resumed, 12 volume, 13 state
 * and 15 route.
 */
public final class SessionProxy extends com.google.android.gms.internal.cast.t_2 implements SessionApi {
    SessionProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.ISession");
    }

    @Override
    public final boolean isConnected() {
        // The boolean comes from the reply, which is recycled only after it has been read.
        Parcel reply = o3(5, n3());
        boolean result = z_2.e(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setVolumeLevel(int volumeLevel) throws RemoteException {
        Parcel data = n3();
        data.writeInt(volumeLevel);
        p3(12, data);
    }

    @Override
    public final boolean isResumed() {
        Parcel reply = o3(9, n3());
        boolean result = z_2.e(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper getWrapper() {
        Parcel reply = o3(1, n3());
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final void setRouteId(int routeId) throws RemoteException {
        Parcel data = n3();
        data.writeInt(routeId);
        p3(15, data);
    }

    @Override
    public final void setActiveState(int state) throws RemoteException {
        Parcel data = n3();
        data.writeInt(state);
        p3(13, data);
    }
}
