/*
 * Stand-in for the com.devin utility library: Logger, static logging on android.util.Log that
 * writes nothing while logging is disabled.
 */
package com.devin.util;

import android.util.Log;

/**
 * Every logging call checks the static logEnabled flag, true until setLogEnabled(false);
 * String.valueOf turns a null message into "null".
 */
public class Logger {

    private static final String DEFAULT_TAG = "Logger";

    private static boolean logEnabled = true;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (logEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (logEnabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(Throwable tr) {
        if (logEnabled) {
            Log.e(DEFAULT_TAG, String.valueOf(tr), tr);
        }
    }

    public static void w(String tag, String msg) {
        if (logEnabled) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void w(String msg, Throwable tr) {
        w(DEFAULT_TAG, msg, tr);
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (logEnabled) {
            Log.w(tag, String.valueOf(msg), tr);
        }
    }
}
