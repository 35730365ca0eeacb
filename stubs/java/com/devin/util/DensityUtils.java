/*
 * Stand-in for the com.devin utility library: DensityUtils, dp/px conversion with the display
 * density of the app's DisplayMetrics.
 */
package com.devin.util;

import com.devin.UtilManager;

public class DensityUtils {

    private static float density() {
        return UtilManager.getContext().getResources().getDisplayMetrics().density;
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * density() + 0.5f);
    }

    public static int px2dip(float pxValue) {
        return (int) (pxValue / density() + 0.5f);
    }
}
