/*
 * Converts lengths between LengthUnit values by the ratio of unit weights, rounded with
 * NumberUtils.round at precision 4. It maps millimeter, centimeter, foot and inch to labels
 * through the stored Context.
 */
package app.units;

import android.content.Context;

import app.math.NumberUtils;
import units.LengthUnit;

import ca.zennera.smartassistant.leakDetector.R;

/**
 * Class that converts a specific length value from an input given length unit to an output length unit.
 */
public final class LengthConverter extends UnitConverter<LengthUnit> {
    /**
     * Only getLabel needs it; a null context yields empty labels.
     */
    private final Context context;

    public LengthConverter(Context context) {
        this.context = context;
    }

    @Override
    public Double convert(Double value, LengthUnit inputUnit, LengthUnit outputUnit) {
        if (value == null || inputUnit == null || outputUnit == null) {
            return null;
        }

        // When both units are the same the method returns early, so the value comes back without
        // rounding.
        if (inputUnit == outputUnit) {
            return value;
        }

        // With an input weight of 10 and an output weight of 1, 25.0 becomes 25.0 * 1 / 10 = 2.5.
        return NumberUtils.round((value * outputUnit.getUnitWeight().doubleValue()) / inputUnit.getUnitWeight().doubleValue(), 4);
    }

    @Override
    public String getLabel(LengthUnit unit) {
        if (context == null) {
            return "";
        }
        if (unit == null) {
            return "";
        }
        String label = "";
        // Unit values with no case below return the empty string.
        switch (unit) {
            case MILLIMETER:
                label = context.getString(R.string.millimeter);
                break;
            case CENTIMETER:
                label = context.getString(R.string.centimeter);
                break;
            case FOOT:
                label = context.getString(R.string.foot);
                break;
            case INCH:
                label = context.getString(R.string.inch);
                break;
        }
        return label;
    }
}
