package cast.framework;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.cast.z_2;

import wrapper.ObjectWrapper;

/**
 * Server side of ISessionProxy. Bundle arguments are read through the helper, which handles a null
 * slot.
 */
public abstract class SessionProxyStub extends com.google.android.gms.internal.cast.a_2 implements SessionProxyApi {
    public SessionProxyStub() {
        super("com.google.android.gms.cast.framework.ISessionProxy");
    }

    @Override
    protected final boolean n3(int code, Parcel data, Parcel reply, int flags) {
        ObjectWrapper wrapper;
        switch (code) {
            case 1:
                wrapper = getWrapper();
                reply.writeNoException();
                z_2.c(reply, wrapper);
                return true;
            case 2:
                setStartOptions(z_2.b(data, Bundle.CREATOR));
                break;
            case 3:
                sendMessage(z_2.b(data, Bundle.CREATOR));
                break;
            case 4:
                setMute(z_2.e(data));
                break;
            case 5:
                long sessionTime = getSessionTime();
                reply.writeNoException();
                reply.writeLong(sessionTime);
                return true;
            case 6:
                // The result is ignored, and the constant sent is the same one the other stubs
                // send.
                getVersion();
                reply.writeNoException();
                reply.writeInt(12451009);
                return true;
            case 7:
                setResumeOptions(z_2.b(data, Bundle.CREATOR));
                break;
            case 8:
                setEndOptions(z_2.b(data, Bundle.CREATOR));
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
