/*
 * Turns a leak.LeakCause into display text read from the app's string resources through the
 * supplied Context. The Context check runs before the null-cause check. A formatter built without
 * a Context therefore returns an empty string for every input, while one with a Context returns
 * the placeholder for a null or unmapped cause.
 */
package app.labels;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ca.zennera.smartassistant.leakDetector.R;

public final class CauseLabelFormatter {

    /**
     * May be null, in which case no resource lookup ever happens.
     */
    private final Context context;
    private final String placeholder;

    public CauseLabelFormatter(Context context, String emptyPlaceholder) {
        Intrinsics.checkNotNullParameter(emptyPlaceholder, "emptyPlaceholder");
        this.context = context;
        this.placeholder = emptyPlaceholder;
    }

    public String getCauseLabel(leak.LeakCause cause) {
        if (context == null) return "";
        if (cause == null) return placeholder;
        switch (cause) {
            case CONSTRUCTION:
                return context.getString(R.string.construction);
            case CORROSION:
                return context.getString(R.string.corrosion);
            case TRAFFIC_LOAD:
                return context.getString(R.string.traffic_load);
            case TREE_ROOT:
                return context.getString(R.string.tree_root);
            case WATER_PRESSURE:
                return context.getString(R.string.water_pressure);
            case OTHER:
                return context.getString(R.string.other);
            default:
                return placeholder;
        }
    }
}
