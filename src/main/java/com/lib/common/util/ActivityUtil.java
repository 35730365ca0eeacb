package com.lib.common.util;

import android.app.Activity;

public class ActivityUtil {

    /**
     * True for a null activity or one that is finishing or destroyed, i.e. one that must not show
     * anything any more.
     */
    public static boolean isDestroyed(Activity activity) {
        if (activity == null) return true;
        return activity.isDestroyed() || activity.isFinishing();
    }
}
