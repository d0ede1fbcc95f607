/*
 * Maps a leak.LeakType to a localized label using the Context's string resources. It returns an
 * empty string when there is no Context, and the placeholder for a null or unmapped type.
 */
package app.labels;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ca.zennera.smartassistant.leakDetector.R;

public final class LeakTypeLabelFormatter {

    private final Context context;
    private final String placeholder;

    public LeakTypeLabelFormatter(Context context, String emptyPlaceholder) {
        Intrinsics.checkNotNullParameter(emptyPlaceholder, "emptyPlaceholder");
        this.context = context;
        this.placeholder = emptyPlaceholder;
    }

    public String getLeakTypeLabel(leak.LeakType leakType) {
        if (context == null) return "";
        if (leakType == null) return placeholder;
        switch (leakType) {
            case HOLE:
                return context.getString(R.string.hole);
            case GAP:
                return context.getString(R.string.gap);
            case FRACTURE:
                return context.getString(R.string.fracture);
            case CRUSHED:
                return context.getString(R.string.crushed);
            // OTHER reads the generic other resource, the same one used by the cause, location,
            // measurement, material and surface formatters, so editing that string changes all of
            // these labels.
            case OTHER:
                return context.getString(R.string.other);
            default:
                return placeholder;
        }
    }
}
