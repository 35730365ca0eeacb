/*
 * Formats timestamps into display and API strings and compares calendar dates. The int variants
 * take seconds and multiply by 1000, while the long variants passed to SimpleDateFormat take
 * milliseconds; SimpleDateFormat and Calendar here use the device's default time zone and locale.
 */
package com.pelrorex.app.util;

import com.devin.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeHelper {

    public static String getTimeString(int time) {

        SimpleDateFormat format = new SimpleDateFormat("HH:mm");

        // The 1000l long literal makes the multiplication happen in long, so large second values
        // do not overflow int.
        return format.format(new Date(time * 1000l));

    }

    public static String getDateMdString(int time) {

        SimpleDateFormat format = new SimpleDateFormat("MM/dd");

        return format.format(new Date(time * 1000l));

    }

    /**
     * Takes milliseconds, unlike the int-second methods above.
     */
    public static String getDateYmString(long time) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");

        return format.format(new Date(time));

    }

    public static String getDateYmdString(long time) {

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

        return format.format(new Date(time));

    }

    public static String getApiTime(Date date) {
        // The short zone name with "GMT" stripped becomes the offset suffix, so a name of the form
        // GMT+08:00 gives +08:00; whether daylight time applies at the given date picks the
        // matching name.
        String timeZone = TimeZone.getDefault().getDisplayName(TimeZone.getDefault().inDaylightTime(date), TimeZone.SHORT).replace("GMT", "");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd+HH:mm:ss.SSS");
        // The pattern uses '+' as a placeholder between date and time and then swaps it for 'T',
        // giving the shape yyyy-MM-ddTHH:mm:ss.SSS followed by the offset.
        return format.format(date).replace("+", "T") + timeZone;
    }

    public static boolean isSameDate(Date date1, Date date2) {
        try {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            // Compares year, month and day in the default zone and ignores time of day; a null
            // date throws inside setTime and is caught, returning false.
            boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
            boolean isSameMonth = isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
            boolean isSameDate = isSameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
            return isSameDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static int compareDate(Calendar cal1, Calendar cal2) {
        // Whole days from cal2 to cal1, truncated toward zero, then shifted by one and made
        // non-negative. Example: cal1 two days after cal2 gives day 2 and result 1, and equal
        // times give day 0 and result 1.
        int day = (int) ((cal1.getTimeInMillis() - cal2.getTimeInMillis()) / 1000 / 60 / 60 / 24);
        return Math.abs(day - 1);
    }


    /**
     * Date and time with a two-digit year, formatted through DateUtils.getFormatDate.
     */
    public static String getMDY_HM(long time) {
        String format = "MM/dd/yy HH:mm";
        return DateUtils.getFormatDate(format, time);
    }

    public static String getMDY(long time) {
        String format = "MM/dd/yy";
        return DateUtils.getFormatDate(format, time);
    }

}
