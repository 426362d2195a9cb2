package com.valrorio.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 价格、分数等数值的显示工具类
 */
public class PriceUtil {

    /**
     * Rounds half up to two decimals and drops trailing zeros: 12.5 gives "12.5", 12.345 gives
     * "12.35", 85.00000000000001 gives "85". NaN and infinities give "0".
     */
    public static String format(double price) {
        if (Double.isNaN(price) || Double.isInfinite(price)) {
            return "0";
        }
        BigDecimal value = BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP);
        // 0.00 is written "0" (stripTrailingZeros keeps the scale of zero on older runtimes)
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    /** Rounds half up to two decimals, e.g. 1.005 gives 1.01. */
    public static double keep2Decimal(double value) {
        return keepDecimal(2, value);
    }

    /**
     * Rounds half up to the given number of decimals, e.g. (1, 95.46) gives 95.5. NaN and
     * infinities come back unchanged.
     */
    public static double keepDecimal(int scale, double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
