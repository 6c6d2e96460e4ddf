/*
 * Checks phone numbers against a fixed pattern and strips disallowed characters from names.
 */
package com.galtalor.utils;

import java.util.regex.Pattern;

/**
 * 手机号校验与姓名过滤
 */
public class PhoneUtils2 {

    /**
     * Exactly 11 digits: 1, then 3–9, then nine more. Spaces, dashes or a country prefix fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNumber(CharSequence tel) {
        return tel != null && MOBILE.matcher(tel).matches();
    }

    /**
     * 只保留字母、数字和汉字
     */
    public static String filterName(String name) {
        return name.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5]", "");
    }
}
