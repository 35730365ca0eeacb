/*
 * Builds a mailto: intent from an EMailEntity, carrying recipients, subject and body, and shows it
 * through the system chooser with waitTitle as its title.
 */
package com.lib.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class EMailHelper {
    public static String GMAIL_PKG = "com.google.android.gm";

    public static void launchGmail(Context activity, EMailEntity eMailEntity){
        Intent mailIntent = new Intent();
        mailIntent.setData(Uri.parse("mailto:"));
        // Recipients travel as a String array in EXTRA_EMAIL, not inside the bare mailto: URI.
        mailIntent.putExtra(Intent.EXTRA_EMAIL, eMailEntity.emails);
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, eMailEntity.title);
        mailIntent.putExtra(Intent.EXTRA_TEXT, eMailEntity.content);
        // The chooser intent carries no new-task flag, so the context passed in should be an
        // Activity.
        activity.startActivity(Intent.createChooser(mailIntent, eMailEntity.waitTitle));
    }


    public static class EMailEntity {
        public String title;
        public String[] emails;
        public String content;
        /**
         * Chooser title used unless the caller replaces it.
         */
        public String waitTitle = "Sending mail...";
    }
}
