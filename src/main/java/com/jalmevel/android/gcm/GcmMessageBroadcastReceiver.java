/*
 * Turns an incoming push broadcast into a system notification. onReceive reads the message fields
 * from the intent extras. When "message" is empty, it instead takes a title and body from the
 * "default" field. It passes the fields to postNotification, which builds a notification whose tap
 * opens Main through a view intent. That intent carries the uuid and metadata both as extras and
 * in its data URI.
 */
package com.jalmevel.android.gcm;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.Main;
import com.jalmevel.android.utils.TNLog;

import java.util.Locale;
import java.util.Set;

public class GcmMessageBroadcastReceiver extends BroadcastReceiver {

	public static final String PUSH_UUID_EXTRA = "push_uuid";
    public static final String PUSH_METADATA_EXTRA = "push_metadata";
    private static final int MAX = 256 * 256;
    private static final int MIN = 1;

	@Override
	public void onReceive(Context context, Intent intent) {
		TNLog.i("GCM MESSAGE RECEIVED");
		Bundle extras = null;
		if (intent != null) {
			extras = intent.getExtras();
		}
		if (extras != null) {			
			String uuid = "", title = "", text = "", metadata = "";
			TNLog.d("==========> INTENT EXTRAS DUMP");
			Set<String> keys = extras.keySet();
			if (keys != null) {				
				for (String key: keys) {
					// Every extra is logged, with its key as the tag, before any field is read.
					Log.wtf(key, String.valueOf(extras.get(key)));
				}
				
				uuid = extras.getString("uuid");
				title = extras.getString("title");
				text = extras.getString("message");
                metadata = extras.getString("metadata");

                if (TextUtils.isEmpty(text)) {
                    // fall back to a greeting card push carried in the "default" field
                    uuid = "";
                    String defaultText = extras.getString("default");
                    if (!TextUtils.isEmpty(defaultText)) {
                        // The character class splits at each single newline, carriage return or
                        // '|' character. The title is the first piece, and the text is everything
                        // after the first separator. For example, "Happy|Birthday all" gives the
                        // title "Happy" and the text "Birthday all", taken from index 6.
                        String[] arr = defaultText.split("[\n|\r\n]");
                        if (arr != null) {
                            title = arr[0];
                            if (arr.length > 1) {
                                text = defaultText.substring(title.length() + 1);
                            }
                        }
                        // Set only when the default field has text, so the opened activity gets
                        // greetingcard as both its metadata extra and its URI path.
                        metadata = "greetingcard";
                    }
                }
			}
			TNLog.d("<========== INTENT EXTRAS DUMP");
			
			postNotification(context, uuid, title, text, metadata);
            // The result code is set only when the intent carried extras.
            setResultCode(Activity.RESULT_OK);
		}
	}
	
	protected static void postNotification(Context context, String uuid, String title, String text, String metadata) {
        TNLog.i(String.format(Locale.UK, "PUSH: post it with %s %s %s %s", uuid, title, text, metadata));
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent notificationIntent = new Intent(context, Main.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.putExtra(PUSH_UUID_EXTRA, uuid);
        notificationIntent.putExtra(PUSH_METADATA_EXTRA, metadata);

        if (!TextUtils.isEmpty(metadata))
            notificationIntent.setData(Uri.parse("tn://jalmevel.com/" + metadata));
        else
            notificationIntent.setData(Uri.parse("tn://"));
        notificationIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        notificationIntent.setAction(android.content.Intent.ACTION_VIEW);

        // Math.random() * 65536 truncates to 0..65535, so the request code falls in 1..65536. A
        // differing code keeps this push's PendingIntent, with its own extras, from being matched
        // to an earlier one. FLAG_ONE_SHOT lets it fire only once.
        int request_id = (int) (Math.random() * MAX) + MIN;
        PendingIntent notificationPendingIntent = PendingIntent.getActivity(context, request_id, notificationIntent, PendingIntent.FLAG_ONE_SHOT);

        Notification notification = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(title).setContentText(text).setContentIntent(notificationPendingIntent).setAutoCancel(true)
				.getNotification();
        // The notification id is drawn the same way, so a new push usually adds a notification
        // instead of replacing the last one.
        int not_id = (int) (Math.random() * MAX) + MIN;
		mNotificationManager.notify(not_id, notification);
	}
}
