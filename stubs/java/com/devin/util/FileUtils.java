/*
 * Stand-in for the com.devin utility library: FileUtils, the external storage root and a file
 * existence check.
 */
package com.devin.util;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * Path of the external storage root, or "" when no external storage is mounted.
     */
    public static String getSDPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return "";
    }

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }
}
