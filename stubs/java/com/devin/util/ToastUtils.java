/*
 * Stand-in for the com.devin utility library: ToastUtils, a short Toast on the application
 * context, shown from the main thread.
 */
package com.devin.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.devin.UtilManager;

public class ToastUtils {

    public static void show(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(UtilManager.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(UtilManager.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
