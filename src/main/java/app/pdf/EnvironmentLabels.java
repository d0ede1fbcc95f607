/*
 * Reads the company name, phone number, email and address from SettingsStore once, at
 * construction, and keeps them for the page header. The values are fixed after that, so a new
 * instance is needed to see later changes to the stored settings.
 */
package app.pdf;

import android.content.Context;

import app.export.SettingsStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Resolves the company details shown in page headers: name, phone number, email and address.
public final class EnvironmentLabels {
    private final SettingsStore settingsStore;
    private String companyName;
    private String companyPhoneNumber;
    private String companyEmail;
    private String companyAddress;

    /**
     * A fresh SettingsStore is created per instance. The placeholder assignments are overwritten
     * by the stored values straight after, and the blank checks below are what put the placeholder
     * back; for example, an email saved as "   " counts as blank and is replaced.
     */
    public EnvironmentLabels(Context context, String emptyPlaceholder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(emptyPlaceholder, "emptyPlaceholder");
        this.settingsStore = new SettingsStore(context);
        this.companyName = emptyPlaceholder;
        this.companyPhoneNumber = emptyPlaceholder;
        this.companyEmail = emptyPlaceholder;
        this.companyAddress = emptyPlaceholder;
        this.companyName = settingsStore.getCompanyName();
        this.companyPhoneNumber = settingsStore.getCompanyPhoneNumber();
        this.companyEmail = settingsStore.getCompanyEmail();
        this.companyAddress = settingsStore.getCompanyAddress();

        if (StringsKt.isBlank(this.companyName)) {
            this.companyName = emptyPlaceholder;
        }
        if (StringsKt.isBlank(this.companyPhoneNumber)) {
            this.companyPhoneNumber = emptyPlaceholder;
        }
        if (StringsKt.isBlank(this.companyEmail)) {
            this.companyEmail = emptyPlaceholder;
        }
        if (StringsKt.isBlank(this.companyAddress)) {
            this.companyAddress = emptyPlaceholder;
        }
    }

    // Returns the company address.
    public final String getCompanyAddress() {
        return companyAddress;
    }

    // Returns the phone number.
    public final String getCompanyPhoneNumber() {
        return companyPhoneNumber;
    }

    // Returns the company name.
    public final String getCompanyName() {
        return companyName;
    }

    // Returns the company email.
    public final String getCompanyEmail() {
        return companyEmail;
    }
}
