package app.labels;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ca.zennera.smartassistant.leakDetector.R;

/**
 * Maps each site.SurfaceType to its localized display label; a null or unlisted surface gives the
 * placeholder.
 */
public final class SurfaceTypeLabelFormatter {

    private final Context context;
    private final String placeholder;

    public SurfaceTypeLabelFormatter(Context context, String emptyPlaceholder) {
        Intrinsics.checkNotNullParameter(emptyPlaceholder, "emptyPlaceholder");
        this.context = context;
        this.placeholder = emptyPlaceholder;
    }

    public String getSurfaceTypeLabel(report.SurfaceType surface) {
        // An empty string signals no context; the placeholder is kept for a missing surface value.
        if (context == null) return "";
        if (surface == null) return placeholder;
        switch (surface) {
            case ASPHALT:
                // Surface labels use s_m_-prefixed keys, except OTHER, which reads the shared
                // "other" string.
                String asphalt = context.getString(R.string.s_m_asphalt);
                Intrinsics.checkNotNullExpressionValue(asphalt, "context.getString(R.string.s_m_asphalt)");
                return asphalt;
            case CEMENT:
                String cement = context.getString(R.string.s_m_cement);
                Intrinsics.checkNotNullExpressionValue(cement, "context.getString(R.string.s_m_cement)");
                return cement;
            case LAWN:
                String lawn = context.getString(R.string.s_m_lawn);
                Intrinsics.checkNotNullExpressionValue(lawn, "context.getString(R.string.s_m_lawn)");
                return lawn;
            case PAVEMENT:
                String pavement = context.getString(R.string.s_m_pavement);
                Intrinsics.checkNotNullExpressionValue(pavement, "context.getString(R.string.s_m_pavement)");
                return pavement;
            case SOIL:
                String soil = context.getString(R.string.s_m_soil);
                Intrinsics.checkNotNullExpressionValue(soil, "context.getString(R.string.s_m_soil)");
                return soil;
            case OTHER:
                String other = context.getString(R.string.other);
                Intrinsics.checkNotNullExpressionValue(other, "context.getString(R.string.other)");
                return other;
            // Surface types with no case here fall back to the placeholder.
            default:
                return placeholder;
        }
    }
}
