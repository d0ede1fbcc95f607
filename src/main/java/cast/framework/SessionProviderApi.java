package cast.framework;

import android.os.IInterface;

import wrapper.ObjectWrapper;

/**
 * Binder interface served by SessionProviderStub. getSession may return null.
 */
public interface SessionProviderApi extends IInterface {
    ObjectWrapper getSession(String category);

    String getProviderName();

    int getVersion();

    boolean isEnabled();
}
