/*
 * Converts flow rates between FlowRateUnit values by scaling with each unit's weight and rounding
 * with NumberUtils.round at precision 4. It also looks up each unit's display label from Android
 * string resources through the stored Context. UnitConverter.format combines the two, calling
 * convert and then getLabel for the output unit.
 */
package app.units;

import android.content.Context;

import app.math.NumberUtils;
import units.FlowRateUnit;

import ca.zennera.smartassistant.leakDetector.R;

/**
 * Class that converts a specific flow rate value from an input given flow rate unit to an output flow rate unit.
 */
public final class FlowRateConverter extends UnitConverter<FlowRateUnit> {
    /**
     * May be null, in which case getLabel returns an empty string; convert works without it.
     */
    private final Context context;

    public FlowRateConverter(Context context) {
        this.context = context;
    }

    @Override
    public Double convert(Double value, FlowRateUnit inputUnit, FlowRateUnit outputUnit) {
        // Any null input gives null rather than an exception.
        if (value == null || inputUnit == null || outputUnit == null) {
            return null;
        }

        // Equal units return the value unchanged and unrounded, skipping the division.
        if (inputUnit == outputUnit) {
            return value;
        }

        // The result is the value times the output weight over the input weight; with an input
        // weight of 2 and an output weight of 5, 3.0 becomes 3.0 * 5 / 2 = 7.5.
        return NumberUtils.round((value * outputUnit.getUnitWeight().doubleValue()) / inputUnit.getUnitWeight().doubleValue(), 4);
    }

    @Override
    public String getLabel(FlowRateUnit unit) {
        if (context == null) {
            return "";
        }
        if (unit == null) {
            return "";
        }
        String label = "";
        // A unit without a case below keeps the empty label.
        switch (unit) {
            case LITRE_PER_MIN:
                label = context.getString(R.string.litre_per_min);
                break;
            case US_GPM:
                label = context.getString(R.string.us_gpm);
                break;
            case IMPERIAL_GPM:
                label = context.getString(R.string.imperial_gpm);
                break;
            case LITRE_PER_SEC:
                label = context.getString(R.string.litre_per_sec);
                break;
            case CUBIC_FEET_PER_SEC:
                label = context.getString(R.string.cubic_feet_per_sec);
                break;
            case CUBIC_METER_PER_SEC:
                label = context.getString(R.string.cubic_meter_per_sec);
                break;
            case CUBIC_METER_PER_MIN:
                label = context.getString(R.string.cubic_meter_per_min);
                break;
            case CUBIC_METER_PER_HOUR:
                label = context.getString(R.string.cubic_meter_per_hour);
                break;
            case LITRE_PER_HOUR:
                label = context.getString(R.string.litre_per_hour);
                break;
        }
        return label;
    }
}
