/*
 * Maps a leak.LeakSeverity of LOW, MEDIUM or HIGH to its localized label through the Context's
 * string resources. A null Context gives an empty string, and a null or any other severity gives
 * the placeholder.
 */
package app.labels;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ca.zennera.smartassistant.leakDetector.R;

public final class SeverityLabelFormatter {

    private final Context context;
    private final String placeholder;

    public SeverityLabelFormatter(Context context, String emptyPlaceholder) {
        Intrinsics.checkNotNullParameter(emptyPlaceholder, "emptyPlaceholder");
        this.context = context;
        this.placeholder = emptyPlaceholder;
    }

    public String getSeverityLabel(leak.LeakSeverity severity) {
        if (context == null) return "";
        if (severity == null) return placeholder;
        // Unlike the other formatters shown, this switch has no OTHER case, so any further
        // constant shows the placeholder.
        switch (severity) {
            case LOW:
                return context.getString(R.string.low);
            case MEDIUM:
                return context.getString(R.string.medium);
            case HIGH:
                return context.getString(R.string.high);
            default:
                return placeholder;
        }
    }
}
