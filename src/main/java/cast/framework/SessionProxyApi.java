/*
 * Binder interface for driving a session: start, resume and end it, signal starting and resuming
 * with route extras, and query its wrapper, version and remaining time.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface SessionProxyApi extends IInterface {
    void end(boolean stopCasting);

    IObjectWrapper getWrapper();

    void start(Bundle routeInfoExtra);

    void onResuming(Bundle routeInfoExtra);

    int getVersion();

    long getSessionRemainingTimeMs();

    void onStarting(Bundle routeInfoExtra);

    void resume(Bundle routeInfoExtra);
}
