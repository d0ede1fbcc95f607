/*
 * Binder interface for fetching the current session and this manager as IObjectWrappers, ending
 * the current session with two flags, and registering a SessionManagerListenerApi.
 */
package cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface SessionManagerApi extends IInterface {
    IObjectWrapper getCurrentSession() throws RemoteException;

    void endCurrentSession(boolean remove, boolean stopCasting) throws RemoteException;

    void addListener(SessionManagerListenerApi listener) throws RemoteException;

    IObjectWrapper getWrapper() throws RemoteException;
}
