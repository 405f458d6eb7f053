package com.telvefen.worker.ui.utils;

import java.math.BigDecimal;

/**
 * 精确的浮点运算
 */
public class ArithUtil {

    /**
     * v1 / v2, rounded half up to scale decimal places, e.g. div(100, 200, 1) = 0.5.
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
