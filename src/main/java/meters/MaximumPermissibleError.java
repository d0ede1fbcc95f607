package meters;

import ca.zennera.smartassistant.models.meter_test.AccuracyClass;

/**
 * The error in percent, either sign, that a meter of the given accuracy class may show (ISO 4064):
 * in the lower zone, from Q1 up to Q2, 3 for class 1 and 5 for class 2; in the upper zone, from Q2
 * up to Q4, 1 for class 1 and 2 for class 2.
 */
public final class MaximumPermissibleError {
    private final AccuracyClass accuracyClass;

    public MaximumPermissibleError(AccuracyClass accuracyClass) {
        this.accuracyClass = accuracyClass;
    }

    public int getLowerZoneError() {
        // Any class other than ACCURACY_CLASS_1, null included, gets the class 2 limits.
        return accuracyClass == AccuracyClass.ACCURACY_CLASS_1 ? 3 : 5;
    }

    public int getUpperZoneError() {
        return accuracyClass == AccuracyClass.ACCURACY_CLASS_1 ? 1 : 2;
    }
}
