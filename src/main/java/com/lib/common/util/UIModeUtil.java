package com.lib.common.util;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Day/night mode from the theme the user picked in Settings. The preference KEY_SETTING_THEME
 * holds the index of the Settings theme row: 0 follows the system, 1 is light, 2 is dark. With
 * nothing stored the app follows the system.
 */
public class UIModeUtil {

    private static final String KEY_SETTING_THEME = "KEY_SETTING_THEME";
    private static final int THEME_LIGHT = 1;
    private static final int THEME_DARK = 2;

    /**
     * Last night state reported by the system (BaseApplication at start and on configuration
     * changes).
     */
    private static boolean systemNightMode;

    /**
     * Records the system's night state and, while the theme follows the system, applies it.
     */
    public static void setSystemNightMode(boolean isNight) {
        systemNightMode = isNight;
        applyNightMode();
    }

    /**
     * Applies the stored theme. It is a process-wide default, so every activity (the one given,
     * those alive and those started later) takes it.
     */
    public static void setNightMode(Activity activity) {
        applyNightMode();
    }

    private static void applyNightMode() {
        int theme = SpUtil.getInt(KEY_SETTING_THEME, 0);
        int mode;
        if (theme == THEME_LIGHT) {
            mode = AppCompatDelegate.MODE_NIGHT_NO;
        } else if (theme == THEME_DARK) {
            mode = AppCompatDelegate.MODE_NIGHT_YES;
        } else {
            mode = systemNightMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        }
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
