/*
 * Shows the rounded launcher icon and an opening-screen ad until two seconds after the activity
 * was created. It then starts the guide on a first launch or the main screen otherwise. onCreate
 * applies night mode, loads the icon, starts a network-time fetch and the ad, then calls jump.
 * jump posts a delayed task that enables FCM auto-init, records a launch event in Firebase
 * Analytics and finishes the splash. The notification and all-files checks lead on to
 * checkPermission when granted, and its storage grant ends in jump. Otherwise they close the
 * splash, after opening system settings where the user chose to.
 */
package com.pelrorex.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.ball.third.util.AccountAgent;
import com.base.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.devin.UtilManager;
import com.devin.glide.GlideRoundTransform;
import com.devin.util.DialogUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lib.common.activity.BaseActivity;
import com.lib.common.util.UIModeUtil;
import com.pelrorex.app.ui.main.MainActivity;
import com.pelrorex.app.util.AdHelper;
import com.pelrorex.app.util.AppConfig;
import com.pelrorex.app.util.TimeHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public class SplashActivity extends BaseActivity {


    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Night mode is set before super.onCreate and before the layout is inflated.
        UIModeUtil.setNightMode(this);
        super.onCreate(savedInstanceState);
        setTranslucentStatus();
        setContentView(R.layout.activity_splash);
        initView();
        TimeHelper.preGetNetTime();
        showAd();
        jump();
    }

    private void showAd() {
        AdHelper.showAd(this, findViewById(R.id.iv_banner), "openScreen");
    }

    private void checkNotificationPermission() {
        boolean isGranted = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!isGranted) {
            // Both buttons finish the splash; only the positive one first opens this app's
            // notification settings.
            Dialog dialog = DialogUtils.createDialog(this, getString(R.string.notice_permission_desc), getString(R.string.to_open), (dialog1, which) -> {
                openNotificationFun();
                finish();
            }, getString(R.string.exit_app), (dialog1, which) -> {
                finish();
            });

            dialog.show();
        } else {
            checkPermission();
        }
    }

    private void openNotificationFun() {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);

            // The same package and uid are also sent under the plain "app_package" and "app_uid"
            // extra names, alongside the standard ones.
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        } catch (Exception e) {
            // If the notification-settings screen cannot be started, the general app details page
            // for this package opens instead.
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    private void requestmanageexternalstorage_Permission() {
        // Below API 30 nothing happens, so no later step runs.
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                checkPermission();
            } else {
                Toast.makeText(this, "Android VERSION  R OR ABOVE，NO MANAGE_EXTERNAL_STORAGE GRANTED!", Toast.LENGTH_LONG).show();
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, 1);
                // The splash finishes right after the settings screen is launched, so the flow
                // resumes only when the app is opened again.
                finish();
            }
        }
    }

    private void checkPermission() {
        AndPermission.with(this)
                .permission(Permission.Group.STORAGE)
                .rationale(new Rationale() {
                    @Override
                    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
                        // Resumes the request at once, so no rationale is shown to the user.
                        executor.execute();
                    }
                })
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        jump();
                    }
                })
                .onDenied(permissions -> DialogUtils.createDialog(currActivity, getString(R.string.request_permission_desc), getString(R.string.ok), (dialog, which) -> {
                    // 打开权限设置页
                    AndPermission.permissionSetting(SplashActivity.this).execute();
                    // The denied dialog has a single button; it opens this app's permission
                    // settings and closes the splash.
                    finish();
                }).show())
                .start();
    }

    /**
     * Set when the instance is constructed, just before onCreate, so the splash time counts from
     * creation rather than from when jump is called.
     */
    final long start = System.currentTimeMillis();

    private void jump() {
        //欢迎页广告的时间
        long splashDelayMillis = 2000;
        // Keeps the total splash time at two seconds. If jump runs 300 ms after start, the delay
        // is 1700 ms; after 2500 ms it would be -500, which is clamped to 0 below.
        long delayTimes = splashDelayMillis - (System.currentTimeMillis() - start);
        delayTimes = delayTimes > 0 ? delayTimes : 0;

        // Posting to the decor view runs the task on the main thread after the delay.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                FirebaseMessaging.getInstance().setAutoInitEnabled(true);
                recordLaunch();
                // When the flag is already cleared, GuidePageActivity checks it again and forwards
                // to the main or login screen itself.
                if (AppConfig.isFirstOpenApp()) {
                    GuidePageActivity.startGuidePageActivity(SplashActivity.this);
                } else {
                    MainActivity.startMainActivity(SplashActivity.this);
                }
                finish();
            }
        }, delayTimes);
    }

    private void recordLaunch() {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "view");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "launch");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
        // A signed-in user is tracked by uid; otherwise the device id is used as the analytics
        // user id.
        if (AccountAgent.getUserEntity() != null) {
            firebaseAnalytics.setUserId(AccountAgent.getUserEntity().getUid());

        } else {
            firebaseAnalytics.setUserId(AccountAgent.getDeviceId());
        }
        // Collection is switched on through the instance for the application context, after the
        // launch event above has been logged.
        FirebaseAnalytics.getInstance(UtilManager.getContext()).setAnalyticsCollectionEnabled(true);
    }

    private void initView() {
        imageView = findViewById(R.id.iv_launcher);
        RequestOptions options = new RequestOptions();
        // Rounds the icon's corners through a GlideRoundTransform with the radius argument 8.
        options = options.transform(new GlideRoundTransform(8));
        Glide.with(this)
                .load(R.mipmap.ic_app_launcher)
                .apply(options)
                .into(imageView);
    }


}
