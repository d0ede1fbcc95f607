/*
 * Mirrors the Android Service lifecycle calls (create, start command, bind, destroy) as a Binder
 * interface whose methods may throw RemoteException. The nested stub's asInterface returns the
 * local implementation when the binder has one for the IReconnectionService descriptor. Otherwise
 * it wraps the binder in a ReconnectionServiceProxy.
 */
package cast.framework;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ReconnectionServiceApi extends IInterface {
    IBinder onBind(Intent intent) throws RemoteException;

    void onDestroy() throws RemoteException;

    int onStartCommand(Intent intent, int flags, int startId) throws RemoteException;

    void onCreate() throws RemoteException;

    public static abstract class ReconnectionServiceStub extends com.google.android.gms.internal.cast.zza implements ReconnectionServiceApi {
        public static ReconnectionServiceApi asInterface(IBinder binder) {
            // A null binder yields null instead of a proxy.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.IReconnectionService");
            if (localInterface instanceof ReconnectionServiceApi) {
                return (ReconnectionServiceApi) localInterface;
            }
            return new ReconnectionServiceProxy(binder);
        }

        protected ReconnectionServiceStub() {
            super("com.google.android.gms.cast.framework.IReconnectionService");
        }
    }
}
