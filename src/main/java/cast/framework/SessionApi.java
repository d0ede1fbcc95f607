/*
 * Binder interface for querying a session's state (connected, resuming, its IObjectWrapper) and
 * for reporting start, resume and end failures to it as int error codes. SessionStub.asInterface
 * uses the in-process implementation registered for the ISession descriptor when there is one.
 * Otherwise it falls back to a SessionProxy.
 */
package cast.framework;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface SessionApi extends IInterface {
    boolean isConnected() throws RemoteException;

    void notifyFailedToStartSession(int error) throws RemoteException;

    boolean isResuming() throws RemoteException;

    IObjectWrapper getWrapper() throws RemoteException;

    void notifyFailedToResumeSession(int error) throws RemoteException;

    void notifySessionEnded(int error) throws RemoteException;

    public static abstract class SessionStub extends com.google.android.gms.internal.cast.zza implements SessionApi {
        public static SessionApi asInterface(IBinder binder) {
            // Returns null for a null binder, so callers must handle that case.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.ISession");
            if (localInterface instanceof SessionApi) {
                return (SessionApi) localInterface;
            }
            return new SessionProxy(binder);
        }

        protected SessionStub() {
            super("com.google.android.gms.cast.framework.ISession");
        }
    }
}
