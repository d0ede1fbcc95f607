package cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

/**
 * Binder interface for the session manager. Sessions and the manager itself come back wrapped as
 * ObjectWrapper.
 */
public interface SessionManagerApi extends IInterface {
    ObjectWrapper getCurrentSession();

    void setSessionOptions(boolean remove, boolean v3Only) throws RemoteException;

    void addListener(SessionManagerListenerApi listener) throws RemoteException;

    ObjectWrapper getWrapper();
}
