package cast.framework;

import android.os.IInterface;

import wrapper.ObjectWrapper;

/**
 * Binder interface for session-manager events, dispatched by SessionManagerListenerStub.
 */
public interface SessionManagerListenerApi extends IInterface {
    void onSessionStarting(ObjectWrapper sessionBridge, int nullableInt);

    void onSessionStartFailed(ObjectWrapper sessionBridge, int nullableInt);

    void onSessionResuming(ObjectWrapper sessionBridge);

    ObjectWrapper getListenerWrapper();

    void onSessionResumeFailed(ObjectWrapper sessionBridge, String nullableString);

    int getVersion();

    void onSessionSuspended(ObjectWrapper sessionBridge, String nullableString);

    void onSessionEnded(ObjectWrapper sessionBridge);

    void onSessionRecovered(ObjectWrapper sessionBridge, boolean suspended);

    void onSessionStarted(ObjectWrapper sessionBridge, int nullableInt);

    void onSessionResumed(ObjectWrapper sessionBridge, int nullableInt);
}
