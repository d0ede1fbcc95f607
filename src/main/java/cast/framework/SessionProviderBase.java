/*
 * Base for session providers. Subclasses supply createSession and isSessionRecoverable, while the
 * base stores an application context and a non-empty category and exposes a Binder stub through
 * getBinder. Remote calls reach the inner ProviderStub, which forwards each query to the enclosing
 * provider and returns a created session as its IObjectWrapper.
 */
package cast.framework;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class SessionProviderBase {
    /**
     * One stub per provider, created with the instance, so getBinder always returns the same
     * object.
     */
    private final ProviderStub stub = new ProviderStub();
    private final Context appContext;
    private final String category;

    protected SessionProviderBase(Context context, String category) {
        // checkNotNull rejects a null context before getApplicationContext is called. Only the
        // application context is kept, not the caller's own context.
        this.appContext = com.google.android.gms.common.internal.Preconditions.checkNotNull(context).getApplicationContext();
        // checkNotEmpty rejects a null or empty category at construction time.
        this.category = com.google.android.gms.common.internal.Preconditions.checkNotEmpty(category);
    }

    public abstract Session createSession(String sessionId);

    public final String getCategory() {
        return this.category;
    }

    public final Context getContext() {
        return this.appContext;
    }

    public abstract boolean isSessionRecoverable();

    public final IBinder getBinder() {
        return this.stub;
    }

    final class ProviderStub extends SessionProviderStub {
        private ProviderStub() {
        }

        @Override
        public final IObjectWrapper getSession(String sessionId) {
            Session session = SessionProviderBase.this.createSession(sessionId);
            // A null session from the subclass is passed back as a null wrapper instead of
            // failing.
            if (session == null) {
                return null;
            }
            return session.zzaj();
        }

        @Override
        public final String getCategory() {
            return SessionProviderBase.this.getCategory();
        }

        @Override
        public final int getVersion() {
            // Returns the fixed constant without consulting the enclosing provider.
            return 12451009;
        }

        @Override
        public final boolean isSessionRecoverable() {
            return SessionProviderBase.this.isSessionRecoverable();
        }
    }
}
