/*
 * Each method parses its strings as BigDecimal, so a null argument throws NullPointerException and
 * a non-numeric one throws NumberFormatException.
 */
package com.taltarex.sanheconsumer.utils;

import java.math.BigDecimal;

/**
 * 精确计算 on decimal strings
 */
public class Calculate {

    //加法
    public static double add(String v1, String v2) {
        // The sum is exact before the conversion: "0.1" and "0.2" give 0.3 rather than the
        // 0.30000000000000004 of double addition.
        return new BigDecimal(v1).add(new BigDecimal(v2)).doubleValue();
    }

    //比较大小: -1, 0 or 1
    public static int compare(String v1, String v2) {
        // compareTo ignores scale, so "1.0" and "1.00" compare as 0.
        return new BigDecimal(v1).compareTo(new BigDecimal(v2));
    }

    //乘法, rounded half up to scale decimals
    public static String mul(String v1, String v2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    //除法, rounded half up to scale decimals
    public static double divide(String v1, String v2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        BigDecimal divisor = new BigDecimal(v2);
        // Checked before dividing because BigDecimal.divide would otherwise throw
        // ArithmeticException. For example, divide("10", "3", 2) gives 3.33.
        if (divisor.signum() == 0) {
            throw new IllegalAccessException("除数不能为0");
        }
        return new BigDecimal(v1).divide(divisor, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
