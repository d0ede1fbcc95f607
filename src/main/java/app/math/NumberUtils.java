package app.math;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class NumberUtils {

    /**
     * Rounds half up to the given number of decimals, on the value's shortest decimal text, so
     * 1.00005 gives 1.0001 at four places.
     */
    public static Double round(double value, int decimals) {
        // Halves round away from zero, so -2.5 gives -3 at zero places; NaN or infinity throws.
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }
}
