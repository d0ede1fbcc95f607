/*
 * Checks three things about the cast framework's binder classes. It checks how the proxies write
 * their arguments into parcels, and how the session provider's binder answers each transaction
 * code. It also checks that a stub is found locally under its own descriptor. A recording binder
 * enforces the interface token and logs each code with the first two values read. Booleans arrive
 * as ints, and a Bundle arrives after a presence int. A helper sends the provider's token and a
 * string argument, then returns the reply, having checked it for a reported exception.
 */
package cast.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.framework.Session;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionBinderTest {
    /**
     * Interface token the provider's binder expects at the start of every parcel it is sent.
     */
    private static final String PROVIDER = "com.google.android.gms.cast.framework.ISessionProvider";

    /** Remote end that records each code with the first two values its caller wrote. */
    private static final class RecordingBinder extends Binder {
        final List<String> calls = new ArrayList<>();
        private final String descriptor;

        RecordingBinder(String descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Rejects a parcel whose interface token differs from this binder's descriptor.
            data.enforceInterface(descriptor);
            int first = data.readInt();
            // Only code 1 carries a Bundle after its first int, and its "id" is recorded; other
            // codes read a second int.
            Object second = code == 1 ? Bundle.CREATOR.createFromParcel(data).getString("id") : data.readInt();
            calls.add(code + ":" + first + "," + second);
            reply.writeNoException();
            return true;
        }
    }

    @Test
    public void proxiesSendEveryArgumentInOrder() throws RemoteException {
        RecordingBinder cast = new RecordingBinder("com.google.android.gms.cast.framework.ICastSession");
        CastSessionApi session = CastSessionApi.CastSessionStub.asInterface(cast);
        Bundle info = new Bundle();
        info.putString("id", "abc");
        session.disconnectFromDevice(true, 3);
        session.onConnected(info);
        RecordingBinder manager = new RecordingBinder("com.google.android.gms.cast.framework.ISessionManager");
        // Booleans go out as ints: disconnectFromDevice(true, 3) records "6:1,3" and
        // endCurrentSession(false, true) records "6:0,1".
        new SessionManagerProxy(manager).endCurrentSession(false, true);

        // "1:1,abc": the 1 written before the Bundle marks it as present, and "abc" is its "id".
        assertEquals(Arrays.asList("6:1,3", "1:1,abc"), cast.calls);
        assertEquals(Arrays.asList("6:0,1"), manager.calls);
    }

    @Test
    public void providerBinderDispatchesEachCode() throws RemoteException {
        IBinder binder = new SessionProviderBase(RuntimeEnvironment.getApplication(), "cat") {
            @Override
            public Session createSession(String sessionId) {
                return null;
            }

            @Override
            public boolean isSessionRecoverable() {
                return true;
            }
        }.getBinder();

        // Code 1 passes the session id to createSession, whose null session comes back as a null
        // binder.
        assertNull(call(binder, 1).readStrongBinder());
        // Code 2 replies with isSessionRecoverable as an int, here 1 for true.
        assertEquals(1, call(binder, 2).readInt());
        assertEquals("cat", call(binder, 3).readString());
        // Code 4 replies with a fixed int.
        assertEquals(12451009, call(binder, 4).readInt());
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(PROVIDER);
        // A code the binder doesn't handle makes transact return false.
        assertFalse(binder.transact(99, data, Parcel.obtain(), 0));
    }

    @Test
    public void stubIsFoundLocallyUnderItsDescriptor() {
        ReconnectionServiceApi.ReconnectionServiceStub stub = new ReconnectionServiceApi.ReconnectionServiceStub() {
            @Override
            public IBinder onBind(Intent intent) {
                return null;
            }

            @Override
            public void onDestroy() {
            }

            @Override
            public int onStartCommand(Intent intent, int flags, int startId) {
                return 0;
            }

            @Override
            public void onCreate() {
            }
        };

        // asInterface finds the stub locally under its descriptor and returns the same object
        // instead of a proxy.
        assertSame(stub, ReconnectionServiceApi.ReconnectionServiceStub.asInterface(stub));
    }

    private static Parcel call(IBinder binder, int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(PROVIDER);
        // The string is the single argument every code is sent; code 1 uses it as the session id.
        data.writeString("cat");
        binder.transact(code, data, reply, 0);
        // Throws if the remote end wrote an exception, so callers read only successful replies.
        reply.readException();
        return reply;
    }
}
