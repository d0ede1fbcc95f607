/*
 * Server side of ISessionProxy: dispatchTransaction reads an incoming code, decodes any Bundle or
 * boolean argument and calls the matching SessionProxyApi method. Codes 1, 5 and 6 write a result
 * and return at once. The void commands fall through to one shared no-exception reply, and unknown
 * codes return false.
 */
package cast.framework;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.cast.zzd;

import com.google.android.gms.dynamic.IObjectWrapper;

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
                // Codes 2, 3, 7 and 8 each read exactly one Bundle through Bundle.CREATOR.
                start(zzd.zza(data, Bundle.CREATOR));
                break;
            case 3:
                resume(zzd.zza(data, Bundle.CREATOR));
                break;
            case 4:
                // end reads its stopCasting flag as a boolean with the same zzd.zza helper that
                // SessionProxy uses for reply booleans.
                end(zzd.zza(data));
                break;
            case 5:
                // The remaining time goes back as a long, so a reader that expects an int would
                // misparse the reply.
                long remainingTimeMs = getSessionRemainingTimeMs();
                reply.writeNoException();
                reply.writeLong(remainingTimeMs);
                return true;
            case 6:
                // getVersion is called, yet the reply carries 12451009 regardless of what it
                // returns.
                getVersion();
                reply.writeNoException();
                reply.writeInt(12451009);
                return true;
            case 7:
                onStarting(zzd.zza(data, Bundle.CREATOR));
                break;
            case 8:
                onResuming(zzd.zza(data, Bundle.CREATOR));
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
