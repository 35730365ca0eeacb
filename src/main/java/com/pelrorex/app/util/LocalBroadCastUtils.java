/*
 * Null-tolerant wrappers around LocalBroadcastManager for registering, unregistering and sending
 * in-process broadcasts. Each method resolves the manager from the given context and does nothing
 * when the context or another argument is null.
 */
package com.pelrorex.app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class LocalBroadCastUtils {

    /**
     * A receiver registered here is removed through unRegisterLocalReceiver with the same receiver
     * object; LocalBroadcastManager.getInstance returns one process-wide instance, so the contexts
     * passed need not match.
     */
    public static void registerLocalReceiver(Context context, BroadcastReceiver receiver, final IntentFilter intentFilter) {
        LocalBroadcastManager localBroadcastManager =
                context != null ? LocalBroadcastManager.getInstance(context) : null;
        if (localBroadcastManager != null && receiver != null && intentFilter != null) {
            localBroadcastManager.registerReceiver(receiver, intentFilter);
        }
    }

    public static void unRegisterLocalReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager localBroadcastManager =
                context != null ? LocalBroadcastManager.getInstance(context) : null;
        if (localBroadcastManager != null && receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
    }

    /**
     * Delivery reaches only receivers registered with LocalBroadcastManager in this process, not
     * system-wide receivers.
     */
    public static void sendLocalBroadcast(Context context, Intent intent) {
        LocalBroadcastManager localBroadcastManager =
                context != null ? LocalBroadcastManager.getInstance(context) : null;
        if (localBroadcastManager != null && intent != null) {
            localBroadcastManager.sendBroadcast(intent);
        }
    }
}
