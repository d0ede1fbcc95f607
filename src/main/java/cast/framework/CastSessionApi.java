/*
 * Declares six session callbacks carried over Android Binder, each able to throw RemoteException,
 * plus a nested stub whose asInterface turns an IBinder into a CastSessionApi. Callers get the
 * object through asInterface and then invoke the callbacks. Whether a call runs in-process or
 * crosses to another process depends on what the binder returns for the ICastSession descriptor.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

public interface CastSessionApi extends IInterface {
    void onApplicationConnectionFailure(int statusCode) throws RemoteException;

    void disconnectFromDevice(boolean stopCasting, int statusCode) throws RemoteException;

    void onConnected(Bundle connectionHint) throws RemoteException;

    void onConnectionSuspended(int cause) throws RemoteException;

    void onConnectionFailed(ConnectionResult result) throws RemoteException;

    void onApplicationConnectionSuccess(ApplicationMetadata applicationMetadata, String applicationStatus, String sessionId,
            boolean wasLaunched) throws RemoteException;

    public static abstract class CastSessionStub extends com.google.android.gms.internal.cast.zza implements CastSessionApi {
        public static CastSessionApi asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy, so callers must check the result.
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns the in-process implementation when one is registered
            // under this descriptor, so same-process calls skip parceling.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.ICastSession");
            if (localInterface instanceof CastSessionApi) {
                return (CastSessionApi) localInterface;
            }
            // Any other binder is treated as remote and wrapped in a CastSessionProxy.
            return new CastSessionProxy(binder);
        }

        protected CastSessionStub() {
            // This is the same descriptor string that asInterface queries.
            super("com.google.android.gms.cast.framework.ICastSession");
        }
    }
}
