package com.lib.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.devin.UtilManager;

public class ApkInfoHelper {

    /**
     * The app's versionName from the package manager, or "" if it cannot be read.
     */
    public static String getVersionName() {
        Context context = UtilManager.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
