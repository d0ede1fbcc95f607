package cast.framework;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Binder interface for session-manager events, dispatched by SessionManagerListenerStub.
 */
public interface SessionManagerListenerApi extends IInterface {
    void onSessionStarting(IObjectWrapper sessionBridge, int nullableInt);

    void onSessionStartFailed(IObjectWrapper sessionBridge, int nullableInt);

    void onSessionResuming(IObjectWrapper sessionBridge);

    IObjectWrapper getListenerWrapper();

    void onSessionResumeFailed(IObjectWrapper sessionBridge, String nullableString);

    int getVersion();

    void onSessionSuspended(IObjectWrapper sessionBridge, String nullableString);

    void onSessionEnded(IObjectWrapper sessionBridge);

    void onSessionRecovered(IObjectWrapper sessionBridge, boolean suspended);

    void onSessionStarted(IObjectWrapper sessionBridge, int nullableInt);

    void onSessionResumed(IObjectWrapper sessionBridge, int nullableInt);
}
