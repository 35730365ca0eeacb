/*
 * Stand-in for the runtime-permission library (com.yanzhenjie.permission, AndPermission):
 * Rationale, called before the system request with the permissions not yet granted; the request
 * goes on only when it calls executor.execute().
 */
package com.yanzhenjie.permission;

import android.content.Context;

import java.util.List;

public interface Rationale {

    void showRationale(Context context, List<String> permissions, RequestExecutor executor);
}
