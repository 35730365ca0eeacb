package com.lib.common.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base of every activity: an RxAppCompatActivity (requests bind to its lifecycle) with the
 * status bar helpers.
 */
public class BaseActivity extends RxAppCompatActivity {

    protected String TAG = getClass().getSimpleName();

    /**
     * This activity, for code that needs an Activity or a Context inside listeners.
     */
    protected Activity currActivity = this;

    /**
     * Transparent status bar with the content laid out behind it.
     */
    protected void setTranslucentStatus() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * @param color a color value, e.g. Color.BLACK
     */
    protected void setStatusBarColor(int color) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * @param colorRes a color resource id, e.g. R.color.colorPrimary
     */
    protected void setStatusBarColorRes(int colorRes) {
        setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }
}
