package com.lib.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lib.common.R;
import com.lib.common.fragment.WebViewFragment;

/**
 * Shows the page of the "url" extra; with the boolean extra "empty" set, the no-data view
 * instead. The back button is hidden unless a subclass shows it.
 */
public class WebViewActivity extends BaseActivity {

    protected ImageView ivBack;
    protected WebViewFragment webViewFragment;

    public static void startWebViewActivity(Activity ctx, String url) {
        Intent intent = new Intent(ctx, WebViewActivity.class);
        intent.putExtra("url", url);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_web_view);
        setStatusBarColor(Color.WHITE);
        setStatusBarBlackText();

        ivBack = findViewById(R.id.common_iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.common_web_view_fragment);
        webViewFragment.loadUrl(getIntent().getStringExtra("url"));
        if (getIntent().getBooleanExtra("empty", false)) {
            webViewFragment.showNoData(true);
        }
    }

    /**
     * Dark status bar icons for the white status bar; a subclass with a dark bar overrides it.
     */
    protected void setStatusBarBlackText() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
