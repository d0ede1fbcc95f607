package cast.framework;

import com.google.android.gms.cast.framework.Session;

/**
 * Typed session callbacks. Each gets the session and, for most events, an int or string detail.
 */
public interface SessionListener<T extends Session> {
    void onSessionStarting(T sessionBridge, int nullableInt);

    void onSessionStarted(T sessionBridge);

    void onSessionStartFailed(T sessionBridge, int nullableInt);

    void onSessionResumeFailed(T sessionBridge, String nullableString);

    void onSessionEnding(T sessionBridge, int nullableInt);

    void onSessionEnded(T sessionBridge);

    void onSessionSuspended(T sessionBridge, String nullableString);

    void onSessionResumed(T sessionBridge, boolean wasLaunched);

    void onSessionRecovered(T sessionBridge, int transferType);
}
