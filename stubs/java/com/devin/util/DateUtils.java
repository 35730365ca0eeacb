/*
 * Stand-in for the com.devin utility library: DateUtils, formatting of epoch milliseconds with
 * SimpleDateFormat.
 */
package com.devin.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Formats time (milliseconds since the epoch) with pattern, in the default time zone and
     * locale.
     */
    public static String getFormatDate(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
