/*
 * Converts volumes between VolumeUnit values by the ratio of unit weights, rounded with
 * NumberUtils.round at precision 4. It resolves litre, cubic meter, US gallon and imperial gallon
 * labels from string resources through the stored Context.
 */
package app.units;

import android.content.Context;

import app.math.NumberUtils;
import units.VolumeUnit;

import ca.zennera.smartassistant.leakDetector.R;

/**
 * Class that converts a specific volume value from an input given volume unit to an output volume unit.
 */
public final class VolumeConverter extends UnitConverter<VolumeUnit> {
    /**
     * Can be null; getLabel checks it before any resource lookup.
     */
    private final Context context;

    public VolumeConverter(Context context) {
        this.context = context;
    }

    @Override
    public Double convert(Double value, VolumeUnit inputUnit, VolumeUnit outputUnit) {
        if (value == null || inputUnit == null || outputUnit == null) {
            return null;
        }

        // Identical units return the original value, not rounded.
        if (inputUnit == outputUnit) {
            return value;
        }

        // With an input weight of 4 and an output weight of 1, 10.0 becomes 10.0 * 1 / 4 = 2.5.
        return NumberUtils.round((value * outputUnit.getUnitWeight().doubleValue()) / inputUnit.getUnitWeight().doubleValue(), 4);
    }

    @Override
    public String getLabel(VolumeUnit unit) {
        if (context == null) {
            return "";
        }
        if (unit == null) {
            return "";
        }
        String label = "";
        // A unit missing from the switch leaves the label empty.
        switch (unit) {
            case LITRE:
                label = context.getString(R.string.litre);
                break;
            case CUBIC_METER:
                label = context.getString(R.string.cubic_meter);
                break;
            case US_GALLON:
                label = context.getString(R.string.us_gallon);
                break;
            case IMP_GALLON:
                label = context.getString(R.string.imp_gallon);
                break;
        }
        return label;
    }
}
