package com.pelrorex.app.util;

import java.text.DecimalFormat;

public class NumberHelper {

    /**
    * 数字保留2位小数
    */
    public static String getTwoDotNumber(String number) {

        // If the string does not parse, including null, it is returned unchanged.
        try {
            Double doubleNumber = Double.valueOf(Double.parseDouble(number));
            return getTwoDotNumber(doubleNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return number;
    }

    /**
     * 保留2位小数的double数字
     *
     * @param number
     * @return
     */
    public static String getTwoDotNumber(double number) {

        // "#.00" drops the leading zero, so 0.5 gives ".50". DecimalFormat rounds HALF_EVEN by
        // default.
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(number);
    }
}
