package app.labels;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ca.zennera.smartassistant.leakDetector.R;

/**
 * Maps each leak.LeakCause to its localized display label, with a caller-chosen placeholder for a
 * missing or unlisted cause.
 */
public final class CauseLabelFormatter {

    private final Context context;
    private final String placeholder;

    public CauseLabelFormatter(Context context, String emptyPlaceholder) {
        // The placeholder must be non-null and fails here at construction time, but context may be
        // null and is only checked per call.
        Intrinsics.checkNotNullParameter(emptyPlaceholder, "emptyPlaceholder");
        this.context = context;
        this.placeholder = emptyPlaceholder;
    }

    public String getCauseLabel(leak.LeakCause cause) {
        // A null context yields an empty string rather than the placeholder, so callers can tell
        // "no context" apart from "no value".
        if (context == null) return "";
        if (cause == null) return placeholder;
        switch (cause) {
            case CONSTRUCTION:
                // Each case asserts the resource lookup returned non-null, so a null from
                // getString throws instead of reaching the caller.
                String construction = context.getString(R.string.construction);
                Intrinsics.checkNotNullExpressionValue(construction, "context.getString(R.string.construction)");
                return construction;
            case CORROSION:
                String corrosion = context.getString(R.string.corrosion);
                Intrinsics.checkNotNullExpressionValue(corrosion, "context.getString(R.string.corrosion)");
                return corrosion;
            case TRAFFIC_LOAD:
                String trafficLoad = context.getString(R.string.traffic_load);
                Intrinsics.checkNotNullExpressionValue(trafficLoad, "context.getString(R.string.traffic_load)");
                return trafficLoad;
            case TREE_ROOT:
                String treeRoot = context.getString(R.string.tree_root);
                Intrinsics.checkNotNullExpressionValue(treeRoot, "context.getString(R.string.tree_root)");
                return treeRoot;
            case WATER_PRESSURE:
                String waterPressure = context.getString(R.string.water_pressure);
                Intrinsics.checkNotNullExpressionValue(waterPressure, "context.getString(R.string.water_pressure)");
                return waterPressure;
            case OTHER:
                String other = context.getString(R.string.other);
                Intrinsics.checkNotNullExpressionValue(other, "context.getString(R.string.other)");
                return other;
            // Covers constants added to the enum later, which fall back to the placeholder until a
            // case is written for them.
            default:
                return placeholder;
        }
    }
}
