package app.labels;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ca.zennera.smartassistant.leakDetector.R;

/**
 * Maps each leak.LeakLocation to its localized display label; a null or unlisted location gives
 * the placeholder.
 */
public final class LeakLocationLabelFormatter {

    private final Context context;
    private final String placeholder;

    public LeakLocationLabelFormatter(Context context, String emptyPlaceholder) {
        Intrinsics.checkNotNullParameter(emptyPlaceholder, "emptyPlaceholder");
        this.context = context;
        this.placeholder = emptyPlaceholder;
    }

    public String getLocationLabel(leak.LeakLocation location) {
        // Checked before the location, so with no context even a null location returns an empty
        // string, not the placeholder.
        if (context == null) return "";
        if (location == null) return placeholder;
        switch (location) {
            case CAP:
                String cap = context.getString(R.string.leak_location_cap);
                Intrinsics.checkNotNullExpressionValue(cap, "context.getString(R.string.leak_location_cap)");
                return cap;
            case GROUND_SURFACE:
                String ground = context.getString(R.string.leak_location_ground);
                Intrinsics.checkNotNullExpressionValue(ground, "context.getString(R.string.leak_location_ground)");
                return ground;
            case FIRE_HYDRANT:
                String fireHydrant = context.getString(R.string.leak_location_fire_hydrant);
                // The truncated message text only appears in the exception if the lookup returns
                // null; it does not affect which resource is read.
                Intrinsics.checkNotNullExpressionValue(fireHydrant, "context.getString(R.stri\u2026ak_location_fire_hydrant)");
                return fireHydrant;
            case MAIN_PIPE:
                String mainPipe = context.getString(R.string.leak_location_main_pipe);
                Intrinsics.checkNotNullExpressionValue(mainPipe, "context.getString(R.stri\u2026.leak_location_main_pipe)");
                return mainPipe;
            case MAIN_VALVE:
                // Unlike the other locations, the two valve-type cases read keys without the
                // leak_location_ prefix, so renaming those strings affects this mapping.
                String mainValve = context.getString(R.string.main_valve);
                Intrinsics.checkNotNullExpressionValue(mainValve, "context.getString(R.string.main_valve)");
                return mainValve;
            case METER:
                String meter = context.getString(R.string.leak_location_meter);
                Intrinsics.checkNotNullExpressionValue(meter, "context.getString(R.string.leak_location_meter)");
                return meter;
            case SERVICE_PIPE:
                String servicePipe = context.getString(R.string.leak_location_service_pipe);
                Intrinsics.checkNotNullExpressionValue(servicePipe, "context.getString(R.stri\u2026ak_location_service_pipe)");
                return servicePipe;
            case SERVICE_VALVE:
                String serviceValve = context.getString(R.string.service_valve);
                Intrinsics.checkNotNullExpressionValue(serviceValve, "context.getString(R.string.service_valve)");
                return serviceValve;
            case T_SERVICE:
                String tService = context.getString(R.string.leak_location_t_service);
                Intrinsics.checkNotNullExpressionValue(tService, "context.getString(R.stri\u2026.leak_location_t_service)");
                return tService;
            case VALVE:
                String valve = context.getString(R.string.leak_location_valve);
                Intrinsics.checkNotNullExpressionValue(valve, "context.getString(R.string.leak_location_valve)");
                return valve;
            case OTHER:
                // OTHER shares the generic "other" string with the other formatters, so changing
                // that string changes every one of them.
                String other = context.getString(R.string.other);
                Intrinsics.checkNotNullExpressionValue(other, "context.getString(R.string.other)");
                return other;
            // A new enum constant with no case here shows as the placeholder rather than failing.
            default:
                return placeholder;
        }
    }
}
