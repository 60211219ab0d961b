// Stands in for the Instabug SDK internal com.instabug.apm.logger.internal.InternalLogger
// (com.instabug.library:instabug-apm, not served): called members only, writing to the Android log.
package com.instabug.apm.logger.internal;

import android.util.Log;

public class InternalLogger {
    private static final String TAG = "IBG-APM";
    private static InternalLogger instance;

    public static synchronized InternalLogger getInstance() {
        if (instance == null) instance = new InternalLogger();
        return instance;
    }

    public void logError(String message) { Log.e(TAG, String.valueOf(message)); }
    public void logError(String message, Throwable throwable) { Log.e(TAG, String.valueOf(message), throwable); }
    public void logWarning(String message) { Log.w(TAG, String.valueOf(message)); }
    public void logInfo(String message) { Log.i(TAG, String.valueOf(message)); }
    public void logDebug(String message) { Log.d(TAG, String.valueOf(message)); }
    public void logVerbose(String message) { Log.v(TAG, String.valueOf(message)); }
    public void logSdkError(String message) { logError(message); }
    public void logSdkError(String message, Throwable throwable) { logError(message, throwable); }
    public void logSdkWarning(String message) { logWarning(message); }
    public void logSdkDebug(String message) { logDebug(message); }
    public void e(String message) { logError(message); }
    public void i(String message) { logInfo(message); }
    public void d(String message) { logDebug(message); }
    public void v(String message) { logVerbose(message); }
    public void w(String message) { logWarning(message); }
    public void warn(String message) { logWarning(message); }
    public void error(String message) { logError(message); }
    public void error(String message, Throwable throwable) { logError(message, throwable); }
    public void log(String message) { logDebug(message); }
}
