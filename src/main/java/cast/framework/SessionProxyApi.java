package cast.framework;

import android.os.Bundle;
import android.os.IInterface;

import wrapper.ObjectWrapper;

/**
 * Binder interface for a session proxy. The codes are listed in SessionProxyStub.
 */
public interface SessionProxyApi extends IInterface {
    void setMute(boolean muted);

    ObjectWrapper getWrapper();

    void setStartOptions(Bundle options);

    void setEndOptions(Bundle options);

    int getVersion();

    long getSessionTime();

    void setResumeOptions(Bundle options);

    void sendMessage(Bundle messageInfo);
}
