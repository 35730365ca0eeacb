package com.ball.third.util;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class ShareHelper {

    /**
     * Offers text to the apps that take plain text, through the system chooser titled title.
     */
    public static void shareText(AppCompatActivity activity, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
