/*
 * Receives session manager events across Binder. Each lifecycle callback takes the session as an
 * IObjectWrapper and, for most events, an error code, reason, session id or flag.
 * getListenerWrapper and getVersion answer queries from the remote side, and
 * SessionManagerListenerStub dispatches incoming transactions onto these methods.
 */
package cast.framework;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface SessionManagerListenerApi extends IInterface {
    void onSessionResumeFailed(IObjectWrapper session, int error);

    void onSessionSuspended(IObjectWrapper session, int reason);

    void onSessionStarting(IObjectWrapper session);

    IObjectWrapper getListenerWrapper();

    void onSessionStarted(IObjectWrapper session, String sessionId);

    int getVersion();

    void onSessionResuming(IObjectWrapper session, String sessionId);

    void onSessionEnding(IObjectWrapper session);

    void onSessionResumed(IObjectWrapper session, boolean wasSuspended);

    void onSessionStartFailed(IObjectWrapper session, int error);

    void onSessionEnded(IObjectWrapper session, int error);
}
