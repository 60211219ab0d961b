// Stand-in for Instabug's internal SDK logger (com.instabug.library:instabug, not served): called members
// only, writing to the Android log.
package com.instabug.library.util;

import android.util.Log;

public final class InstabugSDKLogger {
    private InstabugSDKLogger() {
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
