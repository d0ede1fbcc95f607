/*
 * Holds an optional Context and a required placeholder, and turns a report.PipeMaterial into text
 * with one getString lookup per call. The Context null check comes first, so without a Context
 * even a null material gives an empty string rather than the placeholder. With a Context, the
 * thirteen named materials read material_ resources and OTHER reads the shared other string.
 */
package app.labels;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ca.zennera.smartassistant.leakDetector.R;

/**
 * Maps each report.PipeMaterial to its localized display label, using the placeholder for null or
 * unlisted materials.
 */
public final class PipeMaterialLabelFormatter {

    private final Context context;
    private final String placeholder;

    public PipeMaterialLabelFormatter(Context context, String emptyPlaceholder) {
        // Fails at construction if the placeholder is null, so getPipeMaterialLabel never returns
        // null from its placeholder branches.
        Intrinsics.checkNotNullParameter(emptyPlaceholder, "emptyPlaceholder");
        this.context = context;
        this.placeholder = emptyPlaceholder;
    }

    public String getPipeMaterialLabel(report.PipeMaterial material) {
        // A caller sees an empty label here, not the placeholder, whenever no Context was
        // supplied, whatever the material is.
        if (context == null) return "";
        if (material == null) return placeholder;
        switch (material) {
            case ABS:
                return context.getString(R.string.material_abs);
            case ASBESTOS:
                return context.getString(R.string.material_asbestos);
            case BRASS:
                return context.getString(R.string.material_brass);
            case CPVC:
                return context.getString(R.string.material_cpvc);
            case COPPER:
                return context.getString(R.string.material_copper);
            case DIP:
                return context.getString(R.string.material_dip);
            case GALVANIZED_STEEL:
                return context.getString(R.string.material_galvanized_steel);
            case GRP:
                return context.getString(R.string.material_grp);
            case PE:
                return context.getString(R.string.material_pe);
            case PP:
                return context.getString(R.string.material_pp);
            case PVC:
                return context.getString(R.string.material_pvc);
            case STAINLESS_STEEL:
                return context.getString(R.string.material_stainless_steel);
            case STEEL:
                return context.getString(R.string.material_steel);
            case OTHER:
                return context.getString(R.string.other);
            default:
                return placeholder;
        }
    }
}
