/*
 * Stand-in for the runtime-permission library (com.yanzhenjie.permission, AndPermission):
 * Permission, the platform permission names grouped as the library requests them.
 */
package com.yanzhenjie.permission;

import android.Manifest;

public final class Permission {

    public static final class Group {

        public static final String[] STORAGE = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
