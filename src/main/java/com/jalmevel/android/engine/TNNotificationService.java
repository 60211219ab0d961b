/*
 * Runs a started Android service that sends unsent postbox cards and turns engine events into
 * status-bar notifications. Callers start it through sendAnyCardsAndNotifyResult; onCreate and
 * onStartCommand fetch the shared TNEngine and register this service as its listener.
 * onStartCommand tries to send cards and stops the service when nothing is pending and no Main
 * instance runs. The engine then calls event, which queues follow-up work such as persisting
 * responses, re-reading credits or a credit check. It also posts notifications for server
 * messages, confirmed orders, missing credit and failed sends. Both postNotification methods draw
 * IDs from one shared counter.
 */
package com.jalmevel.android.engine;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.objecttypes.TNAddressBookLogsResponse;
import com.jalmevel.android.objecttypes.TNNotification;
import com.jalmevel.android.objecttypes.TNSAddressBooks;
import com.jalmevel.android.objecttypes.TNSCreditResponse;
import com.jalmevel.android.objecttypes.TNSInitResponse;
import com.jalmevel.android.objecttypes.TNSNotificationResponse;
import com.jalmevel.android.objecttypes.TNSOrderHistory;
import com.jalmevel.android.objecttypes.TNSentCardsResult;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;
import com.jalmevel.android.ui.Main;
import com.jalmevel.android.utils.IntentUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TNNotificationService extends Service implements TNEngineListener
{
	/**
	 * Start reasons that sendAnyCardsAndNotifyResult stores under START_REASON_EXTRA.
	 */
	public static final int START_REASON_UNKNOWN = 0;
	public static final int START_REASON_BOOT_COMPLETED = 1;
	public static final int START_REASON_NETWORK_AVAILABLE = 2;
	public static final int START_REASON_MAIN_ACTIVITY_ONCREATE = 3;
	public static final int START_REASON_NEW_POSTCARD_COMMITTED = 4;
	public static final int START_REASON_TOPUP_SUCCESSFUL = 5;
	public static final int START_REASON_TOPUP_UNSUCCESSFUL = 6;
	public static final int START_REASON_POSTBOX_ONCREATE = 7;
	public static final Object PAYPAL_INITIALISATION_SYNCHRONIZER = new Object();

	public static final String START_REASON_EXTRA = "start_reason";
	
	private TNEngine engine;
	
	private NotificationManager notificationManager;
	
	/**
	 * Shared by both postNotification methods as notification ID and PendingIntent request code.
	 * Each post uses the current value, starting at 0, then increments it.
	 */
	private int notificationID=0;

	public static final String MESSAGE_CATEGORY = "message_category";
	public static final String NOTIFICATION_ID_EXTRA = "notification_extra";
	public static final String NOTIFICATION_TARGET_ACTIVITY_EXTRA = "target_activity_extra";


	private int id;
	
	
	public TNNotificationService()
	{
		id = Jalmevel.generator.nextInt();
	}
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		
		this.engine = TNEngine.getInstance(this);
		engine.registerListener(this);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// If onCreate left the engine null, it is fetched again here. If it is still null, the
		// service stops itself.
		if (this.engine == null)
			engine = TNEngine.getInstance(this);
		
		if (engine != null)
		{
			engine.registerListener(this);
			// this is a Service, so we've been started in order to try and send
			// pending cards, if there are any.
			if (!sendCards())
			{
				// With nothing to send, the service stops only when no Main instance is counted as
				// running. Otherwise it stays registered for engine events.
				if (Main.runningInstances == 0)
					stopSelf();
			}
		}
		else
		{
			stopSelf();
		}

		return START_STICKY;
    }
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		// Unregistering keeps the engine from calling back into a destroyed service.
		engine.unRegisterListener(this);
	}
	
	/**
	 * Try and send all cards that are ready to be sent.
	 * @return true if there were cards in the PostBox that haven't yet been sent, false otherwise.
	 */
	private boolean sendCards()
	{
		boolean successful = false;
		
		int unsentCards = engine.getNumberOfUnsentCardsInPostbox();
		if (unsentCards > 0)
		{
			// The method returns true whenever unsent cards exist, even offline when no send is
			// queued. For example, 2 unsent cards with no network give true without enqueueing, so
			// onStartCommand keeps the service running.
			if (engine.isNetworkAvailable())
				engine.enqueuePostcardSendAttempt();
			
			successful = true;
		}
		
		return successful;
	}
	
	@Override
	public IBinder onBind(Intent arg0)
	{
		// Returning null refuses binding, so the service can only be started.
		return null;
	}

	private void postNotification(TNNotification newNotification)
	{
		notificationManager = (NotificationManager) getSystemService( Context.NOTIFICATION_SERVICE );
		Notification notifyDetails = new Notification(R.drawable.status_bar_icon, "Jalmevel", System.currentTimeMillis());

		Context context = getApplicationContext();
		CharSequence contextTitle = newNotification.getSubject();
		CharSequence contextText = newNotification.getMessage();

		Intent notifyIntent = null;
		
		// Upgrade and web types open the notification's URL. Message types open the default
		// activity with MESSAGE_CATEGORY and the ID this notification is about to be posted under.
		// Every other type opens the default activity without extras.
		switch (newNotification.getType()) {
		case TYPE_UPGRADE:
			notifyIntent = new Intent(android.content.Intent.ACTION_PACKAGE_INSTALL,
                    Uri.parse(newNotification.getUrl()));
			break;
			
		case TYPE_WEB:
			notifyIntent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse(newNotification.getUrl()));
			break;
			
		case TYPE_MESSAGE:
			notifyIntent = new Intent(this, getDefaultActivityClass());
			
			notifyIntent.addCategory(MESSAGE_CATEGORY);
			notifyIntent.putExtra(NOTIFICATION_ID_EXTRA, notificationID);
			break;
			
		case TYPE_CARD:
			notifyIntent = new Intent(this, getDefaultActivityClass());
			break;

		default:
			notifyIntent = new Intent(this, getDefaultActivityClass());
			break;
		}
		
		notifyIntent.addFlags(getNotificationIntentFlags());
		// Since extras are not part of PendingIntent matching, the per-notification request code
		// keeps FLAG_UPDATE_CURRENT from overwriting the extras of an earlier notification's
		// intent.
		PendingIntent contentIntent = PendingIntent.getActivity(this, notificationID, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		notifyDetails.setLatestEventInfo(context, contextTitle, contextText, contentIntent);

		// Posting under the current value before incrementing keeps the notification ID equal to
		// the intent extra and the request code.
		notificationManager.notify(notificationID++, notifyDetails);
	}

	private void postNotification(String notificationTitle, String notificationText, int targetActivity)
	{
		notificationManager = (NotificationManager) getSystemService( Context.NOTIFICATION_SERVICE );
		// This drops the most recent notification from either method, so a new engine result
		// replaces it. At ID 0 the call cancels -1, which this counter never posts.
		notificationManager.cancel(notificationID - 1);
		Notification notifyDetails = new Notification(R.drawable.status_bar_icon, notificationTitle, System.currentTimeMillis());

		Context context = getApplicationContext();
		CharSequence contextTitle = notificationTitle;
		CharSequence contextText = notificationText;

		Intent notifyIntent = new Intent(this, getDefaultActivityClass());

		notifyIntent.addCategory(MESSAGE_CATEGORY);
		notifyIntent.putExtra(NOTIFICATION_ID_EXTRA, notificationID);
		// targetActivity is passed through unchanged, e.g. 3002 for credit problems and 3003 for
		// order results.
		notifyIntent.putExtra(NOTIFICATION_TARGET_ACTIVITY_EXTRA, targetActivity);
		notifyIntent.addFlags(getNotificationIntentFlags());

		PendingIntent contentIntent = PendingIntent.getActivity(this, notificationID, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		notifyDetails.setLatestEventInfo(context, contextTitle, contextText, contentIntent);

		notificationManager.notify(notificationID++, notifyDetails);
	}
	int forceLogoutRetries = 5;
	@Override
	public void event(TNEvent e)
	{
		// This if-chain and the one below are independent, so one event can trigger a branch in
		// each.
		if (e.getEventType() == TNEventTypes.TNS_RESPONSE && e.getEventObject() instanceof TNSInitResponse)
		{
			// After an init response, credits are read back into Jalmevel.credits.
			engine.queueEvent(new TNEvent(Jalmevel.credits, TNEventTypes.READ_OBJECT));
		}
		else if (e.getEventType() == TNEventTypes.TNS_RESPONSE && e.getEventObject() instanceof TNSCreditResponse)
		{
			// The order of the queue matters here: the new credits are persisted before they are
			// read back into Jalmevel.credits.
			engine.queueEvent(new TNEvent(e.getEventObject(), TNEventTypes.PERSIST_TO_DB));
			engine.queueEvent(new TNEvent(Jalmevel.credits, TNEventTypes.READ_OBJECT));
		}
		else if (e.getEventType() == TNEventTypes.TNS_RESPONSE && e.getEventObject() instanceof TNSOrderHistory)
		{
			engine.queueEvent(new TNEvent(e.getEventObject(), TNEventTypes.PERSIST_TO_DB));
		}
		else if (e.getEventType() == TNEventTypes.TNS_RESPONSE && e.getEventObject() instanceof TNSAddressBooks)
		{
			engine.queueEvent(new TNEvent(e.getEventObject(), TNEventTypes.PERSIST_TO_DB));
		}
		else if (e.getEventType() == TNEventTypes.TNS_RESPONSE && e.getEventObject() instanceof TNAddressBookLogsResponse)
		{
			engine.queueEvent(new TNEvent(e.getEventObject(), TNEventTypes.PERSIST_TO_DB));
		}
		else if (e.getEventType() == TNEventTypes.TNS_SEND_ALL_PENDING_CARDS)
		{
			// A request to send all pending cards also queues a credit check.
			engine.enqueueCreditCheck();
		}

		if (e.getEventType() == TNEventTypes.TNS_RESPONSE && e.getEventObject() instanceof TNSNotificationResponse)
		{
			TNNotification notification = ((TNSNotificationResponse)e.getEventObject()).getNotification();
			// Notifications of TYPE_NONE are ignored. Any other type is queued for persistence and
			// shown at once.
			if (notification.getType() != TNXMLConstants.NotificationTypes.TYPE_NONE)
			{
				engine.queueEvent(new TNEvent(notification, TNEventTypes.PERSIST_TO_DB));

				postNotification(notification);
			}
		}
		else if (e.getEventType() == TNEventTypes.COMMIT_CARD_OK)
		{
			// A committed card triggers a send attempt. The return value is ignored here, so this
			// path never stops the service.
			sendCards();
		}
		else if (e instanceof TNSentCardsResult)
		{
			// Sent-card results are recognised by class rather than by event type.
			TNSentCardsResult result = (TNSentCardsResult) e;
			
			if (result.cardsSentSuccessfully > 0)
			{
				long millisNow = System.currentTimeMillis();
				
				Date today = new Date(millisNow);
				long millisToday = millisNow / (24 * 60 * 60 * 1000);
				long millisNowMonthOld = System.currentTimeMillis() / (24 * 60 * 60 * 1000);
				
				String pattern = (millisToday == millisNowMonthOld) ? "HH:mm" : "d MMM";
				
				SimpleDateFormat displayDateFormat = new SimpleDateFormat(pattern);
				
				// Only orderStatus 3 posts the order-confirmed notification, with orderNumber
				// filled into the subtitle.
				if (result.orderStatus == 3)
				{
					String notificationText = this.getString(R.string.Notification_Subtitle_OrderConfirmed, result.orderNumber);
					String notificationTitle = this.getString(R.string.Notification_Title_OrderConfirmed);
					
					postNotification(notificationTitle, notificationText, 3003);
				}
			}
			
			if (result.notEnoughCredit)
			{
				// While addCreditNotificationsLock is held, no credit notification is posted.
				if (Jalmevel.addCreditNotificationsLock.isLocked() == false)
				{
					String notificationTitle;
					
					// The title depends on the failure count: 2 failed recipients pick the
					// multiple-credits title, 1 picks the single one.
					if (result.recipientsSendFailed > 1)
						notificationTitle = this.getString(R.string.Notification_Title_MultipleCreditsRequired);
					else
						notificationTitle = this.getString(R.string.Notification_Title_CreditRequired);
					
					String notificationText = this.getString(R.string.Notification_Subtitle_CreditRequired);
					
					postNotification(notificationTitle, notificationText, 3002);
				}
			} else {
				// Timeouts post nothing. Other failures are shown only when a failureResponse
				// exists, and its text becomes the body.
				if (!result.sendTimeout) {
					if (result.sendFailed && result.failureResponse != null) {
						StringBuffer sb = new StringBuffer();
						result.failureResponse.getString(sb);

						String notificationTitle = this.getString(R.string.Notification_Title_CardSendFailed);
						String notificationText = sb.toString();
						postNotification(notificationTitle, notificationText, 3003);
					}
				}
			}
		}
	}
	
	/**
	 * A null context is ignored. Each call delivers another onStartCommand to the service,
	 * creating it first if it is not running.
	 */
	public static void sendAnyCardsAndNotifyResult(Context context, int startReason)
	{
		if (context != null)
		{
			final Context applicationContext = context.getApplicationContext();
			
			Intent intent = new Intent(applicationContext, TNNotificationService.class);
			intent.putExtra(START_REASON_EXTRA, startReason);
			applicationContext.startService(intent);
		}
	}
	
	private int getNotificationIntentFlags()
	{
		Context context = getApplicationContext();
		// Tablets use FLAG_ACTIVITY_CLEAR_TOP and phones FLAG_ACTIVITY_NEW_TASK.
		return IntentUtils.isTablet(context) ? Intent.FLAG_ACTIVITY_CLEAR_TOP : Intent.FLAG_ACTIVITY_NEW_TASK;
	}
	
	private Class<? extends Activity> getDefaultActivityClass()
	{
		Context context = getApplicationContext();
		// Tablets open the postcard-creation activity class that IntentUtils returns; phones open
		// Main.
		return IntentUtils.isTablet(context) ? IntentUtils.getPostcardCreationActivityClass(context) : Main.class;
	}
}
