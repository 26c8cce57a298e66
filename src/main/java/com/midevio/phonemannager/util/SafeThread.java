package com.midevio.phonemannager.util;

import android.util.Log;

/**
 * Runs work on a new background thread whose failures are logged instead of crashing the app.
 */
public class SafeThread {
    private static final String TAG = "SafeThread";

    private SafeThread() {
    }

    /**
     * Starts runnable on a thread named tag. Anything it throws is logged under that name.
     */
    public static Thread executeSafe(Runnable runnable, String tag) {
        final String name = tag == null ? TAG : tag;
        Thread thread = new Thread(() -> {
            try {
                runnable.run();
            } catch (Throwable t) {
                Log.e(TAG, name + " failed", t);
            }
        }, name);
        thread.start();
        return thread;
    }
}
