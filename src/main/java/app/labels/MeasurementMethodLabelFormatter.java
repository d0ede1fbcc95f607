package app.labels;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ca.zennera.smartassistant.leakDetector.R;

/**
 * Maps each leak.MeasurementMethod to its localized display label, falling back to the placeholder
 * for null or unlisted methods.
 */
public final class MeasurementMethodLabelFormatter {

    private final Context context;
    private final String placeholder;

    public MeasurementMethodLabelFormatter(Context context, String emptyPlaceholder) {
        Intrinsics.checkNotNullParameter(emptyPlaceholder, "emptyPlaceholder");
        this.context = context;
        this.placeholder = emptyPlaceholder;
    }

    public String getMeasurementMethodLabel(leak.MeasurementMethod method) {
        // A null context returns an empty string before the method is looked at, so it wins over
        // the placeholder.
        if (context == null) return "";
        if (method == null) return placeholder;
        switch (method) {
            case SCALED_CONTAINER:
                String scaledContainer = context.getString(R.string.m_m_scaled_container);
                Intrinsics.checkNotNullExpressionValue(scaledContainer, "context.getString(R.string.m_m_scaled_container)");
                return scaledContainer;
            case CAVITY_VOLUME:
                String cavityVolume = context.getString(R.string.m_m_cavity_volume);
                Intrinsics.checkNotNullExpressionValue(cavityVolume, "context.getString(R.string.m_m_cavity_volume)");
                return cavityVolume;
            case MEASURING_INSTRUMENT:
                String measuringInstrument = context.getString(R.string.m_m_measuring_instrument);
                // The shortened message is only used if getString returns null; the lookup still
                // reads m_m_measuring_instrument.
                Intrinsics.checkNotNullExpressionValue(measuringInstrument, "context.getString(R.stri\u2026m_m_measuring_instrument)");
                return measuringInstrument;
            case OTHER:
                String other = context.getString(R.string.other);
                Intrinsics.checkNotNullExpressionValue(other, "context.getString(R.string.other)");
                return other;
            // Newly added methods land here and show the placeholder until given a case.
            default:
                return placeholder;
        }
    }
}
