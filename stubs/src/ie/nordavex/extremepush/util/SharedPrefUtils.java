// Stand-in for the settings store of the push SDK renamed to ie.nordavex.extremepush (no artifact can match
// a renamed package): called members only, kept in the app's SharedPreferences.
package ie.nordavex.extremepush.util;

import android.content.Context;

public final class SharedPrefUtils {
    private static final String PREFS = "ie.nordavex.extremepush";
    private static final String REQUESTED_FIRST_NOTIFICATION = "requested_first_notification";

    private SharedPrefUtils() {
    }

    /** Whether the notification permission was asked for before. */
    public static boolean getRequestedFirstNotification(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getBoolean(REQUESTED_FIRST_NOTIFICATION, false);
    }

    public static void setRequestedFirstNotification(boolean requested, Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(REQUESTED_FIRST_NOTIFICATION, requested).apply();
    }
}
