package cast.framework;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

/**
 * Binder interface for a cast session. The proxy sends each method as a numbered transaction under
 * the descriptor "com.google.android.gms.cast.framework.ICastSession".
 */
public interface CastSessionApi extends IInterface {
    void setVolume(int volume) throws RemoteException;

    void setMuted(boolean muted, int nullableInt) throws RemoteException;

    void sendSessionInfo(Bundle sessionData) throws RemoteException;

    void setSessionState(int state) throws RemoteException;

    void setCallback(ConnectionResult callback) throws RemoteException;

    void notifyDeviceConnected(ApplicationMetadata device, String launchLoadMediaRequest, String volumeChangedPayload,
            boolean setMediaRouteVolume) throws RemoteException;

    public static abstract class CastSessionStub extends com.google.android.gms.internal.cast.zza implements CastSessionApi {
        /**
         * Returns null for a null binder, the local object when the binder lives in this process,
         * and a CastSessionProxy otherwise.
         */
        public static CastSessionApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // This descriptor must match the string the proxy passes to its superclass, or a
            // same-process binder is never recognised as local.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.ICastSession");
            if (localInterface instanceof CastSessionApi) {
                return (CastSessionApi) localInterface;
            }
            return new CastSessionProxy(binder);
        }

        protected CastSessionStub() {
            super("com.google.android.gms.cast.framework.ICastSession");
        }
    }
}
