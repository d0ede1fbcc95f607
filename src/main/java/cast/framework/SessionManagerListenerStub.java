/*
 * Server side of the session manager listener: dispatchTransaction decodes an incoming code and
 * its parcel, then calls the matching SessionManagerListenerApi method on the subclass. Codes 2
 * through 10 each read a session binder, and for most of them one more field, then reply with only
 * a no-exception marker. Codes 1 and 11 also write a result. Unknown codes return false and leave
 * the reply untouched.
 */
package cast.framework;

import android.os.Parcel;

import com.google.android.gms.internal.cast.zzd;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class SessionManagerListenerStub extends com.google.android.gms.internal.cast.zza implements SessionManagerListenerApi {
    public SessionManagerListenerStub() {
        super("com.google.android.gms.cast.framework.ISessionManagerListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        IObjectWrapper listenerWrapper;
        switch (code) {
            case 1:
                // Code 1 returns early after writing the wrapper, so it skips the shared
                // writeNoException at the end of the method.
                listenerWrapper = getListenerWrapper();
                reply.writeNoException();
                zzd.zza(reply, listenerWrapper);
                return true;
            case 2:
                onSessionStarting(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                break;
            case 3:
                // Java evaluates arguments left to right, so the binder is always read before the
                // string; swapping the reads would misparse the parcel.
                onSessionStarted(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString());
                break;
            case 4:
                onSessionStartFailed(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readInt());
                break;
            case 5:
                onSessionEnding(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                break;
            case 6:
                onSessionEnded(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readInt());
                break;
            case 7:
                onSessionResuming(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString());
                break;
            case 8:
                // The flag is read as a boolean and passed on as wasSuspended.
                onSessionResumed(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), zzd.zza(data));
                break;
            case 9:
                onSessionResumeFailed(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readInt());
                break;
            case 10:
                onSessionSuspended(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readInt());
                break;
            case 11:
                // getVersion is invoked, but the reply always carries the literal 12451009.
                getVersion();
                reply.writeNoException();
                reply.writeInt(12451009);
                return true;
            default:
                // Returning false without touching the reply marks the code as not handled here.
                return false;
        }
        // Reached only by the void callbacks (codes 2 to 10), which need no payload beyond the
        // no-exception marker.
        reply.writeNoException();
        return true;
    }
}
