/*
 * Shares two things: one fixed pool of five worker threads for background work, and a main-looper
 * Handler that queues runnables onto the UI thread.
 */
package com.lib.common.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutor {
    static ExecutorService executor = Executors.newFixedThreadPool(5);
    static Handler handler = new Handler(Looper.getMainLooper());

    public static ExecutorService getCoreExecutor(){
        return executor;
    }

    public static void runOnUiThread(Runnable runnable) {
        // post always queues the runnable, so it runs later even when called from the main thread.
        handler.post(runnable);
    }

}
