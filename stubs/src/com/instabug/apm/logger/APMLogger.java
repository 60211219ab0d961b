// Stands in for the Instabug SDK internal com.instabug.apm.logger.APMLogger (com.instabug.library:instabug-apm,
// not served): called members only, writing to the Android log.
package com.instabug.apm.logger;

import android.util.Log;

public final class APMLogger {
    private static final String TAG = "IBG-APM";

    private APMLogger() {
    }

    public static void e(String message) { Log.e(TAG, String.valueOf(message)); }
    public static void i(String message) { Log.i(TAG, String.valueOf(message)); }
    public static void d(String message) { Log.d(TAG, String.valueOf(message)); }
    public static void v(String message) { Log.v(TAG, String.valueOf(message)); }
    public static void logSDKProtected(String message) { Log.v(TAG, String.valueOf(message)); }
}
