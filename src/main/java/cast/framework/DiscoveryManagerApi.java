/*
 * Declares a single Binder-backed call that returns an IObjectWrapper and may throw
 * RemoteException.
 */
package cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface DiscoveryManagerApi extends IInterface {
    IObjectWrapper getWrapper() throws RemoteException;
}
