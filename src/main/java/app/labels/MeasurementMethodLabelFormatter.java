/*
 * Converts a leak.MeasurementMethod into display text from string resources via the held Context.
 * With a null Context every call gives an empty string; otherwise a null or unmapped method gives
 * the placeholder.
 */
package app.labels;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ca.zennera.smartassistant.leakDetector.R;

public final class MeasurementMethodLabelFormatter {

    private final Context context;
    private final String placeholder;

    public MeasurementMethodLabelFormatter(Context context, String emptyPlaceholder) {
        Intrinsics.checkNotNullParameter(emptyPlaceholder, "emptyPlaceholder");
        this.context = context;
        this.placeholder = emptyPlaceholder;
    }

    public String getMeasurementMethodLabel(leak.MeasurementMethod method) {
        if (context == null) return "";
        if (method == null) return placeholder;
        // Any constant without its own case falls to default and shows the placeholder, so a new
        // constant needs both a case here and a matching string resource to get real text.
        switch (method) {
            case SCALED_CONTAINER:
                return context.getString(R.string.m_m_scaled_container);
            case CAVITY_VOLUME:
                return context.getString(R.string.m_m_cavity_volume);
            case MEASURING_INSTRUMENT:
                return context.getString(R.string.m_m_measuring_instrument);
            case OTHER:
                return context.getString(R.string.other);
            default:
                return placeholder;
        }
    }
}
