/*
 * Provides emptiness checks and fixed-decimal number formatting.
 */
package com.galtalor.utils;

import java.text.DecimalFormat;

/**
 * 字符串判断与金额格式化
 */
public class StringUtils2 {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(CharSequence str) {
        // trim drops leading and trailing characters up to U+0020, so " \t " counts as blank.
        return str == null || str.toString().trim().length() == 0;
    }

    /**
     * 保留一位小数，例如 170 显示 "170.0"
     */
    public static String formatOneDecimal(double value) {
        return new DecimalFormat("0.0").format(value);
    }

    /**
     * 保留两位小数
     */
    public static String formatTwoDecimals(double value) {
        // DecimalFormat rounds half-even by default and keeps a leading zero, so 0.5 gives "0.50"
        // and 3.14159 gives "3.14".
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * 价格保留两位小数
     */
    public static String formatPrice(float price) {
        return new DecimalFormat("0.00").format(price);
    }
}
