/*
 * Wraps three boolean preferences stored through SharedPreUtils: a first-launch flag and the odds
 * and live display switches. Each getter casts the stored value to boolean and supplies its own
 * default.
 */
package com.pelrorex.app.util;

import com.devin.util.SharedPreUtils;

public class AppConfig {

    private static final String IS_FIRST_OPEN_APP = "isFirstOpenApp";

    public static boolean isFirstOpenApp() {
        // Defaults to true, so reads before saveIsFirstOpen return true and reads after it return
        // false.
        return (boolean) SharedPreUtils.getParam(IS_FIRST_OPEN_APP, true);
    }

    public static void saveIsFirstOpen() {
        SharedPreUtils.putParam(IS_FIRST_OPEN_APP, false);
    }

    private final static String SHOW_ODDS = "showOdds";

    /**
     * Both display switches default to false until a setter stores a value.
     */
    public static boolean isShowOdds() {
        return (boolean) SharedPreUtils.getParam(SHOW_ODDS, false);
    }

    public static void setShowOdds(boolean isChecked) {
        SharedPreUtils.putParam(SHOW_ODDS, isChecked);
    }

    private final static String SHOW_LIVE = "showLive";

    public static boolean isShowLive() {
        return (boolean) SharedPreUtils.getParam(SHOW_LIVE, false);
    }

    public static void setShowLive(boolean isChecked) {
        SharedPreUtils.putParam(SHOW_LIVE, isChecked);
    }


}
