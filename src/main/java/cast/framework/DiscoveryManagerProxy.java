package cast.framework;

import android.os.IBinder;
import android.os.Parcel;

import wrapper.ObjectWrapper;

/**
 * Client side of IDiscoveryManager.
 */
public final class DiscoveryManagerProxy extends com.google.android.gms.internal.cast.t_2 implements DiscoveryManagerApi {
    DiscoveryManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.IDiscoveryManager");
    }

    @Override
    public final ObjectWrapper getWrapper() {
        // Transaction 5 has no arguments. The reply is recycled only after the binder has been
        // read from it.
        Parcel reply = o3(5, n3());
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
