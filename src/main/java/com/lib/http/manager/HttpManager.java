package com.lib.http.manager;

import android.app.Application;

/**
 * Holds the application and the ConfigProvider registered at start-up. Every getter reads the
 * provider, so setConfigProvider must run before the first request.
 */
public class HttpManager {

    /**
     * Used for resources (error strings) and the files directory (request log).
     */
    public static Application application;

    private static ConfigProvider configProvider;

    public static void setConfigProvider(Application application, ConfigProvider configProvider) {
        HttpManager.application = application;
        HttpManager.configProvider = configProvider;
    }

    public static String getToken() {
        return configProvider.getUserToken();
    }

    public static String getBaseUrl() {
        return configProvider.getBaseUrl();
    }

    public static boolean isDebug() {
        return configProvider.isDebug();
    }

    public static boolean isMockData() {
        return configProvider.mockData();
    }

    /**
     * No response of this API marks the token as expired, so this is always false.
     */
    public static boolean isTokenExpired() {
        return false;
    }

    /**
     * Called by BaseObserver when isTokenExpired() is true; there is no expiry handling to run.
     */
    public static void tokenExpired(String message) {
    }
}
