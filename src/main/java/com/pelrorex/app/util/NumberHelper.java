package com.pelrorex.app.util;

import com.lib.common.util.SpUtil;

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

    /**
     * An odds price in the odds format the settings hold (KEY_ODDS_FORMAT): decimal (0) as given,
     * American (1) as +(d-1)*100 from 2 up and -100/(d-1) below 2, rounded to a whole number. A
     * price may be written with a decimal point or comma (the FORMAT locale's). A price that does
     * not parse, null included, shows as given.
     */
    public static String getOddsNumber(String number) {
        try {
            double d = Double.parseDouble(number.replace(',', '.'));
            if (SpUtil.getInt("KEY_ODDS_FORMAT", 0) == 1) {
                return d >= 2 ? "+" + Math.round((d - 1) * 100) : String.valueOf(Math.round(-100 / (d - 1)));
            }
        } catch (NullPointerException | NumberFormatException e) {
            // shown as given
        }
        return number;
    }
}
