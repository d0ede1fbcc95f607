/*
 * Decodes incoming ISessionProvider transactions and answers them from the SessionProviderApi
 * methods that subclasses implement. Every handled code writes a no-exception marker followed by
 * one result value, and the method returns true. Any other code returns false and leaves the reply
 * untouched.
 */
package cast.framework;

import android.os.Parcel;

import com.google.android.gms.internal.cast.zzd;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Server side of ISessionProvider. Codes: 1 getSession, 2 isSessionRecoverable, 3 category, 4 version.
 */
public abstract class SessionProviderStub extends com.google.android.gms.internal.cast.zza implements SessionProviderApi {
    public SessionProviderStub() {
        super("com.google.android.gms.cast.framework.ISessionProvider");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        boolean recoverable;
        IObjectWrapper session;
        String category;
        // The nested branches test code 1, then anything but 2 (that is 3, 4 or unknown), and
        // handle code 2 in the final else.
        if (code == 1) {
            // The session id is the only argument read from the data parcel for any code.
            session = getSession(data.readString());
            reply.writeNoException();
            zzd.zza(reply, session);
        } else if (code != 2) {
            if (code == 3) {
                category = getCategory();
                reply.writeNoException();
                reply.writeString(category);
            } else if (code != 4) {
                return false;
            } else {
                // getVersion is called, but 12451009 is written whatever it returns.
                getVersion();
                reply.writeNoException();
                reply.writeInt(12451009);
            }
        } else {
            recoverable = isSessionRecoverable();
            reply.writeNoException();
            // The boolean is written with zzd.writeBoolean, the same helper CastSessionProxy uses
            // for its flags.
            zzd.writeBoolean(reply, recoverable);
        }
        return true;
    }
}
