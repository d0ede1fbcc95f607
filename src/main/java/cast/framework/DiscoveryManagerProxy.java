/*
 * Client side of the discovery manager interface. getWrapper sends transaction code 5 with an
 * empty argument parcel and turns the strong binder in the reply into an IObjectWrapper.
 */
package cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class DiscoveryManagerProxy extends com.google.android.gms.internal.cast.zzb implements DiscoveryManagerApi {
    DiscoveryManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.IDiscoveryManager");
    }

    @Override
    public final IObjectWrapper getWrapper() throws RemoteException {
        // No arguments are written. The reply parcel is recycled only after the binder has been
        // read from it.
        Parcel reply = zza(5, zza());
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
