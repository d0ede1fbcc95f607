package cast.framework;

import android.os.Parcel;

import com.google.android.gms.internal.cast.zzd;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Server side of ISessionProvider. Codes: 1 getSession, 2 isEnabled, 3 name, 4 version.
 */
public abstract class SessionProviderStub extends com.google.android.gms.internal.cast.zza implements SessionProviderApi {
    public SessionProviderStub() {
        super("com.google.android.gms.cast.framework.ISessionProvider");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        boolean isEnabled;
        IObjectWrapper session;
        String providerName;
        if (code == 1) {
            session = getSession(data.readString());
            reply.writeNoException();
            zzd.zza(reply, session);
        } else if (code != 2) {
            if (code == 3) {
                providerName = getProviderName();
                reply.writeNoException();
                reply.writeString(providerName);
            } else if (code != 4) {
                return false;
            } else {
                // The call result is ignored, and the fixed constant is always written in its
                // place.
                getVersion();
                reply.writeNoException();
                reply.writeInt(12451009);
            }
        } else {
            isEnabled = isEnabled();
            reply.writeNoException();
            zzd.writeBoolean(reply, isEnabled);
        }
        return true;
    }
}
