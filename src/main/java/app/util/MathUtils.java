package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number helpers for display.
 */
public final class MathUtils {

    private MathUtils() {
    }

    /**
     * The value rounded half up to the given number of decimals: round(2.345, 2) is 2.35 and
     * round(89.5, 0) is 90. NaN and infinities are returned unchanged.
     */
    public static double round(double value, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }
}
