package cast.framework;

import android.os.Parcel;

import com.google.android.gms.internal.cast.z_2;

import wrapper.ObjectWrapper;

/**
 * Server side of ISessionManagerListener. Each code reads the wrapper binder first and then at
 * most one extra value.
 */
public abstract class SessionManagerListenerStub extends com.google.android.gms.internal.cast.a_2 implements SessionManagerListenerApi {
    public SessionManagerListenerStub() {
        super("com.google.android.gms.cast.framework.ISessionManagerListener");
    }

    @Override
    protected final boolean n3(int code, Parcel data, Parcel reply, int flags) {
        ObjectWrapper listenerWrapper;
        switch (code) {
            case 1:
                listenerWrapper = getListenerWrapper();
                reply.writeNoException();
                z_2.c(reply, listenerWrapper);
                return true;
            case 2:
                onSessionResuming(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                break;
            case 3:
                onSessionResumeFailed(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString());
                break;
            case 4:
                onSessionStarted(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readInt());
                break;
            case 5:
                onSessionEnded(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                break;
            case 6:
                onSessionResumed(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readInt());
                break;
            case 7:
                onSessionSuspended(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString());
                break;
            case 8:
                // The flag is read as a boolean and passed on as suspended.
                onSessionRecovered(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), z_2.e(data));
                break;
            case 9:
                onSessionStarting(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readInt());
                break;
            case 10:
                onSessionStartFailed(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readInt());
                break;
            case 11:
                // The listener's own version is ignored, and the fixed constant is replied
                // instead.
                getVersion();
                reply.writeNoException();
                reply.writeInt(12451009);
                return true;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
