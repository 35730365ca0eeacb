/*
 * Formats numbers for display. It builds one- and two-decimal and zero-padded strings with
 * String.format in the default locale, compact K/M/B values from the unit fields, and one-decimal
 * percentages, and it has a comparison whose sign is reversed from the usual order.
 */
package com.pelrorex.app.util;

public class NumberUtil {

    private static long B2M_UNIT = 1000L;

    private static long K_UNIT = 1000L;

    private static long M_UNIT = 1000L * 1000L;

    private static long B_UNIT = 1000L * 1000L * 1000L;

    public  static String get1Dot(double f) {
        return String.format("%.1f", f);
    }

    public static String get2Dot(double f) {
        return String.format("%.2f", f);
    }

    public static  String get2Int(int f) {
        return String.format("%02d", f);
    }

    /**
     * 显示智能化的市值
     * @param f
     */
    public static String getShowMarketValue(long f) {

        String value = "";
        // Thresholds are strict: 1000 stays "1000", 1500 gives "1.5K", 2500000 gives "2.5M", and
        // 3200000000 divided by M_UNIT and then by B2M_UNIT gives "3.2B".
        if(f > B_UNIT) {  //10亿+
            value = get1Dot(f * 1.0 / M_UNIT / B2M_UNIT) + "B";
        } else if (f > M_UNIT) { //百万级别
            value = get1Dot(f * 1.0 / M_UNIT) + "M";
        } else if(f > K_UNIT) {  //千级别
            value = get1Dot(f * 1.0 / K_UNIT) + "K";
        } else {
            value = f + "";
        }
        return value;
    }

    /**
     * Example: 1 of 3 gives 33.33… and is formatted as "33.3%".
     */
    public static String getBaiFenBi_1Dot(int f, int total) {
        return get1Dot(f * 1.0 / total * 100) + "%";
    }

    /**
     * Returns 1 when b is larger, so (1, 2) gives 1 and (2, 1) gives -1.
     */
    public static int getCompareResult(double a, double b) {
        if(b - a == 0) {
            return 0;
        } else if(b - a > 0) {
            return 1;
        } else {
            return -1;
        }

    }

}
