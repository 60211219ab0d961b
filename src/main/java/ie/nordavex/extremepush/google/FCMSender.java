package ie.nordavex.extremepush.google;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import ie.nordavex.extremepush.util.LogEventsUtils;
import ie.nordavex.extremepush.util.SharedPrefUtils;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Used to dispatch geofencing & beacon information to the cloud.
 */
@Instrumented
public class FCMSender {
    /**
     * Shared by every sender, so each upstream message gets a distinct, rising id. incrementAndGet
     * runs first, so the first id sent is 1.
     */
    public static final AtomicInteger msgId = new AtomicInteger();
    protected WeakReference<Context> contextHolder;

    /**
     * @param context A valid {@link Context}
     * @param jsonEntity The message body to send.
     */
    public void sendUpstream(Context context, final Map jsonEntity) {
        // Also kept in an instance field, but each task uses its own captured reference, so a
        // second call on the same sender does not change the context an earlier task uses.
        final WeakReference<Context> holder = new WeakReference<>(context);
        contextHolder = holder;

        AsyncTaskInstrumentation.execute(new AsyncTask<Void, Integer, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... arg0) {
                try {

                    final Intent gcm = new Intent("com.google.android.gcm.intent.SEND");

                    gcm.putExtra("app", PendingIntent.getBroadcast(holder.get(), 0, new Intent().setPackage(holder.get().getPackageName()), PendingIntent.FLAG_IMMUTABLE)); // some reference to your app.

                    gcm.putExtra("from", SharedPrefUtils.getGoogleSenderId(holder.get()));
                    gcm.putExtra("data", (Serializable)jsonEntity);

                    // 60*60*24 = 86,400, one day counted in seconds.
                    long APPROX_DAY = 60*60*24;
                    gcm.putExtra("google.time_to_live", APPROX_DAY);


                    gcm.putExtra("message_id", msgId.incrementAndGet());

                    // If the weak reference has cleared, get() returns null and this throws,
                    // landing in the catch below.
                    holder.get().sendBroadcast(gcm);

                } catch (Exception x) {
                    LogEventsUtils.sendLogTextMessage("FCM Location", "Failed to send message");
                }
                // Returns true even after the catch ran, so the result never reports a failed
                // send.
                return true;
            }

        }, new Void[]{null, null, null});
    }
}
