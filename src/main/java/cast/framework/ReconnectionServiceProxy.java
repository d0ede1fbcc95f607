package cast.framework;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.z_2;

/**
 * Client side of IReconnectionService. The codes are onStartCommand 2, onBind 3, stop 4 and start
 * 1.
 */
public final class ReconnectionServiceProxy extends com.google.android.gms.internal.cast.t_2 implements ReconnectionServiceApi {
    ReconnectionServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.IReconnectionService");
    }

    @Override
    public final IBinder onBind(Intent intent) {
        Parcel data = n3();
        z_2.d(data, intent);
        // The reply must be read before it is recycled, because a recycled parcel may be reused.
        Parcel reply = o3(3, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        reply.recycle();
        return readStrongBinder;
    }

    @Override
    public final void stopReconnection() throws RemoteException {
        p3(4, n3());
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Parcel data = n3();
        // Intent, flags and startId are written in this order. The returned int is the remote
        // service's start mode.
        z_2.d(data, intent);
        data.writeInt(flags);
        data.writeInt(startId);
        Parcel reply = o3(2, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final void startReconnection() throws RemoteException {
        p3(1, n3());
    }
}
