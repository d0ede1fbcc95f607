package app.pdf;

import android.content.Context;

import app.export.SettingsStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Resolves environment labels shown in page headers.
public final class EnvironmentLabels {
    private final SettingsStore source;
    private String primaryLabel;
    private String secondaryLabel;
    private String tertiaryLabel;
    private String quaternaryLabel;

    /**
     * Every label starts as the placeholder, but the store values overwrite them straight away.
     */
    public EnvironmentLabels(Context context, String emptyPlaceholder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(emptyPlaceholder, "emptyPlaceholder");
        this.source = new SettingsStore(context);
        this.primaryLabel = emptyPlaceholder;
        this.secondaryLabel = emptyPlaceholder;
        this.tertiaryLabel = emptyPlaceholder;
        this.quaternaryLabel = emptyPlaceholder;
        // These values are passed to the blank checks below without a null check, so the store
        // must return non-null strings.
        this.primaryLabel = source.getCompanyName();
        this.secondaryLabel = source.getCompanyPhoneNumber();
        this.tertiaryLabel = source.getCompanyEmail();
        this.quaternaryLabel = source.getCompanyAddress();

        // The blank checks restore the placeholder, so headers never show empty labels.
        if (StringsKt.isBlank(this.primaryLabel)) {
            this.primaryLabel = emptyPlaceholder;
        }
        if (StringsKt.isBlank(this.secondaryLabel)) {
            this.secondaryLabel = emptyPlaceholder;
        }
        if (StringsKt.isBlank(this.tertiaryLabel)) {
            this.tertiaryLabel = emptyPlaceholder;
        }
        if (StringsKt.isBlank(this.quaternaryLabel)) {
            this.quaternaryLabel = emptyPlaceholder;
        }
    }

    // Returns the quaternary value.
    public final String getQuaternaryLabel() {
        return quaternaryLabel;
    }

    // Returns the secondary value.
    public final String getSecondaryLabel() {
        return secondaryLabel;
    }

    // Returns the primary value.
    public final String getPrimaryLabel() {
        return primaryLabel;
    }

    // Returns the tertiary value.
    public final String getTertiaryLabel() {
        return tertiaryLabel;
    }
}
