// Stand-in for the settings store of the push SDK renamed to ie.nordavex.extremepush (no artifact can match
// a renamed package): called members only, kept in the app's SharedPreferences.
package ie.nordavex.extremepush.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Set;

public final class SharedPrefUtils {
    private static final String PREFS = "ie.nordavex.extremepush";
    private static final String REQUESTED_FIRST_NOTIFICATION = "requested_first_notification";
    private static final String NOTIFICATION_BADGE_ENABLED = "notification_badge_enabled";
    private static final String NOTIFICATION_CHANNEL_NAME = "notification_channel_name";
    private static final String NOTIFICATION_SOUND_CHANNELS = "notification_sound_channels";
    private static final String PUSH_RSA_PRIVATE = "push_rsa_private";
    private static final String PUSH_RSA_PUBLIC = "push_rsa_public";
    private static final String GOOGLE_SENDER_ID = "google_sender_id";
    private static final String MAIN_ACTIVITY_NAME = "main_activity_name";
    private static final String NOTIFICATION_WHITELIST = "notification_whitelist";
    private static final String NOTIFICATION_DEFAULT_ACTIVITY = "notification_default_activity";
    private static final String INBOX_BADGE = "inbox_badge";
    private static final String SERVER_DEVICE_ID = "server_device_id";

    /** The last intent a clicked push opened, kept for the app to read (in memory, as the SDK does). */
    private static Intent newIntent;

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

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Whether notifications show badge dots (on unless the app turned them off). */
    public static boolean getNotificationBadgeEnabled(Context context) {
        return prefs(context).getBoolean(NOTIFICATION_BADGE_ENABLED, true);
    }

    /** The name of the SDK's notification channel; empty when the app named none. */
    public static String getNotificationChannelName(Context context) {
        return prefs(context).getString(NOTIFICATION_CHANNEL_NAME, "");
    }

    /** The sound channels made so far, as JSON text (sound file to channel name); null before the first. */
    public static String getNotificationSoundChannels(Context context) {
        return prefs(context).getString(NOTIFICATION_SOUND_CHANNELS, null);
    }

    public static void setNotificationSoundChannels(String channels, Context context) {
        prefs(context).edit().putString(NOTIFICATION_SOUND_CHANNELS, channels).apply();
    }

    public static void setPushRSAPrivate(String key, Context context) {
        prefs(context).edit().putString(PUSH_RSA_PRIVATE, key).apply();
    }

    public static void setPushRsaPublic(String key, Context context) {
        prefs(context).edit().putString(PUSH_RSA_PUBLIC, key).apply();
    }

    /** The FCM sender id; empty while none was stored. */
    public static String getGoogleSenderId(Context context) {
        return prefs(context).getString(GOOGLE_SENDER_ID, "");
    }

    /** The activity a clicked push opens; null while none was stored. */
    public static String getMainActivityName(Context context) {
        return prefs(context).getString(MAIN_ACTIVITY_NAME, null);
    }

    /** The activities a push may open; null (all allowed) while none were stored. */
    public static Set<String> getNotificationWhitelist(Context context) {
        return prefs(context).getStringSet(NOTIFICATION_WHITELIST, null);
    }

    /** The activity opened instead of one off the whitelist; null while none was stored. */
    public static String getNotificationDefaultActivity(Context context) {
        return prefs(context).getString(NOTIFICATION_DEFAULT_ACTIVITY, null);
    }

    public static synchronized void setNewIntent(Intent intent) {
        newIntent = intent;
    }

    public static synchronized Intent getNewIntent() {
        return newIntent;
    }

    /** The inbox badge count last stored; 0 before the first. */
    public static int getInboxBadge(Context context) {
        return prefs(context).getInt(INBOX_BADGE, 0);
    }

    /** Stores a badge count given as text; text that is not a number is not stored. */
    public static void setInboxBadge(String badge, Context context) {
        try {
            prefs(context).edit().putInt(INBOX_BADGE, Integer.parseInt(badge.trim())).apply();
        } catch (NumberFormatException | NullPointerException ignored) {
        }
    }

    /** The device's id on the push service ("" once it is unregistered). */
    public static void setServerDeviceId(Context context, String deviceId) {
        prefs(context).edit().putString(SERVER_DEVICE_ID, deviceId).apply();
    }
}
