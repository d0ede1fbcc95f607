package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The first-run steps kept on the device, in the "APP_LOGIN_INFO" preferences: whether the privacy
 * policy was accepted, and whether the user registered, with what the registration asked for.
 */
public final class FirstRunStore {
    private final SharedPreferences preferences;

    public FirstRunStore(Context context) {
        // Both flags read false when the file or key is absent, as on first run.
        this.preferences = context.getSharedPreferences("APP_LOGIN_INFO", Context.MODE_PRIVATE);
    }

    public boolean hasAcceptedPrivacy() {
        return preferences.getBoolean("PRIVACY_ACCEPTED", false);
    }

    /**
     * Marks the privacy policy accepted.
     */
    public void acceptPrivacy() {
        // apply writes to disk in the background, but the value reads back at once.
        preferences.edit().putBoolean("PRIVACY_ACCEPTED", true).apply();
    }

    public boolean isRegistered() {
        return preferences.getBoolean("REGISTERED", false);
    }

    public void register(String name, String email) {
        // One edit, so the name, email and flag are committed together.
        preferences.edit()
                .putString("USER_NAME", name)
                .putString("USER_EMAIL", email)
                .putBoolean("REGISTERED", true)
                .apply();
    }
}
