package com.midevio.phonemannager.util;

/**
 * Groups a log tag constant with a static printLog entry point.
 */
public class AccessibilityLog {

    private static final String TAG = "AccessibilityService";

    public static void printLog(String logcontent) {
    }
}
