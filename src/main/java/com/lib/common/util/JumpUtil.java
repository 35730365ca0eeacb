package com.lib.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.devin.UtilManager;

/**
 * Intents to platform screens: the app's store page and its notification settings.
 */
public class JumpUtil {

    /**
     * Opens the app's page in the store app; without one, the same page in a browser.
     */
    public static void jump2AppDetail(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getGooglePlayHttpUrl())));
        }
    }

    /**
     * The web address of the app's store page, e.g. for sharing.
     */
    public static String getGooglePlayHttpUrl() {
        return "https://play.google.com/store/apps/details?id=" + UtilManager.getContext().getPackageName();
    }

    /**
     * Opens the system notification settings of this app; where that screen is missing, the app
     * details screen.
     */
    public static void jump2NotificationSetting(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());

            // Extra names used by notification settings screens before API 26.
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }
}
