/*
 * Binder-facing provider interface that creates a session wrapper by id and reports its category,
 * version and whether sessions can be recovered.
 */
package cast.framework;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface SessionProviderApi extends IInterface {
    IObjectWrapper getSession(String sessionId);

    String getCategory();

    int getVersion();

    boolean isSessionRecoverable();
}
