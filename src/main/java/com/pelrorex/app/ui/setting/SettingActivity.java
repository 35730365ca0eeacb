package com.pelrorex.app.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.base.app.R;
import com.lib.common.activity.BaseActivity;

/**
 * Hosts the settings screens: the layout's NavHostFragment runs nav_setting, which starts at
 * SettingMainFragment.
 */
public class SettingActivity extends BaseActivity {

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }
}
