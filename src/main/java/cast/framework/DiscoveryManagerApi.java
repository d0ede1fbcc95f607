package cast.framework;

import android.os.IInterface;

import wrapper.ObjectWrapper;

/**
 * Binder interface for discovery. Its only call returns the remote object as an ObjectWrapper.
 */
public interface DiscoveryManagerApi extends IInterface {
    ObjectWrapper getWrapper();
}
