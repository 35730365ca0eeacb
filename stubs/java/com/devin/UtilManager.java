/*
 * Stand-in for the com.devin utility library: UtilManager, the holder of the application
 * context that the library's utilities and the app read.
 */
package com.devin;

import android.app.Application;
import android.content.Context;

public class UtilManager {

    private static Application application;

    /**
     * Called once from Application.onCreate, before any utility is used.
     */
    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }
}
