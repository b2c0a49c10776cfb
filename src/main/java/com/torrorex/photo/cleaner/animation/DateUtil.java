/*
 * Turns dates into day strings for comparing or grouping by calendar day.
 */
package com.torrorex.photo.cleaner.animation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers.
 */
public class DateUtil {

    /**
     * The day of the date in the default time zone, as yyyy-MM-dd: equal for any two times of one
     * day.
     */
    public static String formatDate(Date date) {
        // A new formatter is made on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared; Locale.US keeps the digits ASCII in any device language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
