/*
 * Converts small lengths between SmallLengthUnit values by the ratio of unit weights, rounded with
 * NumberUtils.round at precision 4. It labels millimeter and inch from string resources through
 * the stored Context.
 */
package app.units;

import android.content.Context;

import app.math.NumberUtils;
import units.SmallLengthUnit;

import ca.zennera.smartassistant.leakDetector.R;

/**
 * Class that converts a specific small length value from an input given small length unit to an output small length unit.
 */
public final class SmallLengthConverter extends UnitConverter<SmallLengthUnit> {
    /**
     * Null is tolerated, and labels then come back empty.
     */
    private final Context context;

    public SmallLengthConverter(Context context) {
        this.context = context;
    }

    @Override
    public Double convert(Double value, SmallLengthUnit inputUnit, SmallLengthUnit outputUnit) {
        // A null value or a null unit returns null.
        if (value == null || inputUnit == null || outputUnit == null) {
            return null;
        }

        if (inputUnit == outputUnit) {
            return value;
        }

        // Only converted results pass through the rounding, because matching units return earlier.
        return NumberUtils.round((value * outputUnit.getUnitWeight().doubleValue()) / inputUnit.getUnitWeight().doubleValue(), 4);
    }

    @Override
    public String getLabel(SmallLengthUnit unit) {
        if (context == null) {
            return "";
        }
        if (unit == null) {
            return "";
        }
        String label = "";
        // Other units keep the empty label.
        switch (unit) {
            case MILLIMETER:
                label = context.getString(R.string.millimeter);
                break;
            case INCH:
                label = context.getString(R.string.inch);
                break;
        }
        return label;
    }
}
