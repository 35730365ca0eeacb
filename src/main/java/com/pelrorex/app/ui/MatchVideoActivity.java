/*
 * Opens a web page in the shared WebViewActivity screen with a black status bar and a visible back
 * button. The static starters pass the page address under the "url" extra and, optionally, a flag
 * under "empty".
 */
package com.pelrorex.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.lib.common.activity.WebViewActivity;

public class MatchVideoActivity extends WebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(Color.BLACK);
        ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setStatusBarBlackText() {
        // keeps light status bar text on the black status bar
    }

    public static void startWebViewActivity(Activity ctx, String url) {
        Intent intent = new Intent(ctx, MatchVideoActivity.class);
        intent.putExtra("url", url);
        ctx.startActivity(intent);
    }

    public static void startWebViewActivity(Activity ctx, String url, boolean empty) {
        Intent intent = new Intent(ctx, MatchVideoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("empty", empty);
        ctx.startActivity(intent);
    }

}
