/*
 * Generic callback set for session lifecycle events, typed on a Session subclass so handlers
 * receive the concrete session. Several events also carry an int, String or boolean.
 */
package cast.framework;

import com.google.android.gms.cast.framework.Session;

public interface SessionListener<T extends Session> {
    void onSessionStarting(T session, int nullableInt);

    void onSessionStarted(T session);

    void onSessionStartFailed(T session, int nullableInt);

    void onSessionResumeFailed(T session, String nullableString);

    void onSessionEnding(T session, int nullableInt);

    void onSessionEnded(T session);

    void onSessionSuspended(T session, String nullableString);

    void onSessionResumed(T session, boolean wasLaunched);

    void onSessionRecovered(T session, int transferType);
}
