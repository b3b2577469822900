package com.evlalio.baselib.util;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic.
 */
public class Arith {

    /**
     * v1 / v2 rounded half-up to scale decimals.
     */
    public static double divideToDouble(double v1, double v2, int scale) {
        // Double.toString keeps the printed value, so 0.1 is exactly 0.1, not its binary
        // expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // A v2 of zero throws ArithmeticException. For example, (10, 3, 2) gives 3.33.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
