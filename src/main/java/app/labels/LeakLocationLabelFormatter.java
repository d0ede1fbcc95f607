/*
 * Turns a leak.LeakLocation into its localized label by looking up one string resource per
 * constant through the stored Context. A missing Context yields an empty string before the
 * location is even examined. Otherwise, a null location or any constant not listed in the switch
 * yields the placeholder given at construction.
 */
package app.labels;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ca.zennera.smartassistant.leakDetector.R;

public final class LeakLocationLabelFormatter {

    private final Context context;
    private final String placeholder;

    public LeakLocationLabelFormatter(Context context, String emptyPlaceholder) {
        // Only the placeholder is checked here; a null Context is accepted and makes every lookup
        // return an empty string.
        Intrinsics.checkNotNullParameter(emptyPlaceholder, "emptyPlaceholder");
        this.context = context;
        this.placeholder = emptyPlaceholder;
    }

    public String getLocationLabel(leak.LeakLocation location) {
        if (context == null) return "";
        if (location == null) return placeholder;
        switch (location) {
            case CAP:
                return context.getString(R.string.leak_location_cap);
            case GROUND_SURFACE:
                return context.getString(R.string.leak_location_ground);
            case FIRE_HYDRANT:
                return context.getString(R.string.leak_location_fire_hydrant);
            case MAIN_PIPE:
                return context.getString(R.string.leak_location_main_pipe);
            // MAIN_VALVE and SERVICE_VALVE read the unprefixed main_valve and service_valve keys,
            // so their text follows those resources rather than the leak_location_ ones.
            case MAIN_VALVE:
                return context.getString(R.string.main_valve);
            case METER:
                return context.getString(R.string.leak_location_meter);
            case SERVICE_PIPE:
                return context.getString(R.string.leak_location_service_pipe);
            case SERVICE_VALVE:
                return context.getString(R.string.service_valve);
            case T_SERVICE:
                return context.getString(R.string.leak_location_t_service);
            case VALVE:
                return context.getString(R.string.leak_location_valve);
            case OTHER:
                return context.getString(R.string.other);
            default:
                return placeholder;
        }
    }
}
