/*
 * Stand-in for the runtime-permission library (com.yanzhenjie.permission, AndPermission):
 * RequestExecutor, handed to a Rationale to go on with the permission request.
 */
package com.yanzhenjie.permission;

public interface RequestExecutor {

    /**
     * Shows the system permission request.
     */
    void execute();
}
