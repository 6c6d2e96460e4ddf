/*
 * Millisecond lengths of time units as int constants, the largest, a day, being 86,400,000; Unit
 * is a source-only annotation.
 */
package com.galtalor.utils.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class TimeConstants {

    public static final int ONE = 1, SECOND_MILLIS = 1000, MINUTE_MILLIS = 60 * 1000, HOUR_MILLIS = 60 * 60 * 1000, DAY_MILLIS = 24 * 60 * 60 * 1000;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {
    }
}
