/*
 * Creates Android notification channels and picks which channel a notification is posted to. The
 * default setup registers a pair of channels, one at default importance and one at high
 * importance, whose IDs, names, descriptions and badge display follow the badge setting in shared
 * preferences. Sound channels are registered in the same paired way for each sound file. A JSON
 * map in shared preferences, from sound file name to channel name, stops a file from being set up
 * twice. addChannelToNotification uses a caller-named channel when the system has one, otherwise
 * one of the default pair's IDs. Those fallback IDs work only once
 * createNotificationChannel(Context) has registered them.
 */
package ie.nordavex.extremepush.util;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * NotificationChannel needs API 26; this annotation only silences lint, so callers must check the
 * SDK version themselves.
 */
@TargetApi(26)
@Instrumented
public class NotificationUtils {

    /**
     * Default-importance channel ID used when badges are enabled; the matching priority ID is
     * written as the literal "xp_priority_channel" in two places.
     */
    public static final String DEFAULT_CHANNEL_ID = "xp_default_channel";
    public static final String NO_DOTS_CHANNEL_ID = "xp_nd_channel";
    public static final String NO_DOTS_PRIORITY_CHANNEL_ID = "xp_nd_priority_channel";

    /*
        Sets the named channel if it exists, otherwise a default or priority channel, and returns the builder
     */
    public static NotificationCompat.Builder addChannelToNotification(Context context, NotificationCompat.Builder notification, String channelName, int notificationPriority){
        // getNotificationChannel looks channels up by ID, so channelName must be a channel ID.
        // Otherwise the badge setting and priority choose among four IDs: for example, badges on
        // with priority 1 gives "xp_priority_channel", and badges off with priority 0 gives
        // NO_DOTS_CHANNEL_ID.
        if(getXPNotificationChannel(context, channelName)){
            notification.setChannelId(channelName);
        } else if(SharedPrefUtils.getNotificationBadgeEnabled(context) && notificationPriority >= 1) {
            notification.setChannelId("xp_priority_channel");
        } else if(SharedPrefUtils.getNotificationBadgeEnabled(context)) {
            notification.setChannelId(DEFAULT_CHANNEL_ID);
        } else if(notificationPriority >= 1) {
            notification.setChannelId(NO_DOTS_PRIORITY_CHANNEL_ID);
        } else {
            notification.setChannelId(NO_DOTS_CHANNEL_ID);
        }
        return notification;
    }

    /**
     * Uses the label resource when labelRes is nonzero, otherwise the non-localized label; if that
     * label is null the NullPointerException is caught and "default_channel" is returned.
     */
    public static String attemptToGetAppName(Context context){
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getApplicationInfo();
            int stringId = applicationInfo.labelRes;
            return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
        } catch (Exception e) {
            return "default_channel";
        }
    }

    /**
     * The badge preference is read separately at each branch, so all four branches assume it does
     * not change during the call. Example: no stored name, app label "Shop", badges off gives
     * channels named "Shop_nd" and "priority_Shop_nd". Re-creating an existing ID lets Android
     * update its name and description but keeps the user's other settings.
     */
    public static void createNotificationChannel(Context context) {
        if(context != null){
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The id of the channel.
            String id = "xp_default_channel";
            String priorityId = "xp_priority_channel";

            if(!SharedPrefUtils.getNotificationBadgeEnabled(context)) {
                // The id of the channel.
                id = NO_DOTS_CHANNEL_ID;
                priorityId = NO_DOTS_PRIORITY_CHANNEL_ID;
            }
            // The user-visible name of the channel.
            String name = SharedPrefUtils.getNotificationChannelName(context);
            // An empty stored name falls back to the app label, so the channel never gets an empty
            // visible name from this path.
            if(name.equals("")){
                name = attemptToGetAppName(context);
            }

            String priorityName = "priority_" + name;

            if(!SharedPrefUtils.getNotificationBadgeEnabled(context)) {
                // The user-visible name of the channel.
                name = name + "_nd";
                priorityName = priorityName + "_nd";
            }

            // The user-visible description of the channel.
            String description = "The default notification channel used by this app";
            String priorityDescription = "The priority notification channel used by this app";

            if(!SharedPrefUtils.getNotificationBadgeEnabled(context)) {
                // The user-visible description of the channel.
                description = "The default notification channel used by this app, no dots";
                priorityDescription = "The priority notification channel used by this app, no dots";
            }

            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationChannel priorityChannel = new NotificationChannel(priorityId, priorityName, NotificationManager.IMPORTANCE_HIGH);

            // Configure the notification channel.
            mChannel.setDescription(description);
            priorityChannel.setDescription(priorityDescription);

            mChannel.enableLights(true);
            priorityChannel.enableLights(true);

            // Configure the notification channel.
            mChannel.setLightColor(Color.RED);
            priorityChannel.setLightColor(Color.RED);


            mChannel.enableVibration(true);
            priorityChannel.enableVibration(true);
            // Pattern in milliseconds: no initial delay, vibrate 250, pause 250, vibrate 250.
            mChannel.setVibrationPattern(new long[]{0, 250, 250, 250});
            priorityChannel.setVibrationPattern(new long[]{0, 250, 250, 250});

            // Badges are switched off only in the no-dots case; otherwise the system default for
            // badge display applies.
            if(!SharedPrefUtils.getNotificationBadgeEnabled(context)) {
                mChannel.setShowBadge(false);
                priorityChannel.setShowBadge(false);
            }
            mNotificationManager.createNotificationChannel(mChannel);
            mNotificationManager.createNotificationChannel(priorityChannel);
        }
    }
    
    /**
     * Registers a channel built entirely by the caller; a null context makes this do nothing.
     */
    public static void createOwnNotificationChannel(Context context,   NotificationChannel channel) {
        if(context != null) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Returns true only when a context is given and the system has a channel with this ID.
     */
    public static boolean getXPNotificationChannel(Context context, String channelName) {
        if(context != null){
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelName);
            if(notificationChannel != null){
                return true;
            }
        }
        return false;
    }

    public static void createNotificationChannel(Context context, String channelName, String soundFileName) {
        if(context != null){
            JSONObject jsonChannels = null;
            try {
                if(SharedPrefUtils.getNotificationSoundChannels(context) != null) {
                    jsonChannels = new JSONObject(SharedPrefUtils.getNotificationSoundChannels(context));
                }
                if(jsonChannels != null){
                    if(jsonChannels.has(soundFileName)){
                        LogEventsUtils.sendLogTextMessage("NotificationUtils", "Notification Channel already exists");
                        return;
                    }
                }
                else {
                    jsonChannels = new JSONObject();
                }
                jsonChannels.put(soundFileName, channelName);
            } catch (JSONException e) {
                LogEventsUtils.sendLogTextMessage("NotificationUtils", "Notification Channel not created due to JSON Exception");
                return;
            }
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The id of the channel.
            String id = soundFileName;
            String priorityId = id + "priority";

            // The user-visible name of the channel.
            String name = channelName;
            String priorityName = name + "priority";

            // The user-visible description of the channel.
            String description = "Notification channel with sound " + soundFileName;
            String priorityDescription = "Notification channel with sound " + soundFileName;

            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationChannel priorityChannel = new NotificationChannel(priorityId, priorityName, NotificationManager.IMPORTANCE_HIGH);

            // Configure the notification channel.
            mChannel.setDescription(description);
            priorityChannel.setDescription(priorityDescription);

            mChannel.enableLights(true);
            priorityChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            priorityChannel.setLightColor(Color.RED);

            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            //Sound file saved in /raw folder
            Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + soundFileName);

            mChannel.setSound(soundUri, audioAttributes);
            priorityChannel.setSound(soundUri, audioAttributes);


            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{0, 250, 250, 250});
            mNotificationManager.createNotificationChannel(mChannel);
            priorityChannel.enableVibration(true);
            priorityChannel.setVibrationPattern(new long[]{0, 250, 250, 250});
            mNotificationManager.createNotificationChannel(priorityChannel);
            //Store channel in Shared Preference
            SharedPrefUtils.setNotificationSoundChannels(JSONObjectInstrumentation.toString(jsonChannels), context);
        }
    }
}
