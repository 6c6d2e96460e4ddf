/*
 * Converts between epoch milliseconds and text. Each call uses a new SimpleDateFormat with the
 * default locale, so no formatter instance is shared between callers.
 */
package com.galtalor.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与毫秒时间的转换
 */
public class DateUtils2 {

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String format(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * 解析失败时返回0
     */
    public static long parse(String date, DateFormat format) {
        try {
            // The text is read in the formatter's time zone, which for the wrappers below is the
            // default zone.
            return format.parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String formatDateTime(long millis) {
        return format(millis, new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()));
    }

    public static long parseDateTime(String dateTime) {
        return parse(dateTime, new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()));
    }

    /**
     * @param part 0:年 1:月 2:日
     */
    public static String getDatePart(long millis, int part) {
        // The pattern yields three dash-separated fields with month and day zero-padded, so part 1
        // gives text like "05". A part outside 0–2 throws ArrayIndexOutOfBoundsException.
        return format(millis, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())).split("-")[part];
    }
}
