/*
 * Stand-in for the runtime-permission library (com.yanzhenjie.permission, AndPermission):
 * AndPermission, a runtime permission request built as a chain
 * (with(activity).permission(..).rationale(..).onGranted(..).onDenied(..).start()) on
 * ContextCompat.checkSelfPermission and the activity's permission request (ActivityCompat.
 * requestPermissions through the activity's ActivityResultRegistry, which routes the result back),
 * and permissionSetting(activity).execute(), which opens the app's details page in the system
 * settings.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class AndPermission {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    /**
     * Only a ComponentActivity is accepted, because the request goes through its
     * ActivityResultRegistry; the library's with also takes a Fragment or a plain Context.
     */
    public static PermissionRequest with(ComponentActivity activity) {
        return new PermissionRequest(activity);
    }

    public static SettingPage permissionSetting(Activity activity) {
        return new SettingPage(activity);
    }

    public static class PermissionRequest implements RequestExecutor {

        private final ComponentActivity activity;
        private String[] permissions = new String[0];
        private Rationale rationale;
        private Action granted;
        private Action denied;
        private ActivityResultLauncher<String[]> launcher;

        PermissionRequest(ComponentActivity activity) {
            this.activity = activity;
        }

        public PermissionRequest permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public PermissionRequest rationale(Rationale rationale) {
            this.rationale = rationale;
            return this;
        }

        public PermissionRequest onGranted(Action granted) {
            this.granted = granted;
            return this;
        }

        public PermissionRequest onDenied(Action denied) {
            this.denied = denied;
            return this;
        }

        /**
         * All already granted: onGranted at once. Otherwise the rationale (if any) is shown first,
         * then the system request; onGranted when every permission ends up granted, else
         * onDenied with the ones denied.
         */
        public void start() {
            List<String> notGranted = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    notGranted.add(permission);
                }
            }
            if (notGranted.isEmpty()) {
                if (granted != null) {
                    granted.onAction(Arrays.asList(permissions));
                }
            } else if (rationale != null) {
                rationale.showRationale(activity, notGranted, this);
            } else {
                execute();
            }
        }

        /**
         * Shows the system request for the permissions.
         */
        @Override
        public void execute() {
            // The library asks through a transparent activity of its own, while this stub uses the
            // activity's ActivityResultRegistry. This register call is not tied to a lifecycle, so
            // the launcher stays registered until a result arrives and the callback unregisters
            // it.
            launcher = activity.getActivityResultRegistry().register(
                    "AndPermission#" + NEXT_KEY.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    new ActivityResultCallback<Map<String, Boolean>>() {
                        @Override
                        public void onActivityResult(Map<String, Boolean> result) {
                            launcher.unregister();
                            onResult(result);
                        }
                    });
            launcher.launch(permissions);
        }

        private void onResult(Map<String, Boolean> result) {
            List<String> deniedList = new ArrayList<>();
            for (String permission : permissions) {
                if (!Boolean.TRUE.equals(result.get(permission))) {
                    deniedList.add(permission);
                }
            }
            if (deniedList.isEmpty()) {
                if (granted != null) {
                    granted.onAction(Arrays.asList(permissions));
                }
            } else if (denied != null) {
                denied.onAction(deniedList);
            }
        }
    }

    public static class SettingPage {

        private final Activity activity;

        SettingPage(Activity activity) {
            this.activity = activity;
        }

        /**
         * Opens this app's details page in the system settings.
         */
        public void execute() {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }
}
