/*
 * Handles taps on push notifications that reach this service as start intents, with the message
 * carried as a Parcelable extra. A carousel button shifts the message's position in the index map
 * shared through UrlUtils and rebuilds the notification. A tap on the notification body resolves a
 * target activity and opens it. A tap on an action button may open a URL, hand off a deeplink,
 * start a custom JSON-described intent or open the app in foreground mode, and then reports the
 * hit to ConnectionManager. Activity launches go through the intentToSave field, which must be set
 * before the no-argument startActivity() reads it.
 */
package ie.nordavex.extremepush

import android.app.Service
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import android.text.TextUtils

import androidx.core.app.NotificationManagerCompat

import ie.nordavex.extremepush.api.model.Message
import ie.nordavex.extremepush.api.model.MessageAction
import ie.nordavex.extremepush.network.ConnectionManager
import ie.nordavex.extremepush.ui.OnclickPushActivity
import ie.nordavex.extremepush.util.LogEventsUtils
import ie.nordavex.extremepush.util.SharedPrefUtils
import ie.nordavex.extremepush.util.UrlUtils

import java.net.URLDecoder

import org.json.JSONException
import org.json.JSONObject

class NotificationOnClickHandlerService : Service() {

    /**
     * Moves this message's carousel position one step back, so from an empty entry the first left
     * tap stores -1. The message returned by setCarouselDeeplink is then passed to
     * generateNotification with the application context.
     */
    fun carouselLeft(msg: Message?) {
        // A missing entry is seeded with 0 so the !! read on the next step cannot fail.
        if (UrlUtils.currentIndexes[msg!!.id] == null) {
            UrlUtils.currentIndexes[msg.id] = 0
        }
        UrlUtils.currentIndexes[msg.id] = UrlUtils.currentIndexes[msg.id]!! - 1
        val mess: Message = UrlUtils.setCarouselDeeplink(msg)
        UrlUtils.generateNotification(applicationContext, mess, null, true)
    }

    /**
     * Mirror of carouselLeft that adds one instead, so from an empty entry the first right tap
     * stores 1.
     */
    fun carouselRight(msg: Message?) {
        if (UrlUtils.currentIndexes[msg!!.id] == null) {
            UrlUtils.currentIndexes[msg.id] = 0
        }
        UrlUtils.currentIndexes[msg.id] = UrlUtils.currentIndexes[msg.id]!! + 1
        val mess: Message = UrlUtils.setCarouselDeeplink(msg)
        UrlUtils.generateNotification(applicationContext, mess, null, true)
    }

    /**
     * Returning null means clients cannot bind; the service only acts through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Every path returns START_NOT_STICKY, so the system does not recreate the service after a
     * kill unless it is started again.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Without the message extra nothing else is done.
        val msg: Message? =
            intent.extras!!.getParcelable("ie.nordavex.extremepush.GCMIntenService.extras_push_message")
        if (msg == null) {
            return START_NOT_STICKY
        }
        // Any carousel value other than leftButton (compared ignoring case) is treated as a right
        // tap.
        if (intent.hasExtra(CAROUSEL_BUTTON)) {
            if (intent.getStringExtra(CAROUSEL_BUTTON).equals(CAROUSEL_LEFT, ignoreCase = true)) {
                carouselLeft(msg)
            } else {
                carouselRight(msg)
            }
        } else {
            var actionId: String? = null
            // When the clicked extra is absent, the message id stands in for it, which routes the
            // tap to the body branch below.
            actionId = if (intent.hasExtra("ie.nordavex.extremepush.GCMIntenService.extras_push_clicked")) {
                intent.getStringExtra("ie.nordavex.extremepush.GCMIntenService.extras_push_clicked")
            } else {
                msg.id
            }
            // An action id equal to the message id (ignoring case) means the notification itself
            // was tapped; any other id is matched against the action buttons.
            if (actionId.equals(msg.id, ignoreCase = true)) {
                val packageName = applicationContext.packageName
                // The target defaults to the stored main activity name. A notifyintent entry in
                // the message data overrides it only when Class.forName can load that class;
                // otherwise the failure is logged and the default stays.
                var activityName: String? = SharedPrefUtils.getMainActivityName(this)
                if (msg.data.containsKey(NOTIFY_INTENT)) {
                    val intentName: String? = msg.data[NOTIFY_INTENT]
                    if (!TextUtils.isEmpty(intentName)) {
                        try {
                            Class.forName(intentName)
                            activityName = intentName
                        } catch (e: ClassNotFoundException) {
                            LogEventsUtils.sendLogTextMessage(
                                TAG,
                                "Activity class not found: $intentName"
                            )
                        }
                    }
                }
                // When a non-empty whitelist is stored, a target outside it is replaced by the
                // stored default activity, and with no default the tap is dropped. An exception
                // while reading these settings is logged and the target found so far is kept.
                if (!TextUtils.isEmpty(activityName)) {
                    try {
                        val whitelist: Set<String>? = SharedPrefUtils.getNotificationWhitelist(this)
                        val defaultActivity: String? = SharedPrefUtils.getNotificationDefaultActivity(this)
                        if (whitelist != null && whitelist.isNotEmpty()) {
                            if (!whitelist.contains(activityName)) {
                                if (TextUtils.isEmpty(defaultActivity)) {
                                    return START_NOT_STICKY
                                }
                                activityName = defaultActivity
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        LogEventsUtils.sendLogErrorMessage(TAG, e)
                    }
                    // The launch intent is stored in intentToSave because startActivity() takes no
                    // argument and reads that field. The action embeds the message id, so two
                    // messages produce intents with different actions.
                    intentToSave = Intent()
                    intentToSave.putExtra("ie.nordavex.extremepush.GCMIntenService.extras_push_message", msg)
                    intentToSave.putExtra("ie.nordavex.extremepush.extras_from_notification", true)
                    intentToSave.setClassName(packageName, activityName!!)
                    intentToSave.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intentToSave.action = "open activity" + msg.id
                    this.startActivity()
                }
            } else {
                // Each action whose id matches actionId (ignoring case) is handled; the loop does
                // not stop at the first match.
                val actions: ArrayList<MessageAction>? = msg.actions
                if (actions != null) {
                    for (index in actions.indices) {
                        if (actions[index].id.equals(actionId, ignoreCase = true)) {
                            var needHit: Int? = 1
                            var inApp: Int? = null
                            var intentAction: Intent? = null
                            // The notification is cancelled by the message id parsed as an Int, so
                            // a non-numeric id throws NumberFormatException here.
                            NotificationManagerCompat.from(this).cancel(
                                msg.id.toInt()
                            )

                            // dismiss action
                            needHit = if (actions[index].dismiss == "1") 1 else null
                            // needHit starts at 1 only for dismiss actions, and each branch that
                            // opens something sets inApp to 1 and clears needHit. Urls are
                            // compared against the literal string "null". A non-foreground URL is
                            // URL-decoded twice before becoming an ACTION_VIEW intent, which is
                            // launched after the hit is reported.
                            if (actions[index].url != "null" && actions[index].mode != "foreground") {
                                LogEventsUtils.sendLogTextMessage(TAG, "type = url")
                                val url = URLDecoder.decode(
                                    URLDecoder.decode(
                                        actions[index].url
                                    )
                                )
                                intentAction = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                // NEW_TASK is needed because the activity is started from a
                                // Service context rather than an Activity.
                                intentAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                inApp = 1
                                needHit = null
                            }
                            // A deeplink takes precedence: the JSON intent is only built when the
                            // deeplink equals the string "null". The deeplink itself is handed to
                            // the PushConnector handler.
                            if (actions[index].deeplink != "null") {
                                LogEventsUtils.sendLogTextMessage(TAG, "type = deeplink")
                                val deeplink = actions[index].deeplink
                                PushConnector.mPushConnector.handleDeeplink(actions[index].deeplink)
                                inApp = 1
                                needHit = null
                            } else if (actions[index].intent != null) {
                                try {
                                    // The JSON must supply an action string; data, type and arrays
                                    // of objects whose keys become long or string extras are
                                    // optional. For example, extraLong [{"a":5}] adds extra a =
                                    // 5L. A missing action or a non-long value throws
                                    // JSONException, which is logged and skips the launch.
                                    val intentJson: JSONObject = actions[index].intent
                                    val intent = Intent(intentJson.getString("action"))
                                    if (intentJson.has("data")) {
                                        val data = Uri.parse(intentJson.getString("data"))
                                        intent.data = data
                                    }
                                    if (intentJson.has("extraLong")) {
                                        val extraLong = intentJson.getJSONArray("extraLong")
                                        for (i in 0 until extraLong.length()) {
                                            val iter: Iterator<String> =
                                                (extraLong[i] as JSONObject).keys()
                                            while (iter.hasNext()) {
                                                val key = iter.next()
                                                intent.putExtra(
                                                    key,
                                                    (extraLong[i] as JSONObject).getLong(key)
                                                )
                                            }
                                        }
                                    }
                                    if (intentJson.has("extraString")) {
                                        val extraString = intentJson.getJSONArray("extraString")
                                        for (i in 0 until extraString.length()) {
                                            val iter3: Iterator<String> =
                                                (extraString[i] as JSONObject).keys()
                                            while (iter3.hasNext()) {
                                                val key3 = iter3.next()
                                                intent.putExtra(
                                                    key3,
                                                    (extraString[i] as JSONObject).getString(key3)
                                                )
                                            }
                                        }
                                    }
                                    if (intentJson.has("type")) {
                                        intent.type = intentJson.getString("type")
                                    }
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    val type = intentJson.getString("action")
                                    // Share intents are wrapped in a chooser titled "Share Url"
                                    // instead of being started directly.
                                    if (type == Intent.ACTION_SEND) {
                                        val sendIntent = Intent.createChooser(intent, "Share Url")
                                        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        startActivity(sendIntent)
                                    } else {
                                        startActivity(intent)
                                    }
                                } catch (e: JSONException) {
                                    LogEventsUtils.sendLogErrorMessage(TAG, e.message)
                                } catch (e: ActivityNotFoundException) {
                                    LogEventsUtils.sendLogErrorMessage(TAG, e.message)
                                }
                            }

                            // foreground start activity
                            if (actions[index].mode == "foreground") {
                                val packageName = applicationContext.packageName
                                var activityName: String? = SharedPrefUtils.getMainActivityName(this)
                                if (URLDecoder.decode(
                                        URLDecoder.decode(
                                            actions[index].url
                                        )
                                    ) != "null"
                                ) {
                                    msg.url = URLDecoder.decode(URLDecoder.decode(actions[index].url))
                                }
                                msg.deeplink = actions[index].deeplink
                                // Same notifyintent override as in the body-tap branch, again
                                // falling back to the main activity name when the class cannot be
                                // loaded.
                                if (msg.data.containsKey(NOTIFY_INTENT)) {
                                    val intentName: String? = msg.data[NOTIFY_INTENT]
                                    if (!TextUtils.isEmpty(intentName)) {
                                        try {
                                            Class.forName(intentName)
                                            activityName = intentName
                                        } catch (e: ClassNotFoundException) {
                                            LogEventsUtils.sendLogTextMessage(
                                                TAG,
                                                "Activity class not found: $intentName"
                                            )
                                        }
                                    }
                                }
                                if (!TextUtils.isEmpty(activityName)) {
                                    intentToSave = Intent()
                                    intentToSave.putExtra(
                                        "ie.nordavex.extremepush.GCMIntenService.extras_push_clicked",
                                        actionId
                                    )
                                    intentToSave.putExtra("ie.nordavex.extremepush.GCMIntenService.extras_push_message", msg)
                                    intentToSave.putExtra(
                                        "ie.nordavex.extremepush.extras_from_notification",
                                        true
                                    )
                                    intentToSave.setClassName(packageName, activityName!!)
                                    intentToSave.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    intentToSave.action = "open activity" + msg.id
                                    this.startActivity()
                                }
                                inApp = 1
                                needHit = null
                            }
                            // A dismiss action that opened nothing reports with actionId cleared.
                            // For example, a dismiss-only button sends (id, null, null, 1), while
                            // a URL button sends (id, actionId, 1, null).
                            if (needHit != null && needHit == 1) {
                                actionId = null
                            }
                            ConnectionManager.getInstance().hitAction(
                                this,
                                msg.id, actionId, inApp, needHit
                            )

                            // start intent
                            if (intentAction != null) {
                                // The URL view intent is started only after the hit has been
                                // reported.
                                startActivity(intentAction)
                            }
                            // The ACTION_CLOSE_SYSTEM_DIALOGS broadcast asks the system to close
                            // open system dialogs such as the notification shade.
                            sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
                        }
                    }
                }
            }
        }
        return START_NOT_STICKY
    }

    /**
     * Assigned in onStartCommand right before each startActivity() call; reading it before any
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var intentToSave: Intent
    /**
     * Saves the target intent through SharedPrefUtils, then starts OnclickPushActivity in a fresh
     * task (NEW_TASK plus CLEAR_TASK) with the target nested as the mIntent extra. The qualified
     * call inside reaches the Context overload that takes an Intent, not this method.
     */
    fun startActivity() {
        SharedPrefUtils.setNewIntent(intentToSave) // saves last intent
        val intent = Intent(this, OnclickPushActivity::class.java)
        intent.putExtra("mIntent", intentToSave)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        this@NotificationOnClickHandlerService.startActivity(intent)
    }

    /**
     * Keys read from the start intent and the message data; CAROUSEL_LEFT is matched ignoring
     * case.
     */
    companion object {
        private const val TAG = "NotificationOnClickHandlerService"
        private const val CAROUSEL_BUTTON = "carouselButton"
        private const val CAROUSEL_LEFT = "leftButton"
        private const val NOTIFY_INTENT = "notifyintent"
    }
}
