/*
 * Stand-in for the com.devin utility library: DeviceInfo, the screen size from the app's
 * DisplayMetrics.
 */
package com.devin.util;

import com.devin.UtilManager;

public class DeviceInfo {

    /**
     * Width of the display in pixels.
     */
    public static int getScreenWidth() {
        return UtilManager.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
