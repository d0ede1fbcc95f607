package app.labels;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ca.zennera.smartassistant.leakDetector.R;

/**
 * Maps each leak.LeakType to its localized display label, using the placeholder for null or
 * unlisted types.
 */
public final class LeakTypeLabelFormatter {

    private final Context context;
    private final String placeholder;

    public LeakTypeLabelFormatter(Context context, String emptyPlaceholder) {
        Intrinsics.checkNotNullParameter(emptyPlaceholder, "emptyPlaceholder");
        this.context = context;
        this.placeholder = emptyPlaceholder;
    }

    public String getLeakTypeLabel(leak.LeakType leakType) {
        // Empty string means no context is available; the placeholder is kept for a missing leak
        // type.
        if (context == null) return "";
        if (leakType == null) return placeholder;
        switch (leakType) {
            case HOLE:
                String hole = context.getString(R.string.hole);
                Intrinsics.checkNotNullExpressionValue(hole, "context.getString(R.string.hole)");
                return hole;
            case GAP:
                String gap = context.getString(R.string.gap);
                Intrinsics.checkNotNullExpressionValue(gap, "context.getString(R.string.gap)");
                return gap;
            case FRACTURE:
                String fracture = context.getString(R.string.fracture);
                Intrinsics.checkNotNullExpressionValue(fracture, "context.getString(R.string.fracture)");
                return fracture;
            case CRUSHED:
                String crushed = context.getString(R.string.crushed);
                Intrinsics.checkNotNullExpressionValue(crushed, "context.getString(R.string.crushed)");
                return crushed;
            // Reads the shared "other" resource, so editing it also changes the labels for other
            // enums.
            case OTHER:
                String other = context.getString(R.string.other);
                Intrinsics.checkNotNullExpressionValue(other, "context.getString(R.string.other)");
                return other;
            // Enum constants without a case fall back to the placeholder instead of throwing.
            default:
                return placeholder;
        }
    }
}
