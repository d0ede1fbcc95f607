package cast.framework;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Binder interface for a session proxy. The codes are listed in SessionProxyStub.
 */
public interface SessionProxyApi extends IInterface {
    void setMute(boolean muted);

    IObjectWrapper getWrapper();

    void setStartOptions(Bundle options);

    void setEndOptions(Bundle options);

    int getVersion();

    long getSessionTime();

    void setResumeOptions(Bundle options);

    void sendMessage(Bundle messageInfo);
}
