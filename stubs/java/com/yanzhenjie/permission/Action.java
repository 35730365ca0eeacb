/*
 * Stand-in for the runtime-permission library (com.yanzhenjie.permission, AndPermission): Action,
 * the callback told which permissions were granted (onGranted) or denied (onDenied).
 */
package com.yanzhenjie.permission;

import java.util.List;

public interface Action {

    void onAction(List<String> permissions);
}
