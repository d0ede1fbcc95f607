package cast.framework;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.cast.zzd;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Server side of ISessionProxy. Bundle arguments are read through the helper, which handles a null
 * slot.
 */
public abstract class SessionProxyStub extends com.google.android.gms.internal.cast.zza implements SessionProxyApi {
    public SessionProxyStub() {
        super("com.google.android.gms.cast.framework.ISessionProxy");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        IObjectWrapper wrapper;
        switch (code) {
            case 1:
                wrapper = getWrapper();
                reply.writeNoException();
                zzd.zza(reply, wrapper);
                return true;
            case 2:
                setStartOptions(zzd.zza(data, Bundle.CREATOR));
                break;
            case 3:
                sendMessage(zzd.zza(data, Bundle.CREATOR));
                break;
            case 4:
                setMute(zzd.zza(data));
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
                setResumeOptions(zzd.zza(data, Bundle.CREATOR));
                break;
            case 8:
                setEndOptions(zzd.zza(data, Bundle.CREATOR));
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
