// Stand-in for the log helper of the push SDK renamed to ie.nordavex.extremepush (no artifact can match a
// renamed package): called members only, writing to the Android log.
package ie.nordavex.extremepush.util;

import android.util.Log;

public final class LogEventsUtils {
    private LogEventsUtils() {
    }

    public static void sendLogTextMessage(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void sendLogErrorMessage(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void sendLogErrorMessage(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error), error);
    }
}
