/*
 * Each method formats epoch milliseconds in the device's default time zone, using the pattern
 * shown above it.
 */
package com.taltarex.sanheconsumer.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化, from milliseconds
 */
public class DateUtils {

    private static String format(String pattern, long ms) {
        // A new formatter is built per call because SimpleDateFormat keeps mutable state and
        // cannot be shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }

    //2020-01-31 12:30:00
    public static String getDateToString(long ms) {
        return format("yyyy-MM-dd HH:mm:ss", ms);
    }

    //2020-01-31
    public static String timetodateLine(long ms) {
        return format("yyyy-MM-dd", ms);
    }

    //2020.01.31
    public static String timetodatePoint(long ms) {
        return format("yyyy.MM.dd", ms);
    }
}
