/*
 * Turns a tap on a push notification into its next step: moving a carousel notification, building
 * an intent that opens one of the app's activities, or running a button action.
 * handleNotificationClick reads the parcelled Message from the intent extras and branches first on
 * the carousel extra, then on whether the clicked id equals the message id (main body) or the id
 * of a MessageAction. The carousel steps share a static per-message index map in UrlUtils, which
 * is changed before the notification is regenerated. Each intent built for the app is kept in
 * intentToSave, passed to SharedPrefUtils.setNewIntent and returned; the other paths return null.
 */
package ie.nordavex.extremepush;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import ie.nordavex.extremepush.api.model.Message;
import ie.nordavex.extremepush.api.model.MessageAction;
import ie.nordavex.extremepush.network.ConnectionManager;
import ie.nordavex.extremepush.util.LogEventsUtils;
import ie.nordavex.extremepush.util.SharedPrefUtils;
import ie.nordavex.extremepush.util.UrlUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationOnClickHandler {

    /**
     * Holds the last activity intent built by handleNotificationClick; it is replaced each time
     * one is built and left unchanged on paths that build none.
     */
    public Intent intentToSave;

    /**
     * Moves the carousel one position back: a message with no stored index starts at 0, so the
     * first left press stores -1; this method does no range check on the index.
     */
    public static void carouselLeft(Context context, Message message) {

        // Without this seeding, unboxing the missing entry in the arithmetic below would throw
        // NullPointerException.
        if (UrlUtils.currentIndexes.get(message.id) == null) {
            UrlUtils.currentIndexes.put(message.id, 0);
        }

        UrlUtils.currentIndexes.put(message.id, UrlUtils.currentIndexes.get(message.id) - 1);

        // The new index is written to the shared map before this call, so the map already holds
        // the updated position when the deeplink is set.
        Message message1 = UrlUtils.setCarouselDeeplink(message);

        UrlUtils.generateNotification(context.getApplicationContext(), message1, null, true);

    }

    /**
     * Mirror of carouselLeft: a message with no stored index goes from 0 to 1 on the first right
     * press.
     */
    public static void carouselRight(Context context, Message message) {

        if (UrlUtils.currentIndexes.get(message.id) == null) {
            UrlUtils.currentIndexes.put(message.id, 0);
        }

        UrlUtils.currentIndexes.put(message.id, UrlUtils.currentIndexes.get(message.id) + 1);

        Message message1 = UrlUtils.setCarouselDeeplink(message);

        UrlUtils.generateNotification(context.getApplicationContext(), message1, null, true);

    }

    /**
     * Returns an intent only when an app activity should open; carousel presses, missing messages,
     * rejected activities and most button actions return null after their side effects.
     */
    public Intent handleNotificationClick(Context context, Intent intent) {
        // Get message
        Message message = intent.getExtras().getParcelable("ie.nordavex.extremepush.GCMIntenService.extras_push_message");
        // Check if we have the message
        if (message == null) {
            // If we dont -> nothing to do
            return null;
        }

        // carousel
        if (intent.hasExtra("carouselButton")) {
            // Any value other than "leftButton" (case ignored) steps right.
            if (intent.getStringExtra("carouselButton").equalsIgnoreCase("leftButton")) {
                carouselLeft(context, message);
            } else {
                carouselRight(context, message);
            }
        } else {
            // Holds the id of what was tapped; when no clicked extra is present, the tap counts as
            // a tap on the main body and the message id is used.
            String clicked;
            // Get clicked action
            if (intent.hasExtra("ie.nordavex.extremepush.GCMIntenService.extras_push_clicked")) {
                clicked = intent.getStringExtra("ie.nordavex.extremepush.GCMIntenService.extras_push_clicked");
            } else {
                clicked = message.id;
            }

            // check if we are dealing with standard (main) message action or some custom one
            if (clicked.equalsIgnoreCase(message.id)) {
                // check if we have any activity registered as notifyintent
                String packageName = context.getApplicationContext().getPackageName();
                // The stored main activity is the default target; a loadable notifyintent class
                // from the message data replaces it below.
                String activity = SharedPrefUtils.getMainActivityName(context);
                if (message.data.containsKey("notifyintent")) {
                    String customActivity = message.data.get("notifyintent");
                    if (!TextUtils.isEmpty(customActivity)) {
                        try {
                            // Only proves that the class can be loaded, not that it is an
                            // activity; on failure the main activity name is kept.
                            Class.forName(customActivity); // check if given class exist
                            activity = customActivity;
                        } catch (ClassNotFoundException exc) {
                            String msg = "Activity class not found: " + customActivity;
                            LogEventsUtils.sendLogTextMessage("NotificationOnClickHandler", msg);
                        }
                    }
                }

                // When neither the main activity nor notifyintent gives a name, nothing is built
                // and the method reaches the final return null.
                if (!TextUtils.isEmpty(activity)) {
                    try {
                        // handle activity whitelist, if it is empty we want to accept all the activities
                        Set<String> whitelist = SharedPrefUtils.getNotificationWhitelist(context);
                        String defaultActivity = SharedPrefUtils.getNotificationDefaultActivity(context);
                        // A null or empty whitelist allows any activity. Example: whitelist {A}
                        // and activity B become default C when C is set, or return null when no
                        // default exists.
                        if (whitelist != null && whitelist.size() > 0) {
                            if (!whitelist.contains(activity)) { //now we have non-whitelisted activity, so we ignore it
                                if (!TextUtils.isEmpty(defaultActivity)) {
                                    activity = defaultActivity; //if there is default activity set by client, then use it
                                } else {
                                    return null;
                                }
                            }
                        }
                    } catch (Exception exc) {
                        // An error while reading the whitelist is logged, and the activity chosen
                        // so far is still used.
                        LogEventsUtils.sendLogErrorMessage("NotificationOnClickHandler", exc);
                    }

                    // create activity intent
                    intentToSave = new Intent();
                    // The message is stored under the same key it was read from, so the target
                    // activity can read it the same way.
                    intentToSave.putExtra("ie.nordavex.extremepush.GCMIntenService.extras_push_message", message); // put message to the intent
                    intentToSave.putExtra("ie.nordavex.extremepush.extras_from_notification", true);
                    intentToSave.setClassName(packageName, activity);
                    // SINGLE_TOP delivers the intent to onNewIntent of an existing top instance
                    // instead of stacking a new one.
                    intentToSave.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Putting the message id in the action, for example "open activity42", makes
                    // intents for different messages unequal under Intent.filterEquals.
                    intentToSave.setAction("open activity" + message.id);

                    SharedPrefUtils.setNewIntent(intentToSave);
                    return intentToSave;
                }
            } else {
                // Check for action
                ArrayList<MessageAction> actions = message.actions;
                // A null actions list leaves nothing to do. The loop does not stop at the first
                // match, so every action whose id matches is handled.
                if (actions != null) {
                    for (int i = 0; i < actions.size(); i++) {
                        if (actions.get(i).id.equalsIgnoreCase(clicked)) {
                            Integer dismiss = 1;
                            Integer push_clicked = null;
                            // Canceling notification for message
                            NotificationManagerCompat.from(context).cancel(Integer.valueOf(message.id));
                            // check dismiss
                            dismiss = actions.get(i).dismiss.equals("1") ? 1 : null;

                            Intent intent_for_url = null;

                            // Absent fields arrive as the literal string "null". Foreground
                            // actions skip this branch because they open the app instead.
                            if ((!actions.get(i).url.equals("null")) && (!actions.get(i).mode.equals("foreground"))) {// open URL only if button has "url" type and action is not rich notifications
                                // open url:

                                LogEventsUtils.sendLogTextMessage("NotificationOnClickHandler", "type = url");
                                String urlString = actions.get(i).url;
                                // The URL is decoded twice, so "a%2520b" becomes "a%20b" and then
                                // "a b".
                                intent_for_url = new Intent(Intent.ACTION_VIEW, Uri.parse(URLDecoder.decode(URLDecoder.decode(urlString))));
                                // NEW_TASK is required to start an activity from a non-activity
                                // context. The intent is started only after hitAction has run.
                                intent_for_url.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                push_clicked = 1;
                                dismiss = null;


                            }
                            // A deeplink takes priority over an action intent; at most one of the
                            // two runs.
                            if (!actions.get(i).deeplink.equals("null")) {

                                LogEventsUtils.sendLogTextMessage("NotificationOnClickHandler", "type = deeplink");
                                String deeplinkString = actions.get(i).deeplink;

                                // Relies on the static PushConnector instance being set.
                                PushConnector.mPushConnector.handleDeeplink(actions.get(i).deeplink);

                                push_clicked = 1;
                                dismiss = null;

                            } else if (actions.get(i).intent != null) {
                                try {
                                    // JSON describing an intent to fire: "action" is required;
                                    // "data", "extraLong", "extraString" and "type" are optional.
                                    JSONObject jsonObject = actions.get(i).intent;

                                    // A missing "action" throws JSONException, which is caught
                                    // below, and no intent is started.
                                    Intent action_intent = new Intent(jsonObject.getString("action"));

                                    if(jsonObject.has("data")) {
                                        Uri data = Uri.parse(jsonObject.getString("data"));
                                        action_intent.setData(data);
                                    }

                                    // Each array element is an object of key-to-long pairs;
                                    // [{"a":1},{"b":2}] puts long extras a=1 and b=2.
                                    if(jsonObject.has("extraLong")) {
                                        JSONArray jArray = jsonObject.getJSONArray("extraLong");
                                        for(int j=0; j<jArray.length(); j++) {

                                            Iterator<String> keys = ((JSONObject) jArray.get(j)).keys();
                                            while (keys.hasNext()) {
                                                String key = keys.next();
                                                action_intent.putExtra(key, ((JSONObject)jArray.get(j)).getLong(key));
                                            }
                                        }
                                    }

                                    // String extras are added after the long ones, so a key that
                                    // appears in both ends up holding the string.
                                    if(jsonObject.has("extraString")) {
                                        JSONArray jArray = jsonObject.getJSONArray("extraString");
                                        for(int k=0; k<jArray.length(); k++) {

                                            Iterator<String> keys = ((JSONObject) jArray.get(k)).keys();
                                            while (keys.hasNext()) {
                                                String key = keys.next();
                                                action_intent.putExtra(key, ((JSONObject)jArray.get(k)).getString(key));
                                            }
                                        }
                                    }

                                    if(jsonObject.has("type")) {
                                        String type = jsonObject.getString("type");
                                        // Intent.setType clears any data URI set above, so
                                        // combining "data" with "type" keeps only the type.
                                        action_intent.setType(type);
                                    }

                                    action_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    // SEND actions are wrapped in a chooser, which needs its own
                                    // NEW_TASK flag.
                                    if (jsonObject.getString("action").equals("android.intent.action.SEND")) {
                                        Intent intent2 = Intent.createChooser(action_intent, "Share Url");
                                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent2);
                                    }

                                    else {
                                        context.startActivity(action_intent);
                                    }

                                } catch (JSONException e) {
                                    // This path leaves push_clicked and dismiss as they were, so
                                    // hitAction reports the dismiss value read from the action.
                                    LogEventsUtils.sendLogErrorMessage("NotificationOnClickHandler", e.getMessage());
                                } catch (ActivityNotFoundException e) {
                                    LogEventsUtils.sendLogErrorMessage("NotificationOnClickHandler", e.getMessage());
                                }

                            }
                            // Foreground actions open the app and copy the action's url and
                            // deeplink into the message for the target activity.
                            if (actions.get(i).mode.equals("foreground")) { // open application if rich notifications
                                // create activity intent
                                String packageName = context.getApplicationContext().getPackageName();
                                String activity = SharedPrefUtils.getMainActivityName(context);
                                // Compared after double decoding, so an encoded "null" also counts
                                // as absent.
                                if (!URLDecoder.decode(URLDecoder.decode(actions.get(i).url)).equals("null")) {
                                    message.url = URLDecoder.decode(URLDecoder.decode(actions.get(i).url));
                                }
                                // Copied as is, so the message may carry the literal "null".
                                message.deeplink = actions.get(i).deeplink;

                                if (message.data.containsKey("notifyintent")) {
                                    String customActivity = message.data.get("notifyintent");
                                    if (!TextUtils.isEmpty(customActivity)) {
                                        try {
                                            Class.forName(customActivity); // check if given class exist
                                            activity = customActivity;
                                        } catch (ClassNotFoundException exc) {
                                            String msg = "Activity class not found: " + customActivity;
                                            LogEventsUtils.sendLogTextMessage("NotificationOnClickHandler", msg);
                                        }
                                    }
                                }

                                // When an activity is found, the method returns here, before
                                // hitAction is called for this action.
                                if (!TextUtils.isEmpty(activity)) {
                                    // create activity intent
                                    intentToSave = new Intent();
                                    // Unlike the main-body path, the clicked action id travels
                                    // with the intent.
                                    intentToSave.putExtra("ie.nordavex.extremepush.GCMIntenService.extras_push_clicked", clicked); // push notification is clicked
                                    intentToSave.putExtra("ie.nordavex.extremepush.GCMIntenService.extras_push_message", message); // put message to the intent
                                    intentToSave.putExtra("ie.nordavex.extremepush.extras_from_notification", true);
                                    intentToSave.setClassName(packageName, activity);
                                    intentToSave.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intentToSave.setAction("open activity" + message.id);

                                    SharedPrefUtils.setNewIntent(intentToSave);
                                    return intentToSave;
                                }
                                // Reached only when no activity name could be found.
                                push_clicked = 1;
                                dismiss = null;

                            }
                            // If we dismiss the notification -> action becomes null
                            if ((dismiss != null) && (dismiss == 1)) {
                                clicked = null;
                            }

                            // Hit action
                            ConnectionManager.getInstance().hitAction(context, message.id, clicked, push_clicked, dismiss, null);
                            String eventType = PushConnector.ACTION_EVENT_MESSAGE;
                            // The URL is opened only after the hit has been sent.
                            if (intent_for_url != null) {
                                context.startActivity(intent_for_url);
                            }
                        }
                    }
                }

            }
        }
        // Carousel presses and button actions that did not open the app end here.
        return null;
    }

    public void startActivity() {
    }
}
