/*
 * Keeps a nullable Context and a non-null placeholder, and resolves each report.SurfaceType
 * through Context.getString on s_m_ resources. OTHER shares the generic other string used by the
 * other formatters. When the Context is null, the method returns an empty string before looking at
 * the surface, even if the surface itself is null.
 */
package app.labels;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ca.zennera.smartassistant.leakDetector.R;

/**
 * Maps each report.SurfaceType to its localized display label; a null or unlisted surface gives the
 * placeholder.
 */
public final class SurfaceTypeLabelFormatter {

    private final Context context;
    private final String placeholder;

    public SurfaceTypeLabelFormatter(Context context, String emptyPlaceholder) {
        // A null Context is accepted here; only the placeholder must be present.
        Intrinsics.checkNotNullParameter(emptyPlaceholder, "emptyPlaceholder");
        this.context = context;
        this.placeholder = emptyPlaceholder;
    }

    public String getSurfaceTypeLabel(report.SurfaceType surface) {
        if (context == null) return "";
        if (surface == null) return placeholder;
        switch (surface) {
            case ASPHALT:
                return context.getString(R.string.s_m_asphalt);
            case CEMENT:
                return context.getString(R.string.s_m_cement);
            case LAWN:
                return context.getString(R.string.s_m_lawn);
            case PAVEMENT:
                return context.getString(R.string.s_m_pavement);
            case SOIL:
                return context.getString(R.string.s_m_soil);
            case OTHER:
                return context.getString(R.string.other);
            default:
                return placeholder;
        }
    }
}
