package app.labels;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ca.zennera.smartassistant.leakDetector.R;

/**
 * Maps each site.PipeMaterial to its localized display label, using the placeholder for null or
 * unlisted materials.
 */
public final class PipeMaterialLabelFormatter {

    private final Context context;
    private final String placeholder;

    public PipeMaterialLabelFormatter(Context context, String emptyPlaceholder) {
        Intrinsics.checkNotNullParameter(emptyPlaceholder, "emptyPlaceholder");
        this.context = context;
        this.placeholder = emptyPlaceholder;
    }

    public String getPipeMaterialLabel(report.PipeMaterial material) {
        // Context is checked first, so a missing context returns an empty string even when the
        // material is null.
        if (context == null) return "";
        if (material == null) return placeholder;
        switch (material) {
            case ABS:
                // Every material except OTHER reads a material_-prefixed key; a case without a
                // matching string resource will not build.
                String abs = context.getString(R.string.material_abs);
                Intrinsics.checkNotNullExpressionValue(abs, "context.getString(R.string.material_abs)");
                return abs;
            case ASBESTOS:
                String asbestos = context.getString(R.string.material_asbestos);
                Intrinsics.checkNotNullExpressionValue(asbestos, "context.getString(R.string.material_asbestos)");
                return asbestos;
            case BRASS:
                String brass = context.getString(R.string.material_brass);
                Intrinsics.checkNotNullExpressionValue(brass, "context.getString(R.string.material_brass)");
                return brass;
            case CPVC:
                String cpvc = context.getString(R.string.material_cpvc);
                Intrinsics.checkNotNullExpressionValue(cpvc, "context.getString(R.string.material_cpvc)");
                return cpvc;
            case COPPER:
                String copper = context.getString(R.string.material_copper);
                Intrinsics.checkNotNullExpressionValue(copper, "context.getString(R.string.material_copper)");
                return copper;
            case DIP:
                String dip = context.getString(R.string.material_dip);
                Intrinsics.checkNotNullExpressionValue(dip, "context.getString(R.string.material_dip)");
                return dip;
            case GALVANIZED_STEEL:
                String galvanizedSteel = context.getString(R.string.material_galvanized_steel);
                // The truncated message text is used only in the null-result exception; the key
                // read is still material_galvanized_steel.
                Intrinsics.checkNotNullExpressionValue(galvanizedSteel, "context.getString(R.stri\u2026aterial_galvanized_steel)");
                return galvanizedSteel;
            case GRP:
                String grp = context.getString(R.string.material_grp);
                Intrinsics.checkNotNullExpressionValue(grp, "context.getString(R.string.material_grp)");
                return grp;
            case PE:
                String pe = context.getString(R.string.material_pe);
                Intrinsics.checkNotNullExpressionValue(pe, "context.getString(R.string.material_pe)");
                return pe;
            case PP:
                String pp = context.getString(R.string.material_pp);
                Intrinsics.checkNotNullExpressionValue(pp, "context.getString(R.string.material_pp)");
                return pp;
            case PVC:
                String pvc = context.getString(R.string.material_pvc);
                Intrinsics.checkNotNullExpressionValue(pvc, "context.getString(R.string.material_pvc)");
                return pvc;
            case STAINLESS_STEEL:
                String stainlessSteel = context.getString(R.string.material_stainless_steel);
                Intrinsics.checkNotNullExpressionValue(stainlessSteel, "context.getString(R.stri\u2026material_stainless_steel)");
                return stainlessSteel;
            // STEEL, STAINLESS_STEEL and GALVANIZED_STEEL are separate cases with separate keys,
            // so one cannot stand in for another.
            case STEEL:
                String steel = context.getString(R.string.material_steel);
                Intrinsics.checkNotNullExpressionValue(steel, "context.getString(R.string.material_steel)");
                return steel;
            case OTHER:
                // Uses the generic "other" resource shared by all formatters, not a material_ key.
                String other = context.getString(R.string.other);
                Intrinsics.checkNotNullExpressionValue(other, "context.getString(R.string.other)");
                return other;
            // A material added to the enum without a case here shows the placeholder instead of
            // failing.
            default:
                return placeholder;
        }
    }
}
