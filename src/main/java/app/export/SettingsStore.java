/*
 * Reads and writes company details, the language code and image file names in Android shared
 * preferences, opening the preference file again on every call. Getters turn a missing value into
 * an empty string, or into "en" for the language.
 */
package app.export;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Company details and language live in the default preferences. The logo and profile photo names
 * live in the separate "APP_LOGIN_INFO" file, opened with MODE_PRIVATE.
 */
public final class SettingsStore {
    /**
     * Key for the profile photo name in APP_LOGIN_INFO; within this class it is only read, by
     * getProfilePhotoName.
     */
    private static final String profilePhotoNameKey = "PROFILE_PHOTO_NAME";
    private final Context context;

    static {
        new Companion(null);
    }

    public SettingsStore(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * The "" default covers a missing key, and the null check adds a second guard in case
     * getString returns null. The other company getters follow the same pattern.
     */
    public final String getCompanyAddress() {
        String value = PreferenceManager.getDefaultSharedPreferences(this.context).getString("COMPANY_ADDRESS", "");
        return value == null ? "" : value;
    }

    public final String getCompanyEmail() {
        String value = PreferenceManager.getDefaultSharedPreferences(this.context).getString("COMPANY_EMAIL", "");
        return value == null ? "" : value;
    }

    public final String getCompanyLogoName() {
        String logoName = this.context.getSharedPreferences("APP_LOGIN_INFO", Context.MODE_PRIVATE).getString("COMPANY_LOGO_NAME", "");
        boolean hasLogoName = true;
        if (logoName == null || kotlin.text.StringsKt.isBlank(logoName)) {
            hasLogoName = false;
        }
        // Returns "" whenever the stored name is blank.
        return hasLogoName ? logoName : "";
    }

    public final String getCompanyName() {
        String value = PreferenceManager.getDefaultSharedPreferences(this.context).getString("COMPANY_NAME", "");
        return value == null ? "" : value;
    }

    public final String getCompanyPhoneNumber() {
        String value = PreferenceManager.getDefaultSharedPreferences(this.context).getString("COMPANY_PHONE_NUMBER", "");
        return value == null ? "" : value;
    }

    public final String getLanguage() {
        // Falls back to "en" when no language is stored. Use hasLanguage() to tell an explicitly
        // stored "en" apart from no value, since it reads with a null default.
        String value = PreferenceManager.getDefaultSharedPreferences(this.context).getString("language", "en");
        return value == null ? "en" : value;
    }

    public final String getProfilePhotoName() {
        // Returns the stored value as is, or "" when the key is absent, without the blank check
        // used for the logo name.
        return this.context.getSharedPreferences("APP_LOGIN_INFO", Context.MODE_PRIVATE).getString(profilePhotoNameKey, "");
    }

    public final boolean hasLanguage() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("language", null) != null;
    }

    public final void setCompanyLogoName(String companyLogoFileName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(companyLogoFileName, "companyLogoFileName");
        SharedPreferences.Editor edit = this.context.getSharedPreferences("APP_LOGIN_INFO", Context.MODE_PRIVATE).edit();
        edit.putString("COMPANY_LOGO_NAME", companyLogoFileName);
        // apply() writes to disk asynchronously and returns at once, but later reads in this
        // process see the new value immediately.
        edit.apply();
    }

    public final void setLanguage(String languageCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        edit.putString("language", languageCode);
        // commit() writes synchronously and blocks until the file is stored, unlike the apply()
        // used for the logo name.
        edit.commit();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
