/*
 * Runs a single background engine that serialises server requests and local database work.
 * getInstance builds it once and starts two threads: queueEvent routes each TNEvent by type number
 * either to the main queue, whose thread posts requests through TNNetworkManager, or to the local
 * queue, whose thread reads, writes and validates data. Outcomes return through the request's
 * ResponseListener and through broadcastEvent to registered TNEngineListener objects, often under
 * a new type number that marks a failure. The static loggingOut flag, set during the logout
 * sequence, makes queueEvent and postRequest answer most requests with null. Many helpers also
 * query and update TNDB tables directly on the caller's thread.
 */
package com.jalmevel.android.engine;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import com.jalmevel.android.R;
import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.engine.db.TNDB;
import com.jalmevel.android.engine.network.PostcardSender;
import com.jalmevel.android.engine.network.TNNetworkManager;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNCountries;
import com.jalmevel.android.objecttypes.TNCredits;
import com.jalmevel.android.objecttypes.TNDiscountCode;
import com.jalmevel.android.objecttypes.TNLocation;
import com.jalmevel.android.objecttypes.TNNotification;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSResponse;
import com.jalmevel.android.utils.DeviceIdUtils;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.Contacts;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.objecttypes.TNAddressBookLogsResponse;
import com.jalmevel.android.objecttypes.TNSCheckAccountResponse;
import com.jalmevel.android.objecttypes.TNSCreditResponse;
import com.jalmevel.android.objecttypes.TNSInitResponse;
import com.jalmevel.android.objecttypes.TNSNotificationResponse;
import com.jalmevel.android.objecttypes.TNSOrderHistory;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import com.jalmevel.android.objecttypes.TNCountry;
import com.jalmevel.android.ui.UserPrefs;
import androidx.fragment.app.Fragment;
import com.jalmevel.android.objecttypes.TNOrder;
import com.jalmevel.android.objecttypes.TNOrderDispatchLine;
import com.jalmevel.android.objecttypes.TNPostboxEntry;
import com.jalmevel.android.objecttypes.TNSSimpleSuccessOrFailResponse;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;
import com.jalmevel.android.utils.OnOperationTimedOutListener;
import com.jalmevel.android.utils.RunOn;
import java.util.Vector;
import com.jalmevel.android.engine.network.TNSRequestCombine;
import com.jalmevel.android.engine.network.TNSRequestLogin;
import com.jalmevel.android.objecttypes.TNAddressBookContactChangedLogs;
import com.jalmevel.android.objecttypes.TNOfferCode;
import com.jalmevel.android.objecttypes.TNPostboxListEntry;
import com.jalmevel.android.utils.IntentUtils;
import android.database.sqlite.SQLiteDiskIOException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.jalmevel.android.FacebookConfig;
import com.jalmevel.android.engine.network.TNSRequestCheckAccount;
import com.jalmevel.android.engine.network.TNSRequestCheckSocialAccount;
import com.jalmevel.android.engine.network.TNSRequestCompletePayment;
import com.jalmevel.android.engine.network.TNSRequestCreateAccount;
import com.jalmevel.android.engine.network.TNSRequestCreateSocialAccount;
import com.jalmevel.android.engine.network.TNSRequestInitiatePayment;
import com.jalmevel.android.engine.network.TNSRequestLogout;
import com.jalmevel.android.engine.network.TNSRequestPostcardHide;
import com.jalmevel.android.engine.network.TNSRequestPostcodeLookup;
import com.jalmevel.android.engine.network.TNSRequestResetPassword;
import com.jalmevel.android.engine.network.TNSRequestResetPaymentToken;
import com.jalmevel.android.engine.network.TNSRequestSigninSocialAccount;
import com.jalmevel.android.engine.network.TNSRequestSocialCardShare;
import com.jalmevel.android.engine.network.TNSRequestSocialContactDetails;
import com.jalmevel.android.engine.network.TNSRequestUpdateAccount;
import com.jalmevel.android.engine.network.TNSRequestUpdateSocialAccount;
import com.jalmevel.android.objecttypes.TNSSocialContactDetailsResponse;
import com.jalmevel.android.objecttypes.TNSocialAddressBookContact;
import com.jalmevel.android.objecttypes.TNSocialContactDetail;
import com.jalmevel.android.ui.TNPaymentData;
import com.jalmevel.android.utils.BitmapLruCache;
import java.util.List;
import com.bugsnag.android.Bugsnag;
import com.jalmevel.android.engine.network.TNSRequestPushNotificationClicked;
import com.jalmevel.android.engine.network.TNSRequestRegisterDevice;
import com.jalmevel.android.objecttypes.TNBundle;
import com.jalmevel.android.utils.PostboxUtils;

/**
 * Engine thread that queues TNEvents and processes them in order.
 */
@SuppressWarnings({"deprecation"})
public class TNEngine extends Thread {
    
    //////////////// MEMBERS /////////////////////////////////////////
	
	private CopyOnWriteArrayList<TNEngineListener> listeners;
	// Opened once in the constructor and shared by both worker threads and by every synchronous
	// helper, whatever thread calls it; deleteAddressBookContact and addDeleteActionForAddress
	// open separate TNDB instances instead.
	public TNDB db;
	// Performs the actual posts in postRequest, receiving the request, its event type number and
	// the context; it is built with the application context passed to the constructor.
	public TNNetworkManager net;
	// Set only inside broadcastEvent when a type 5 event carries a TNSSimpleSuccessOrFailResponse,
	// and cleared only by resetMostRecentTnsCardResponseEvent, so it keeps the last such event
	// across later broadcasts of other kinds.
	TNEvent mostRecentTnsCardResponseEvent;
	public static final String LOG_TAG = "Jalmevel";
	public static String userEmailAccount = null;
	// Filled once by getInstance from R.xml.server_errors, mapping each error element's code
	// attribute to its resolved text; lookups are by the exact code string, and nothing in this
	// class clears it.
	public static TreeMap<String, String> SERVER_ERRORS = new TreeMap<String, String>();
	// Stays null until the first languageChanged call, which therefore always refreshes the
	// countries table; it only advances after a refresh that did not hit a disk error.
	private Locale currentLocale;
	// A random number drawn once per instance from Jalmevel.generator; since getInstance builds a
	// single instance, it normally stays fixed for the life of the process.
	public int id=Jalmevel.generator.nextInt();

	//////////////// CONSTANTS /////////////////////////////////////////
	
	public static final String ADDRESS_BOOK_DATA_TYPE_FRIENDS = "Friends";
	// These constants hold the same strings getAddressBookData compares its source argument
	// against; that method uses string literals, so editing a constant here does not change how it
	// filters.
	public static final String ADDRESS_BOOK_DATA_TYPE_FRIENDS_AND_SOCIAL = "FriendsAndSocial";
	public static final String ADDRESS_BOOK_DATA_TYPE_ME = "ME";
	public static final String ADDRESS_BOOK_DATA_TYPE_ME_FRIENDS_AND_SOCIAL = "MeFriendsAndSocial";
	public static final String ADDRESS_BOOK_DATA_TYPE_SOCIAL = "Social";
	public static final String ADDRESS_BOOK_DATA_TYPE_SOCIAL_INVITE_ONLY = "SocialInviteOnly";

	//////////////// SINGLETON /////////////////////////////////////////
	
	private static TNEngine engine = null; // The one and only object.
    // Static and shared by all threads: set true in the logout combine callback on the engine
    // thread and back to false in the logout response callback, and read by queueEvent,
    // postRequest and isLoggingOut from any thread.
    private static boolean loggingOut = false;
	// Holds the application context rather than an activity, because getInstance passes
	// context.getApplicationContext() to the constructor.
	public static Context context; // The context we're using (set by the getInstance method).
	public static Context getContext() { return context; }
	// Replaces the static context for all later calls; objects already built with the previous
	// one, such as net, keep theirs.
	public static void setContext(Context c) {
		context = c;
	}

	// Sends every pending card when the main thread takes a type 4 event; it receives this engine
	// so it can reach the shared database and listeners.
	private PostcardSender postcardSender;
	public TNCampaignManager campaignManager;
	// Static list shared by getCountries and findCountryByCountryCode; it is null until
	// readCountries first runs and is then filled in place by the local thread.
	private static TNCountries countries;
	// Held from enqueueLogoutRequest until replaced; the logout response callback reads it on the
	// engine thread, so onLogoutComplete is not called on the UI thread.
	private LogoutListener logoutListener;
	
	/**
	 * Sets the listener notified when logout has completed
	 * @param listener interface
	 */
	public void setLogoutListener(LogoutListener listener){
		logoutListener = listener;
	}
	
	/**
	 * Get the logout listener
	 * @return the logoutListener
	 */
	public LogoutListener getLogoutListener(){
		return logoutListener;
	}
	
	// onLogoutComplete receives true when the logout request produced a non-null response and
	// false when it produced none; local account data has already been cleared in both cases.
	public interface LogoutListener{
		public void onLogoutComplete(boolean complete);
	}

	////////////////// Generic Methods /////////////////////////////////////////////////////

	private TNEngine(Context cxt) {
		// The static context must be set first because net and db are built from the field just
		// assigned.
		setContext(cxt);
		net = new TNNetworkManager(context);
		listeners = new CopyOnWriteArrayList<TNEngineListener>();
		// The database is opened before getBundles, which reads the bundles table through it.
		db = new TNDB(context).open();
		getBundles(); // the offers stored last time, for TNBundle.getBundleOptions
		// The local thread is only created here; getInstance starts it together with the engine
		// thread, and until then local events simply wait in their queue.
		localEventThread = new Thread(new LocalEventRunnable());
		postcardSender = new PostcardSender(this);
		campaignManager = new TNCampaignManager(this);
	}

	// Synchronized on the class so concurrent first calls cannot build two engines; after the
	// first call the context argument is ignored and the existing instance is returned. The static
	// engine field is never reset in this class, so even after shutdown the same stopped instance
	// keeps being returned.
	public synchronized static TNEngine getInstance(Context context) {
		if (engine == null) {

			// Need to pass the non activity context to the constructor, to prevent activity leaks
			// as we store the context in the singleton
			engine = new TNEngine(context.getApplicationContext());
			// start up the engine thread
			engine.start();
			// readCountries runs once both threads are started; it only queues a type 7 event,
			// which the local thread serves by filling the static countries list.
			engine.localEventThread.start();
			
			engine.readCountries();
			
			// load the server error info from the XML file
	        XmlResourceParser xpp = context.getResources().getXml(R.xml.server_errors);
	        
	        try {	           
				// Walks the XML events once: for each start tag named error it keeps the code
				// attribute, steps one event to read the text, resolves that text through
				// getStringResource and stores it. For example an error element with code 42 and
				// text @string/msg stores the string resource msg under the key "42".
				int eventType = xpp.getEventType();
				
		        while (eventType != XmlPullParser.END_DOCUMENT) {
		                if(eventType == XmlPullParser.START_TAG) {
		                    if (xpp.getName().equals("error")) {
		                    	String code = xpp.getAttributeValue(null, "code");
			                	// The text must be the event directly after the start tag; for an
			                	// empty element getText returns null, and getStringResource turns
			                	// that into an empty string.
			                	xpp.next();
		                        String text = getStringResource(context, xpp.getText());
		                        SERVER_ERRORS.put(code, text);
		                    } 
		                } 
		                eventType = xpp.next();
		        }
	        } catch (XmlPullParserException e) {
	        	// A parse or read failure stops loading at that point; codes stored before the
	        	// failure stay in SERVER_ERRORS and getInstance still returns the engine.
	        	TNLog.e("Parser Exception", e);	  
	        } catch (IOException e) {
	            TNLog.e("IO Exception", e);
	        } finally {
		        // The parser is closed whether or not parsing succeeded.
		        xpp.close();
	        }
		}
		return engine;
	}
	
	/**
	 * Resolves a reference of the form "@type/name" to its string resource;
	 * returns the text itself (or "" if null) when it can't be resolved.
	 */
	public static String getStringResource(Context cxt, String str) {
		// Example: "@string/ok" splits into "@string" and "ok", the folder becomes "string" and
		// getIdentifier looks up the resource ok in this package. A text without a slash fails at
		// delims[1], and an unknown name yields id 0, whose getString throws; both end in the
		// catch below.
		String string = null;
		try {
			String[] delims = str.split("/");
			String folder = delims[0].replace("@", "");
			String identifier = delims[1];
			
			int resId = cxt.getResources().getIdentifier(identifier, folder, cxt.getPackageName());
			string = cxt.getResources().getString(resId);
		} catch (Exception e) {
			// Any failure, including a null argument, returns the argument unchanged, with null
			// turned into an empty string.
			string = str;
			if (string == null) {
				string = "";
			}
		}
		return string;
	}

	///////// Non-queued events ////////////////////////////////////////////
	
	/**
	 * Add a request to the queue
	 * 
	 * @param request the request
	 */
	public void enqueueTNSRequest(TNSRequest request) {
		// Uses type 18 and adds straight to the main queue, skipping queueEvent, so these requests
		// are still queued while loggingOut is true; the login, logout and account-creation
		// requests rely on this path. ArrayBlockingQueue.add throws IllegalStateException once 500
		// items are waiting.
		TNEvent event = new TNEvent(request, 18);
		queue.add(event);
	}

	
	///////// TNEvent queue ////////////////////////////////////////////
	
	// main queue for all events, must always complete in linear order
	private ArrayBlockingQueue<Object> queue = new ArrayBlockingQueue<Object>(500);
	// queue for events processed by the local event thread
	private ArrayBlockingQueue<Object> localEventQueue = new ArrayBlockingQueue<Object>(500);
	private Thread localEventThread;

	/**
	 * this will add to the proper Queue depending on the TNEvent type
	 * @param event the event to add to the Queue
	 */
	public void queueEvent(TNEvent event){

		// Routes by the event's type number; the same number later selects the handler in run or
		// in LocalEventRunnable, so a new type must be added in both places. Types not listed,
		// including 18 and the result numbers used in broadcasts, make this method throw.
		switch (event.getEventType()) {
		// events handled by the local event thread
		case 0:
		case 1:
		case 7:
		case 8:
		case 9:
		case 11:
		case 13:
		case 17:
		case 39:
			// add throws IllegalStateException instead of blocking when the local queue already
			// holds 500 items.
			localEventQueue.add(event);
			break;
		// events always added to the main queue
		case 2:
		case 3:
		case 4:
			// Types 2, 3 and 4 have no loggingOut check, so they are queued even during logout.
			queue.add(event);
			break;
		// requests that are answered with no response while the user is logging out
		case 12:
		case 14:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 37:
		case 38:
		case 40:
		case 41:
		case 42:
		case 43:
		case 44:
			// Each of these types is queued only while no logout is in progress; during logout the
			// request is answered at once and never reaches the network.
			if(!loggingOut){
				queue.add(event);
			}else{
				// These types must carry a TNSRequest; any other object causes a
				// ClassCastException here, which reaches the caller.
				TNSRequest request = (TNSRequest) event.getEventObject();
				final TNSRequest.ResponseListener listener = request.getResponseListener();
				if(listener != null){
					// An Activity listener gets the null response posted to its UI thread; any
					// other listener is called synchronously on the thread that called queueEvent.
					if(listener instanceof Activity){
						Activity a = (Activity)listener;
						a.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								listener.onGotResponse(null);
							}
						});
					}else{
						listener.onGotResponse(null);
					}
				}
				// Type 102 is broadcast with a null object after the listener call, so engine
				// listeners learn of the refusal even when the request had no listener.
				broadcastEvent(new TNEvent(null, 102));
			}
			break;
		default:
			// A caller sending an unlisted type, such as 18 which belongs to enqueueTNSRequest,
			// gets this exception on its own thread.
			throw new IllegalArgumentException("Unknown TNEvent type: " + event.getEventType());
		}
	}
	
	/** Empty the queue */
	public void emptyQueue() {
		// Drops every event still waiting in both queues; an event already taken by a thread runs
		// to completion. The logout callback calls this before queueing a fresh credit check so
		// that the check survives.
		queue.clear();
		localEventQueue.clear();
	}

	/** Shut down the engine thread by adding an end of queue marker. */
	public void shutdown() {
		// The end markers join the back of each queue, so events queued earlier are still handled
		// before each thread clears its queue and exits; add throws if a queue is full.
		queue.add(new TNQueueEnd());
		localEventQueue.add(new TNQueueEnd());
	}

	////////////////// DEVICE DATA /////////////////////////////////////////////////////	

	public TNLocation getLocation() {

		// Builds a result even when nothing is known: with no enabled provider matching the
		// coarse, low-power criteria, or no last fix, the TNLocation keeps its default coordinates
		// and is never null. Only the last known fix is read and no updates are requested, so the
		// value can be old.
		TNLocation jalmevelLocation = new TNLocation();

		// Get the location manager
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Criteria to be used to find the location
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_COARSE);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		String provider = locationManager.getBestProvider(criteria, true);

		// Get the location from the given provider 
		if (provider != null) {

			Location androidLocation = locationManager.getLastKnownLocation(provider);
			
			if (androidLocation != null) {	
				jalmevelLocation.setLatitude(androidLocation.getLatitude());
				jalmevelLocation.setLongitude(androidLocation.getLongitude());		
				
			}
		}
		
		return jalmevelLocation;
	}

	public String getPaymentRef() throws  NoSuchAlgorithmException {
		
        // Combines the device id with the current time in milliseconds, so two calls in the same
        // millisecond on one device yield the same reference.
        String uniqueRef = getDeviceID() + System.currentTimeMillis();
        
        MessageDigest digest = MessageDigest.getInstance("MD5"); 	
		// getBytes encodes with the platform default charset.
		digest.update(uniqueRef.getBytes()); 	
		
		byte messageDigest[] = digest.digest();  
		// Create Hex String 
		StringBuffer hexString = new StringBuffer(); 	
		// Each byte is written with Integer.toHexString without zero padding, so 0x0A gives "a"
		// and 0xFF gives "ff"; the 16 digest bytes therefore yield between 16 and 32 hex
		// characters.
		for (int i=0; i<messageDigest.length; i++) 
			hexString.append(Integer.toHexString(0xFF & messageDigest[i])); 	
		return hexString.toString();       
	}
	
	public String getPlatformID() {
		return DeviceIdUtils.getPlatformId(context);
	}
	
	public String getDeviceID() {
		return DeviceIdUtils.getDeviceId(context);
	}
	
	// Returns the device model name reported by the platform, not an identifier.
	public String getDeviceType() { 
		return Build.MODEL; 
	}
	
	// Returns whatever TelephonyManager reports, which can be null, for example on a device
	// without a SIM.
	public String getSubscriberID() {
		TelephonyManager telephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyMgr.getSubscriberId();
	}
	
	// Despite the name, returns the SIM's two-letter ISO country code, such as "gb", not a numeric
	// code; getUser falls back to the locale's country code when it is empty.
	public String getSIMMCC() {
		TelephonyManager telephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyMgr.getSimCountryIso();
	}
	
	public String getCurrentCountry(){
		return Locale.getDefault().getDisplayCountry();
	}

    public String getCurrentCountryCode(){
        return Locale.getDefault().getCountry();
    }

	// Strips as many leading characters from the SIM operator string as the ISO country code has
	// letters; for an operator string "23415" and code "gb" the result is "415". Any exception,
	// such as a null operator string, yields an empty string.
	public String getSIMMNC() {
		TelephonyManager telephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String simMNC="";
		try {
			simMNC = telephonyMgr.getSimOperator().substring(telephonyMgr.getSimCountryIso().length());

		}
		catch (Exception e) {
			simMNC="";
		}
		return simMNC;
	}
	
	public String getCurrentMCC() {
		TelephonyManager telephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		// Returns the ISO country code of the registered network, which can differ from the SIM's
		// when roaming.
		return telephonyMgr.getNetworkCountryIso();
	}

	public String getCurrentMNC() {
		TelephonyManager telephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		// Uses the same character-count stripping as getSIMMNC but without a catch, so a null or
		// short operator string throws to the caller.
		return telephonyMgr.getNetworkOperator().substring(telephonyMgr.getNetworkCountryIso().length());
	}

	public String getCurrentLanguage() {
		// Reads the language of the resources' configuration, such as "en", rather than
		// Locale.getDefault().
		return context.getResources().getConfiguration().locale.getLanguage();
	}

	public boolean isInitialised() {
		// Counts countries_list rows, so the engine is treated as initialised once that table has
		// any row.
		return db.getRows("countries_list") > 0;
	}

	// An event that has been in progress for too long is no longer reported.
	private int eventInProgress = -1;
	// Uptime at the last setEventInProgress call; uptimeMillis does not jump when the wall clock
	// is changed.
	private long eventInProgressStartTime;
	// 120000 ms is two minutes.
	private static final long EVENT_STALE_TIME_IN_MILLISECONDS = 120000L;
	// Example: a type set at uptime 1,000,000 ms is reported until 1,119,999 ms and -1 from
	// 1,120,000 ms on. Only the main engine thread calls the setter, so events handled by the
	// local thread are never reported.
	public int getEventInProgress(){
		// if it's been on the go for more than 2 minutes
		// then don't use
		if (SystemClock.uptimeMillis() - eventInProgressStartTime < EVENT_STALE_TIME_IN_MILLISECONDS) {
			return eventInProgress;
		}
		return -1;
	}

	public void setEventInProgress(int eventInProgress){
		this.eventInProgress = eventInProgress;
		// The start time is refreshed on every call, including the reset to -1 that run makes
		// before each wait.
		eventInProgressStartTime = SystemClock.uptimeMillis();
	}
	//////////////// MAIN THREAD /////////////////////////////////////////////////////
	/** Start the main engine thread. */
	@Override
	public void run() {
		// Handles one event at a time, so main-queue events run strictly in queue order and a slow
		// post delays every later one.
		while (true) {
			try {
				// Resetting before the blocking take means getEventInProgress reports -1 while the
				// thread is idle.
				setEventInProgress(-1);
				// Get an event from the queue
				Object item = queue.take();
				
				// If it's the end of queue marker, complete
				if (item instanceof TNQueueEnd) {
					// Events queued behind the end marker are discarded.
					queue.clear();
					break;
				} else {				

					// Or process it as a TNEvent
					TNEvent event = (TNEvent) item;
					setEventInProgress(event.getEventType());
					TNLog.d(TNEngine.class, "TNEngine:run():Got event type:" + event.getEventType());

					// Types with no case here are taken and ignored; types 20 and 23 delete local
					// data without any network call, even though their enqueue methods wrap an
					// empty TNSRequest.
					switch (event.getEventType()) {
					case 2:
						initConfig();
						break;
					case 3:
					case 12:
					case 14:
					case 18:
					case 19:
					case 21:
					case 22:
					case 24:
					case 25:
					case 26:
					case 27:
					case 28:
					case 29:
					case 30:
					case 31:
					case 32:
					case 33:
					case 34:
					case 35:
					case 36:
					case 37:
					case 38:
					case 40:
					case 41:
					case 42:
					case 43:
					case 44:
						// Every request type, including 18 from enqueueTNSRequest, goes through
						// the same postRequest path.
						postRequest(event);
						break;
					case 4:
						postcardSender.postAllPendingCards();
						break;
 					case 20:
						deleteAllPostboxRecords();
						break;
					case 23:
						deleteAllAddressBookContacts();
						break;
					}
				}
			
			} catch (Exception exception) {
				// Any Exception from a handler, including InterruptedException from take, is only
				// logged and the loop continues, so neither a failing event nor an interrupt stops
				// the thread.
				TNLog.e(this, "TNEngine: run() ", exception);
			}
		}	
	}
	
	// Loads bundled default data: reads the raw resource, parses it with TNSResponse.setXML,
	// persists the payload under type 5 on this thread and broadcasts it.
	private void initConfig() {
		try {
			InputStream in = context.getResources().openRawResource(R.raw.default_init_config);
			if (in != null) {
				BufferedReader buffer = null;
				try{
					buffer = new BufferedReader(new InputStreamReader(in));
		            StringBuilder data = new StringBuilder();

		            String s;
		            while ((s = buffer.readLine()) != null) {
		            	// readLine drops line breaks, so lines are joined with no separator and
		            	// text spread over two lines becomes one run.
		            	data.append(s);
		            }
		            
		            // An empty resource produces no database write and no broadcast.
		            if (data.length() > 0) {
			            TNSResponse response = new TNSResponse();
			            response.setXML(data.toString());
			            TNEvent event = new TNEvent(response.getPayload(), 5);
			            // persistObject already broadcasts this event, as type 5 on success or
			            // after changing it to 101 on failure, so listeners receive the same event
			            // object a second time on the next line.
			            persistObject(event); // Write the data to the database
				   
			            broadcastEvent(event);	// Let the listeners know we've finished
		            }
		    
		        } catch (Throwable t) {
				   // Throwable, not just Exception, is caught, so parse errors end the load with
				   // only a log entry.
				   TNLog.e(this,"error reading default_init_config.xml", t); 
				} finally {
					try {
						if (buffer != null) {
							buffer.close();
						}
						if (in != null) {
							in.close();
						}
					} catch (Throwable t) {
						TNLog.e(this, "Failed to close default_init_config.xml stream", t);
					}
				}
			}
		} catch (Throwable thrown) {
			// Only errors raised outside the inner try, such as a missing resource from
			// openRawResource, reach this point; they are rethrown unchanged and the run loop logs
			// them.
			throw rethrow$(thrown);
		}
	}
	

	// The event object's toString must be a file path. On success the event is broadcast
	// unchanged; on failure, including a missing file, its type becomes 111 first.
	private void deleteImage(TNEvent event) {
		File file = new File(event.getEventObject().toString());
		if (file.delete()) { 
			broadcastEvent(event); 
		} else {
			event.setEventType(111);
			broadcastEvent(event);
		}
	
	}

	// Dimensions come either from a list of two Integers, width then height, or from decoding only
	// the bounds of the file at the object's path, which allocates no pixels. A file that cannot
	// be decoded reports negative sizes and fails. Example: 800 by 450 passes, 449 by 1000 fails
	// and is broadcast as 113.
	private void validateImage(TNEvent event) {
		int imageWidth;
		int imageHeight;
		if(event.getEventObject() instanceof ArrayList){
			@SuppressWarnings("unchecked")
			ArrayList<Integer> imageDimensions = (ArrayList<Integer>)event.getEventObject();
			imageWidth = imageDimensions.get(0);
			imageHeight = imageDimensions.get(1);
		}else{
			BitmapFactory.Options BMPoptions = new BitmapFactory.Options();
			BMPoptions.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(event.getEventObject().toString(),BMPoptions);
			imageHeight= BMPoptions.outHeight;
			imageWidth = BMPoptions.outWidth;
		}
		// Both sides must reach 450 pixels; orientation does not matter.
		if(imageHeight >= 450 && imageWidth >= 450){
			TNLog.d(this,"TNEngine::validateImage::image passed minimum size validation");
			broadcastEvent(event);
		}else{
			TNLog.w(this,"TNEngine::validateImage::image failed minimum size validation");
			event.setEventType(113);
			broadcastEvent(event);
		}
		
	}

	private void emptyTable(TNEvent event) {
		// The event object is the table name. Success requires at least one deleted row, so
		// emptying an already empty table is reported with type 109.
		if (db.emptyTable((String) event.getEventObject()) > 0) { 
			broadcastEvent(event); 
		} else {
			event.setEventType(109);
			broadcastEvent(event);
		}
		
	}
	
	// Picks the table from the object's class and fills that object in place from the query, so
	// listeners read the loaded data from the event they receive. An object of any other class
	// leaves the cursor null and the event goes out as 107; readCountries relies on this path to
	// fill the static list.
	private void readObject(TNEvent event) {				
		boolean isSuccessfulExternalRead=false;
		Object e = event.getEventObject();
		Cursor c = null;
		
		if (e instanceof TNCard) {
			TNCard card = (TNCard) e;
			c = db.getValue("save_card_data", card.getColumns(), "");
			card.setContentValues(c);
		} else if (e instanceof TNCountries) {
			TNCountries countries = (TNCountries) e;
			c = db.getValue("countries_list", countries.getColumns(), "");
			countries.setContentValues(c);
		} else if (e instanceof TNCredits) {
			TNCredits credits = (TNCredits) e;
			c = db.getValue("credits", credits.getColumns(), "");
			credits.setContentValues(c);
		} else if (e instanceof TNDiscountCode) {
			TNDiscountCode discountCode = (TNDiscountCode) e;
			c = db.getValue("discount_codes", discountCode.getColumns(), "");
			discountCode.setContentValues(c);
		} else if (e instanceof TNNotification) {
			TNNotification notification = (TNNotification) e;
			c = db.getValue("notifications", notification.getColumns(), "");
			notification.setContentValues(c);
		}
		
		// Success depends only on whether a query was made, not on whether it returned rows, so an
		// empty table still counts as success.
		if (c != null || isSuccessfulExternalRead) {

            // The cursor is closed only after setContentValues has consumed it.
            SystemUtils.closeClosable(c);
			broadcastEvent(event);
		} else {
            SystemUtils.closeClosable(c);
			event.setEventType(107);
			broadcastEvent(event);
		}
	}

		
	// persist TNAddress as a contact
	private void persistContact(TNEvent event)
	{
		// Writes a TNAddress to the device contacts and broadcasts the same event on success or as
		// type 108 on any failure. A reference above zero selects an update of that contact's
		// postal data; otherwise a new contact is created and its id stored back into the address
		// object, so the next save of that object updates it.
		TNAddress address = (TNAddress)event.getEventObject();
		
		try
		{
			ContentValues cv = new ContentValues();
			
			// Names are joined with a space and a null part is written as "null", so first null
			// and last "Smith" give "null Smith".
			cv.put(Contacts.People.NAME, String.format("%s %s",address.getFirstName(),address.getLastName()));
			cv.put(Contacts.People.STARRED, 0);

			Uri newPersonUri=null;
			Uri uri=null;
			
			// Edits an existing postal entry through the old Contacts API only on SDK 4 when the
			// address already has a contact reference; on newer SDKs an existing reference is
			// updated below without creating a contact, and every other case creates a new
			// contact first.
			if(Build.VERSION.SDK_INT==Build.VERSION_CODES.DONUT && address.getReference()>0)
			{
				Uri userUri = Uri.withAppendedPath(Contacts.People.CONTENT_URI, Long.toString(address.getReference()));
				uri = Uri.withAppendedPath(userUri, Contacts.People.ContactMethods.CONTENT_DIRECTORY);
				
				String where = Contacts.ContactMethods.KIND + "=?";
				String[] params = new String[] {Integer.toString(Contacts.KIND_POSTAL)};
				Cursor contentCur = context.getContentResolver().query(uri, null, where, params, null );
				
				long addressID=0;
				
				// If several postal rows exist the last one read wins; none leaves id 0, so the
				// built URI ends in /0.
				while (contentCur.moveToNext())
					addressID = contentCur.getLong(contentCur.getColumnIndex(Contacts.ContactMethods._ID));
					
	            contentCur.close();
			
				uri = ContentUris.withAppendedId(uri, addressID);
			}
			else if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.DONUT || address.getReference()<=0)
			{
				if (Build.VERSION.SDK_INT>Build.VERSION_CODES.DONUT) // contacts API change, wrap with reflection if we are on newer version of SDK
				{
					try
					{
						// Any Throwable from the availability check is turned into a plain
						// Exception so it reaches the outer catch and is reported as 108.
						TNAccountManagerWrapper.checkAvailable();
					}
					catch(Throwable t)
					{
						throw new Exception("Contact save exception");
					}

					TNAccountManagerWrapper account_mgr = new TNAccountManagerWrapper(context);
					
					// The raw contact insert takes only account columns, so cv is replaced and the
					// name from above is written afterwards as a structured name row.
					cv=new ContentValues();

					// Classes and constants are read by name; get(null) reads a static field, and
					// a missing name throws and ends in type 108.
					Class raw_contact = Class.forName("android.provider.ContactsContract$RawContacts");
										
					cv.put( (String)raw_contact.getField("ACCOUNT_TYPE").get(null), account_mgr.getAccountType());
					cv.put( (String)raw_contact.getField("ACCOUNT_NAME").get(null), account_mgr.getAccountName());
					
					newPersonUri = context.getContentResolver().insert( (Uri)raw_contact.getField("CONTENT_URI").get(null), cv);
										
					// obtain contact id
					long contact_id = ContentUris.parseId(newPersonUri);
					// cv is cleared between inserts so the columns of one row do not leak into the
					// next.
					cv.clear();
					
					// what follows here is insert of attributes for contact: name, address, membership group, etc...
					
					// generic data table holding the attribute rows of each raw contact
					Class contract=Class.forName("android.provider.ContactsContract$Data");

					// structured name rows of a raw contact
					Class structured_name_table = Class.forName("android.provider.ContactsContract$CommonDataKinds$StructuredName");
					
					cv.put( (String)contract.getField("RAW_CONTACT_ID").get(null), contact_id);
					// The name row is marked as the contact's super primary entry.
					cv.put( (String)contract.getField("IS_SUPER_PRIMARY").get(null), 1);
					cv.put( (String)contract.getField("MIMETYPE").get(null), (String)structured_name_table.getField("CONTENT_ITEM_TYPE").get(null));
					cv.put( (String)structured_name_table.getField("DISPLAY_NAME").get(null), String.format("%s %s",address.getFirstName(),address.getLastName()));
					
					context.getContentResolver().insert( (Uri)contract.getField("CONTENT_URI").get(null), cv);

					cv.clear();
					
					// find My Contacts Group
					Class raw_content_groups = Class.forName("android.provider.ContactsContract$Groups");
					
					String selection=(String) raw_content_groups.getField("TITLE").get(null) + "=?";
					String []args = new String[] {"System Group: My Contacts"}; // title of the system "My Contacts" group
					String groupID=null;
					
					// Only the SOURCE_ID of the first group whose title matches exactly is used.
					Cursor tmpCursor = context.getContentResolver().query((Uri)raw_content_groups.getField("CONTENT_URI").get(null),new String[]{(String)raw_content_groups.getField("SOURCE_ID").get(null)},selection,args,null);
					
					try
					{
						if(tmpCursor!=null)
						{
							if(tmpCursor.moveToFirst())
							{
								groupID=tmpCursor.getString(0);
							}
						}
					}
					finally
					{
						if(tmpCursor!=null) tmpCursor.close();
					}
					
					TNLog.d(this, "TNEngine::groupID:" + groupID);
					// Skipped when no group was found; the contact then exists with only its name
					// and address rows.
					if(groupID!=null)
					{
						Class raw_group_membership = Class.forName("android.provider.ContactsContract$CommonDataKinds$GroupMembership");
						
						cv.put( (String)raw_group_membership.getField("RAW_CONTACT_ID").get(null), contact_id );
						cv.put( (String)raw_group_membership.getField("GROUP_ROW_ID").get(null),groupID);
						cv.put( (String)raw_group_membership.getField("MIMETYPE").get(null),(String)raw_group_membership.getField("CONTENT_ITEM_TYPE").get(null));
						
						context.getContentResolver().insert((Uri)contract.getField("CONTENT_URI").get(null), cv);
					}
				}
				else
				{
					// On the older API the platform helper creates the person and adds it to its
					// default group in one call.
					newPersonUri = Contacts.People.createPersonInMyContactsGroup(context.getContentResolver(),cv);
				}
		
				// A null URI from either creation path is treated as a failure and reported as
				// 108.
				if(newPersonUri==null) throw new Exception("Contact save exception");
		
				// This URI is used by the older-API postal insert below; the newer path writes its
				// data rows against newPersonUri instead.
				uri = Uri.withAppendedPath(newPersonUri, Contacts.People.ContactMethods.CONTENT_DIRECTORY);
			}
			
			// Clears the name or account values so the postal row holds only address columns.
			cv.clear();
			
			if (Build.VERSION.SDK_INT>Build.VERSION_CODES.DONUT) // contacts API change, wrap with reflection if we are on newer version of SDK
			{
				// Contact attribute table
				Class contract=Class.forName("android.provider.ContactsContract$Data");
				
				// Contact Postal Address Column
				Class postal_address=Class.forName("android.provider.ContactsContract$CommonDataKinds$StructuredPostal");
			
				// The address is stored as one formatted string built by toCRDelimitedString.
				cv.put((String)postal_address.getField("FORMATTED_ADDRESS").get(null), address.toCRDelimitedString());
				
				if(address.getReference()>0)
				{
					// update contact entry
					TNLog.d(this,"TNEngine::update contact 2.1:for ID"+address.getReference());
					
					// The reference is matched against RAW_CONTACT_ID as a bound argument, while
					// the mime type is written into the selection as a quoted literal.
					Cursor c = context.getContentResolver().query((Uri)contract.getField("CONTENT_URI").get(null), 
							new String[]{(String)contract.getField("_ID").get(null)},
							contract.getField("MIMETYPE").get(null) + "='" + postal_address.getField("CONTENT_ITEM_TYPE").get(null)+ "' AND " + 
							contract.getField("RAW_CONTACT_ID").get(null) +"=?",
					
							new String[]{ String.valueOf(address.getReference()) }, null);

					long dataID=-1;
					
					TNLog.d(this,"TNEngine::update contact: results:"+c.getCount());
					
					// With several postal rows the last id read is used.
					while(c.moveToNext())
					{
						dataID=c.getLong(c.getColumnIndex((String)contract.getField("_ID").get(null)));
						TNLog.d(this,"TNEngine::update contact: dataID:"+dataID);
					}
					
					c.close();
					
					// When no postal row exists for the reference nothing is written, yet the
					// event is still broadcast as a success.
					if(dataID>-1)
						context.getContentResolver().update((Uri) contract.getField("CONTENT_URI").get(null), cv, (String)contract.getField("_ID").get(null)+"="+dataID, null);
				}
				else
				{
					// Reached only when the reference was zero or less, which sent the code
					// through the creation branch, so newPersonUri holds the new raw contact.
					long contact_id = ContentUris.parseId(newPersonUri);

					cv.put((String) contract.getField("MIMETYPE").get(null), (String) postal_address.getField("CONTENT_ITEM_TYPE").get(null));			
					cv.put( (String)postal_address.getField("TYPE").get(null),  (Integer) postal_address.getField("TYPE_HOME").get(null));			
					cv.put((String) contract.getField("RAW_CONTACT_ID").get(null), contact_id);

					context.getContentResolver().insert( (Uri)contract.getField("CONTENT_URI").get(null), cv);
					// Storing the raw contact id lets the next save of this same object take the
					// update path.
					address.setReference(contact_id);
				}				
			}
			else
			{
				// Old-API postal rows are stored as a home contact method.
				cv.put(Contacts.ContactMethods.KIND, Contacts.KIND_POSTAL);
				cv.put(Contacts.ContactMethods.DATA, address.toCRDelimitedString());
				cv.put(Contacts.ContactMethods.TYPE, Contacts.ContactMethods.TYPE_HOME);
				
				if(address.getReference()>0)
				{	
					// update contact entry
					context.getContentResolver().update(uri, cv, null, null);
				}
				else
				{
					// add new contact
					context.getContentResolver().insert(uri, cv);
					// The old-API person id becomes the reference.
					address.setReference(ContentUris.parseId(newPersonUri));
				}
			}
			
			// free memory
			cv.clear();
		}
		catch(Exception ex)
		{
			// Any failure, including reflection and content-provider errors, ends with type 108
			// and no further writes; rows inserted before the failure remain.
			ex.printStackTrace();
			event.setEventType(108);
			broadcastEvent(event);
			return;
		}
		
		broadcastEvent(event);
	}
	
	// Writes an object to the table its class selects, then broadcasts the event unchanged; an
	// object of any other class writes nothing but is still broadcast as a success. Any exception
	// changes the type to 101 before the broadcast.
	private void persistObject(TNEvent event)
	{
		Object obj = event.getEventObject();
		
		try
		{
			if(obj instanceof TNSInitResponse)			
			{				
				// Only the initialisation response uses a transaction, so its credits replacement
				// is committed as a whole; the other branches empty and insert without one, so a
				// failing insert there leaves the table empty.
				db.beginTransaction();
								
				TNSInitResponse response = (TNSInitResponse) obj;
				
				try {
					db.emptyTable("credits");
					db.insert(response.getCredits().getContentValues(), "credits");
				} catch (Exception e) {
					// The transaction is ended before rethrowing so the failure path does not
					// leave it open; the outer catch then reports 101.
					db.endTransaction();
					throw e;
				}
				
				db.commit();
			}
			else if(obj instanceof TNCard)
			{
				// Emptied first so save_card_data keeps only the latest card row.
				db.emptyTable("save_card_data");	
				db.insert(((TNCard) obj).getContentValues(), "save_card_data");
			}		
			else if(obj instanceof TNAddress)
			{
				// Appended without emptying, so recipient_address keeps one row per saved address.
				db.insert(((TNAddress) obj).getContentValues(), "recipient_address");
			}
			else if(obj instanceof TNDiscountCode)
			{		
				db.emptyTable("discount_codes");
				db.insert(((TNDiscountCode) obj).getContentValues(), "discount_codes");
			}
			else if(obj instanceof TNSCreditResponse)
			{				
				db.emptyTable("credits");
				db.insert(((TNSCreditResponse) obj).getCredits().getContentValues(), "credits");				
			}
			else if(obj instanceof TNSNotificationResponse)
			{				
				db.emptyTable("notifications");
				db.insert(((TNSNotificationResponse) obj).getNotification().getContentValues(), "notifications");				
			}
			else if(obj instanceof TNSOrderHistory)
			{
				// Order history, address book logs and account checks are merged by their own
				// methods rather than replacing a table.
				synchroniseOrderHistory((TNSOrderHistory) obj);
			}
			else if (obj instanceof TNAddressBookLogsResponse)
			{
				synchroniseTNAddressBookLogs((TNAddressBookLogsResponse) obj);
			}
			else if (obj instanceof TNSCheckAccountResponse)
			{
				synchroniseCheckAccount((TNSCheckAccountResponse) obj);
			}
			
			broadcastEvent(event);			
		}
		catch(Exception e)
		{					
			TNLog.e(this,"persistObject",e);			
			event.setEventType(101);
			broadcastEvent(event);
		}
	}
	
	public void clearAddressBookData()
	{
		// Deletes every address_book row; the change log in address_book_change is left as it is.
		db.delete("address_book", null, null);
	}
	
	// Updates an existing record, or inserts a new one when allowed.
	public void updateFriendSync(String clientId, String UUID, ContentValues conVal, boolean synced)
	{
		// Picks the row by precedence: first one whose uuid or client_id equals UUID, then one
		// whose client_id equals clientId, and only when synced is true inserts a new row with
		// action 0. With synced false and no match nothing is written.
		if(existingAddressUUID(UUID))
		{
			// Single quotes are doubled before the value goes into the literal, so O'Neil becomes
			// 'O''Neil'; a null id becomes the text 'null'.
			db.update("address_book", conVal, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
		}
		else if(existingClientId(clientId))
		{
			db.update("address_book", conVal, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		}
		else if(synced)
		{
			conVal.put("action", 0);
			db.insert(conVal, "address_book");
		}
	}
	
	// Checks if the clientId exists in the database.
	public boolean existingClientId(String clientId)
	{
		boolean result = false;
		
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		
		try
		{
			// Any row with the client id counts; errors are logged and leave the result false.
			if(cursor.getCount() > 0) result=true;
		}
		catch(Exception e)
		{
			TNLog.e(this,"existingClientId",e);
		}
		finally
		{
			cursor.close();
		}
					
		return result;
	}
		
	// Checks if the socialId exists in the database.
	public boolean existingSocialId(String socialId)
	{
		boolean result = false;
				
		// Same check on socialId; a null cursor is tolerated here and gives false.
		Cursor cursor = db.getValue("address_book", null, "socialId='"+String.valueOf(socialId).replace("'", "''")+"'");
		
		try
		{
			if(cursor!=null)
			{
				if(cursor.getCount() > 0) result=true;
			}
		}
		catch(Exception e)
		{
			TNLog.e(this,"existingSocialId",e);
		}
		finally
		{
			if(cursor!=null) cursor.close();
		}
		
		return result;
	}

	
	// Checks if the UUID exists in the database.
	public boolean existingAddressUUID(String UUID)
	{
		boolean result = false;
		
		// The bound arguments test the value against both columns, so a client id passed as UUID
		// also returns true.
		Cursor cursor = db.getValue("address_book", null, "uuid= ? OR client_id= ?", 
				new String[]{UUID, UUID});
		
		try
		{
			if(cursor.getCount() > 0) result=true;
		}
		catch(Exception e)
		{
			TNLog.e(this,"existingAddressUUID",e);
		}
		finally
		{
			cursor.close();
		}
					
		return result;
	}
	
	// check if UUID or CLientID exists in database
	public boolean existingData(String UUID, String clientId)
	{
		boolean result = false;

		// Matches either id; unlike the checks above it has no catch, so a query error reaches the
		// caller after the cursor is closed.
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"' OR uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
		
		try
		{
			if(cursor.getCount() > 0) result=true;
		}
		finally
		{
			cursor.close();
		}
		
		return result;
	}
	
	public void insertTNAddressBookData(String UUID, String clientId)
	{
		// Inserts a row from a fresh TNAddressBookContact carrying only the two ids; every other
		// column takes whatever its getContentValues supplies.
		TNAddressBookContact addressBook = new TNAddressBookContact();
		addressBook.setUUID(UUID);
		addressBook.setClientId(clientId);
		
		db.insert(addressBook.getContentValues(), "address_book");
	}

	// Same as insertTNAddressBookData with the client id left unset.
	public void insertTNAddressBookUUID(String UUID)
	{
		TNAddressBookContact addressBook = new TNAddressBookContact();
		addressBook.setUUID(UUID);
		
		db.insert(addressBook.getContentValues(), "address_book");
	}
	
	// Writes the same row as insertTNAddressBookData; here the client id comes first in the
	// argument list.
	public void insertClientId(String clientId, String UUID)
	{
		TNAddressBookContact friendsAddressBook = new TNAddressBookContact();
		friendsAddressBook.setUUID(UUID);
		friendsAddressBook.setClientId(clientId);
		
		db.insert(friendsAddressBook.getContentValues(), "address_book");
	}	
	
	public void updateUUID(String clientId, String UUID)
	{
		// The pattern shared by the field update helpers below: query by the key and, only when a
		// row exists, update every row with that key. When no row matches nothing is written and
		// no error is raised.
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("uuid", UUID);
						
				db.update("address_book", conVal, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}
	
	
	public void updateClientId(String UUID, String clientId)
	{
		// Counterpart keyed by uuid: rows are found and updated through the uuid column alone.
		Cursor cursor = db.getValue("address_book", null, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("client_id", clientId);
						
				db.update("address_book", conVal, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}
	
	public void updateTitle(String clientId, String title)
	{
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("title", title);
						
				db.update("address_book", conVal, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}
	
	
	public void updateUUIDTitle(String UUID, String title)
	{
		Cursor cursor = db.getValue("address_book", null, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("title", title);
						
				db.update("address_book", conVal, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateFirstName(String clientId, String firstName)
	{
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("first_name", firstName);
						
				db.update("address_book", conVal, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateUUIDFirstName(String UUID, String firstName)
	{
		Cursor cursor = db.getValue("address_book", null, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("first_name", firstName);
						
				db.update("address_book", conVal, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateLastName(String clientId, String lastName)
	{
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("last_name", lastName);
						
				db.update("address_book", conVal, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateUUIDLastName(String UUID, String lastName)
	{
		Cursor cursor = db.getValue("address_book", null, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("last_name", lastName);
						
				db.update("address_book", conVal, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	// Writes sort_name exactly as given; updateAddressBook instead builds an uppercase "FIRST
	// LAST" value, and getAddressBookData orders contacts by this column.
	public void updateFullName(String clientId, String fullName)
	{
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("sort_name", fullName);
						
				db.update("address_book", conVal, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateUUIDFullName(String UUID, String fullName)
	{
		Cursor cursor = db.getValue("address_book", null, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("sort_name", fullName);
						
				db.update("address_book", conVal, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateLine1(String clientId, String line1)
	{
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				// Address line columns are spelt Line1 to Line3 with a capital letter and must be
				// written exactly so.
				conVal.put("Line1", line1);
						
				db.update("address_book", conVal, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateUUIDLine1(String UUID, String line1)
	{
		Cursor cursor = db.getValue("address_book", null, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("Line1", line1);
						
				db.update("address_book", conVal, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateLine2(String clientId, String line2)
	{
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("Line2", line2);
						
				db.update("address_book", conVal, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateUUIDLine2(String UUID, String line2)
	{
		Cursor cursor = db.getValue("address_book", null, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("Line2", line2);
						
				db.update("address_book", conVal, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateLine3(String clientId, String line3)
	{
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("Line3", line3);
						
				db.update("address_book", conVal, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateUUIDLine3(String UUID, String line3)
	{
		Cursor cursor = db.getValue("address_book", null, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("Line3", line3);
						
				db.update("address_book", conVal, "uuid='"+String.valueOf(UUID).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	
	public void updateTown(String clientId, String town)
	{
		Cursor cursor = db.getValue("address_book", null, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
		
		try
		{
			if (cursor.moveToFirst())
			{
				ContentValues conVal = new ContentValues();
				conVal.put("Town", town);
						
				db.update("address_book", conVal, "client_id='"+String.valueOf(clientId).replace("'", "''")+"'");
			}
		}
		finally
		{
			cursor.close();
		}
	}

	// Update functions

	// UUID
	public void updateUUIDTown(String uuid, String town) {
		// From here the helpers quote keys with sqlValue, which yields the same escaped literal as
		// the manual doubling above.
		Cursor cs = this.db.getValue("address_book",null,"uuid="+sqlValue(uuid));
		try{
			if(cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("Town", town);
				this.db.update("address_book", cv, "uuid="+sqlValue(uuid));
			}
		}
		finally{
			cs.close();
		}
	}

	public void updateState(String clientId, String state) {
		Cursor cs = this.db.getValue("address_book",null,"client_id="+sqlValue(clientId));
		try{
			if(cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("State", state);
				this.db.update("address_book", cv, "client_id="+ sqlValue(clientId));
			}
		}
		finally{
			cs.close();
		}
	}

	public void updateUUIDState(String uuid, String state) {
		Cursor cs = this.db.getValue("address_book", null, "uuid=" + sqlValue(uuid));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("State", state);
				this.db.update("address_book", cv, "uuid=" + sqlValue(uuid));
			}
		} finally {
			cs.close();
		}
	}

	public void updatePostcode(String clientId, String postcode) {
		Cursor cs = this.db.getValue("address_book", null, "client_id=" + sqlValue(clientId));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("Postcode", postcode);
				this.db.update("address_book", cv, "client_id=" + sqlValue(clientId));
			}
		} finally {
			cs.close();
		}
	}

	public void updateUUIDPostcode(String uuid, String postcode) {
		Cursor cs = this.db.getValue("address_book", null, "uuid=" + sqlValue(uuid));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("Postcode", postcode);
				this.db.update("address_book", cv, "uuid=" + sqlValue(uuid));
			}
		} finally {
			cs.close();
		}
	}

	public void updateCountryCode(String clientId, String countryCode) {
		Cursor cs = this.db.getValue("address_book", null, "client_id=" + sqlValue(clientId));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("CountryCode", countryCode);
				this.db.update("address_book", cv, "client_id=" + sqlValue(clientId));
			}
		} finally {
			cs.close();
		}
	}

	public void updateUUIDCountryCode(String uuid, String countryCode) {
		Cursor cs = this.db.getValue("address_book", null, "uuid=" + sqlValue(uuid));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("CountryCode", countryCode);
				this.db.update("address_book", cv, "uuid=" + sqlValue(uuid));
			}
		} finally {
			cs.close();
		}
	}

	public void updateCreated(String clientId, long created) {
		Cursor cs = this.db.getValue("address_book", null, "client_id=" + sqlValue(clientId));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("created", created);
				this.db.update("address_book", cv, "client_id=" + sqlValue(clientId));
			}
		} finally {
			cs.close();
		}
	}

	public void updateUUIDCreated(String uuid, long created) {
		Cursor cs = this.db.getValue("address_book", null, "uuid=" + sqlValue(uuid));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("created", created);
				this.db.update("address_book", cv, "uuid=" + sqlValue(uuid));
			}
		} finally {
			cs.close();
		}
	}

	// dob is stored as an int and read back with getInt by getAddressBookData and getDayOfBirth.
	public void updateDateOfBirth(String clientId, int dob) {
		Cursor cs = this.db.getValue("address_book", null, "client_id=" + sqlValue(clientId));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("date_of_birth", dob);
				this.db.update("address_book", cv, "client_id=" + sqlValue(clientId));
			}
		} finally {
			cs.close();
		}
	}

	public void updateUUIDDateOfBirth(String uuid, int dob) {
		Cursor cs = this.db.getValue("address_book", null, "uuid=" + sqlValue(uuid));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("date_of_birth", dob);
				this.db.update("address_book", cv, "uuid=" + sqlValue(uuid));
			}
		} finally {
			cs.close();
		}
	}

	public void updateModified(String clientId, long modified) {
		Cursor cs = this.db.getValue("address_book", null, "client_id=" + sqlValue(clientId));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("modified", modified);
				this.db.update("address_book", cv, "client_id=" + sqlValue(clientId));
			}
		} finally {
			cs.close();
		}
	}

	public void updateUUIDModified(String uuid, long modified) {
		Cursor cs = this.db.getValue("address_book", null, "uuid=" + sqlValue(uuid));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("modified", modified);
				this.db.update("address_book", cv, "uuid=" + sqlValue(uuid));
			}
		} finally {
			cs.close();
		}
	}

	// address_type_id drives the filters in getAddressBookData, so changing it moves the contact
	// between the lists that method returns.
	public void updateAddressTypeId(String clientId, int addrTypeId) {
		Cursor cs = this.db.getValue("address_book", null, "client_id=" + sqlValue(clientId));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("address_type_id", addrTypeId);
				this.db.update("address_book", cv, "client_id="+ sqlValue(clientId));
			}
		} finally {
			cs.close();
		}
	}

	public void updateUUIDAddressTypeId(String uuid, int addrTypeId) {
		Cursor cs = this.db.getValue("address_book", null, "uuid=" + sqlValue(uuid));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("address_type_id", addrTypeId);
				this.db.update("address_book", cv, "uuid=" + sqlValue(uuid));
			}
		} finally {
			cs.close();
		}
	}

	public void updateCardsSent(String clientId, int noCards) {
		Cursor cs = this.db.getValue("address_book", null, "client_id=" + sqlValue(clientId));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("cards_sent", noCards);
				this.db.update("address_book", cv, "client_id=" + sqlValue(clientId));
			}
		} finally {
			cs.close();
		}
	}

	public void updateUUIDCardsSent(String uuid, int noCards) {
		Cursor cs = this.db.getValue("address_book", null, "uuid=" + sqlValue(uuid));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("cards_sent", noCards);
				this.db.update("address_book", cv, "uuid=" + sqlValue(uuid));
			}
		} finally {
			cs.close();
		}
	}

	// last_card_sent is written as an int and read back with getInt as the contact's last-card
	// timestamp.
	public void updateLastCardSent(String clientId, int lastCardSent) {
		Cursor cs = this.db.getValue("address_book", null, "client_id=" + sqlValue(clientId));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("last_card_sent", lastCardSent);
				this.db.update("address_book", cv, "client_id="+ sqlValue(clientId));
			}
		} finally {
			cs.close();
		}
	}

	public void updateUUIDLastCardSent(String uuid, int lastCardSent) {
		Cursor cs = this.db.getValue("address_book", null, "uuid=" + sqlValue(uuid));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("last_card_sent", lastCardSent);
				this.db.update("address_book", cv, "uuid=" + sqlValue(uuid));
			}
		} finally {
			cs.close();
		}
	}

	// stay_in_touch is read back by getStayInTouch, which returns 0 when the client id has no row.
	public void updateStayInTouch(String clientId, int stayInTouch) {
		Cursor cs = this.db.getValue("address_book", null, "client_id=" + sqlValue(clientId));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("stay_in_touch", stayInTouch);
				this.db.update("address_book", cv, "client_id=" + sqlValue(clientId));
			}
		} finally {
			cs.close();
		}
	}

	public void updateUUIDStayInTouch(String uuid, int stayInTouch) {
		Cursor cs = this.db.getValue("address_book", null, "uuid=" + sqlValue(uuid));
		try {
			if (cs.moveToFirst()) {
				ContentValues cv = new ContentValues();
				cv.put("stay_in_touch", stayInTouch);
				this.db.update("address_book", cv, "uuid=" + sqlValue(uuid));
			}
		} finally {
			cs.close();
		}
	}

	/**
	 * Deletes an address contact by uuid
	 * 
	 * @param UUID uuid of the contact to delete
	 * @return true if a row was deleted
	 * */
	public boolean deleteFriendSync(String UUID) {
		// Returns false without touching the table when UUID is null or empty, and also when no
		// row matched or an error occurred; only the local row is removed and no change log row is
		// written.
		boolean ok = false;

		if (TextUtils.isEmpty(UUID)) {
			return ok;
		}

		try {

			if (this.db.delete("address_book", "uuid=" + sqlValue(UUID), null) > 0) {
				ok = true;
			} else {
				ok = false;
			}

		} catch (Exception e) {
			TNLog.e(this, "deleteFriendSync - uuid:" + UUID, e);
		}

		return ok;
	}

    // With an empty shareStatus every row carrying the social id is deleted whatever its status;
    // with one, only rows with that exact status, such as "INVITED" from
    // finishSocialAddressShareStatusSync.
    public boolean deleteAddressBySocialId(String socialId, String shareStatus) {
        boolean result = false;
        if (TextUtils.isEmpty(socialId)) {
            return result;
        }
        try {

            String where = "";
            if (!TextUtils.isEmpty(shareStatus)) {
                where = "socialId=" + sqlValue(socialId) + " AND social_share_status=" + sqlValue(shareStatus);
            } else {
                where = "socialId=" + sqlValue(socialId);
            }
            if (TextUtils.isEmpty(where))
                return result;

            if (this.db.delete("address_book", where, null) > 0) {
                result = true;
            } else {
                result = false;
            }

        } catch (Exception e) {
            TNLog.e(this, "deleteAddressBySocialId - socialId: " + socialId, e);
        }

        return result;
    }

    /**
	 * Delete all -> uuid blank contact
	 * 
	 */
	public void deleteBlankUUID() {

		// Deletes rows whose uuid is present but blank or whitespace only, removing every row that
		// shares such a row's client id; rows with a null uuid are kept.
		Cursor cs = this.db.getValue("address_book", null, null);
		try {
			while (cs.moveToNext()) {

				// get the uuid
				String UUID = cs.getString(cs.getColumnIndex("uuid"));
				if (UUID != null && TextUtils.isEmpty(UUID.trim())) {
					String clientId = cs.getString(cs.getColumnIndex("client_id"));
					this.db.delete("address_book", "client_id=" + sqlValue(clientId), null);
				}
			}

		} finally {
			cs.close();
		}

	}

	/**
	 * Get the address book contacts of the given type
	 * 
	 * @param source
	 *            type of contacts to load
	 * @return the matching contacts, sorted by name
	 */
	public ArrayList<TNAddressBookContact> getAddressBookData(String source) {

		// Maps source to address types: Friends 4, Social 7 or 8, ME 1, FriendsAndSocial 4, 7 or
		// 8, MeFriendsAndSocial 1, 4, 7 or 8, SocialInviteOnly 7. Any other value, including null,
		// leaves the filter null and returns every row. Rows come sorted by sort_name, each with
		// its country resolved from a fresh read of countries_list.
		ArrayList<TNAddressBookContact> addressBookContacts = new ArrayList<>();
		addressBookContacts.clear();
		String conditions = null;

		if (TextUtils.equals(source, "Friends")) {
			conditions = "address_type_id='4'";
		} else if (TextUtils.equals(source, "Social")) {
			conditions = "address_type_id='7' OR address_type_id='8'";
		} else if (TextUtils.equals(source, "ME")) {
			conditions = "address_type_id='1'";
		} else if (TextUtils.equals(source, "FriendsAndSocial")) {
			conditions = "address_type_id='4' OR address_type_id='7' OR address_type_id='8'";
		} else if (TextUtils.equals(source, "MeFriendsAndSocial")) {
			conditions = "address_type_id='4' OR address_type_id='7' OR address_type_id='1' OR address_type_id='8'";
		} else if (TextUtils.equals(source, "SocialInviteOnly")) {
			conditions = "address_type_id='7'";
		}
		Cursor cs = this.db.getValue("address_book", null, conditions, "sort_name ASC");

		TNCountries tnCountries = new TNCountries();
		// Countries are read once per call, not per row, and the cursor is closed before the
		// contact loop.
		Cursor csCountry = this.db.getValue("countries_list", tnCountries.getColumns(), "");
		try {
			tnCountries.setContentValues(csCountry);
		} finally {
			csCountry.close();
		}

		try {

			while (cs.moveToNext()) {
				TNAddressBookContact addressBookContact = new TNAddressBookContact();

				addressBookContact.setFirstName(cs.getString(cs.getColumnIndex("first_name")));
				addressBookContact.setLastName(cs.getString(cs.getColumnIndex("last_name")));

				addressBookContact.setLine1(cs.getString(cs.getColumnIndex("Line1")));
				addressBookContact.setLine2(cs.getString(cs.getColumnIndex("Line2")));
				addressBookContact.setLine3(cs.getString(cs.getColumnIndex("Line3")));

				addressBookContact.setTown(cs.getString(cs.getColumnIndex("Town")));
				addressBookContact.setState(cs.getString(cs.getColumnIndex("State")));
				addressBookContact.setPostcode(cs.getString(cs.getColumnIndex("Postcode")));
				addressBookContact.setDateOfBirth(cs.getInt(cs.getColumnIndex("date_of_birth")));

				addressBookContact.setUUID(cs.getString(cs.getColumnIndex("uuid")));
				addressBookContact.setClientId(cs.getString(cs.getColumnIndex("client_id")));
				addressBookContact.setAddressTypeId(cs.getInt(cs.getColumnIndex("address_type_id")));

				addressBookContact.setCardsSent(cs.getInt(cs.getColumnIndex("cards_sent")));
				// The timestamp column is read as a 32-bit int.
				addressBookContact.setLastCardSentTimestamp(cs.getInt(cs.getColumnIndex("last_card_sent")));
				addressBookContact.setStayInTouch(cs.getInt(cs.getColumnIndex("stay_in_touch")));

				addressBookContact.setSocialId(cs.getString(cs.getColumnIndex("socialId")));
				addressBookContact.setSocialShareStatus(cs.getString(cs.getColumnIndex("social_share_status")));
				addressBookContact.setPromotionCardSent(cs.getString(cs.getColumnIndex("promo_card_status")));

				// Set the Country
				String countryCode = cs.getString(cs.getColumnIndex("CountryCode"));
				ArrayList<TNCountry> tnCountryList = tnCountries.getCountries();
				for (TNCountry tnCountry : tnCountryList) {
					// Codes compare case-insensitively; a null or unknown code leaves the
					// contact's country unset.
					if (tnCountry.getCountryCode().equalsIgnoreCase(countryCode)) {
						addressBookContact.setCountry(tnCountry);
						break;
					}
				}

				addressBookContacts.add(addressBookContact);
			}

		} finally {
			cs.close();
		}

		return addressBookContacts;

	}

	// Only logs; an account check response changes no table.
	private void synchroniseCheckAccount(TNSCheckAccountResponse item0) {
		TNLog.d(this, "TNEngine::synchroniseCheckAccount");
	}

	// Synchronise the local address book with the server address book log
	private void synchroniseTNAddressBookLogs(TNAddressBookLogsResponse item0) {

		// Applies the server's address book log to address_book. With an empty table every
		// non-deleted contact is inserted. Otherwise DELETED entries remove the uuid's row and its
		// change log; NEW and UPDATED entries update by uuid, then by client id, record a delete
		// when only the social id already exists, or insert. Social contacts whose share was
		// withdrawn are removed at the end; other statuses are ignored.
		TNLog.d(this, "TNEngine::synchroniseTNAddressBookLogs");
		boolean bOk = false;
		ArrayList<TNAddressBookContact> invalidSocialContacts = null;

		Cursor cs = this.db.getValue("address_book", null, null);
		try {

			// The table's row count is checked once before any write, so its state at entry
			// decides between bulk insert and per-contact merge; the cursor is used for nothing
			// else.
			try {

				// if the database is empty then insert
				if (cs.getCount()==0) {

					for(TNAddressBookContact contact : item0.getTNAddressBookList()) {
						// skip contacts already deleted on the server
						if(!contact.getStatus().equalsIgnoreCase("DELETED")) {
							this.db.insert(contact.getContentValues(), "address_book");
						}
					}
				} else {

					// Check availability of uuid or client_id in the table address_book
					for(TNAddressBookContact contact : item0.getTNAddressBookList()) {

						// Delete record with status "DELETED"
						if (contact.getStatus().equalsIgnoreCase("DELETED")) {

							// Main delete action
							this.db.delete("address_book", "uuid=" + sqlValue(contact.getUUID()), null);

							// Delete from address change log
							clearLocalAddressChangeLog(contact);
						}

						// Update record with status "new" or "updated"
						else if (contact.getStatus().equalsIgnoreCase("NEW")
								|| contact.getStatus().equalsIgnoreCase("UPDATED")) {

							// default false
							boolean clearChangeLog = false;

							// update by uuid if it already exists
							if (existingAddressUUID(contact.getUUID())) {

								// removeSocialStatusIfNeeded drops an empty social share status
								// from the values, so the locally stored status survives the
								// update.
								db.update("address_book", removeSocialStatusIfNeeded(contact,contact.getContentValues()), "uuid=" + sqlValue(contact.getUUID()));

							} else {

								// Check the client id
								if (existingClientId(contact.getClientId())) {

									db.update("address_book", removeSocialStatusIfNeeded(contact, contact.getContentValues()), "client_id="+ sqlValue(contact.getClientId()));

								} else {

									// check with social id
									if (contact.isSocialAddress() && existingSocialId(contact.getSocialId())) {

										// Insert latest addressBook change log
										insertAddressBookChange(contact, (System.currentTimeMillis() / 1000L), 3);
										clearChangeLog = true;

									} else {

										// do insertion
										long rowId = this.db.insert(contact.getContentValues(), "address_book");

										if (rowId > 0) {
											bOk = true;
										}
									}
								}
							}

							// Delete from address change log
							if (clearChangeLog) {
								// Deletes every change log row with the contact's client id,
								// including the row written just above.
								clearLocalAddressChangeLog(contact);
							}

							/*
							 * Special Case: Social contacts unshared their
							 * addresses (delete from address book)
							 */
							if ((contact.isSocialAddress() && contact.isSocialAddressDeletedShare())) {

								// Collected rather than deleted at once, so their removal and its
								// change log rows happen after the log table is cleared below.
								if (invalidSocialContacts == null)
									invalidSocialContacts = new ArrayList<TNAddressBookContact>();

								invalidSocialContacts.add(contact);

							}
						}
					}

				}

			} catch (Exception e) {
				// An exception stops processing of the remaining contacts, yet the code after the
				// finally block still runs: the whole change log is emptied, dropping any local
				// change not yet sent, and the server's timestamp is stored as the address book
				// sync time that getUser later sends.
				TNLog.e(this, "synchroniseTNAddressBookLogs", e);
			}

		} finally {
			cs.close();
		}

		// delete all records in the address_book_change table
		this.db.delete("address_book_change", null, null);

		// Store current Time to sync
		UserPrefs.setServerAddressBookSyncTime(context, item0.getAddressBookSyncTimestamp());

		// delete all invalid social contacts
		if (invalidSocialContacts != null && invalidSocialContacts.size() > 0) {
			// Runs after the change log was emptied, so the delete rows it records remain for the
			// next combine request.
			deleteAllInvalidSocialContacts(invalidSocialContacts);
		}

	}

	// Matches by client id only; a contact whose client id is null matches rows holding the text
	// 'null'.
	private void clearLocalAddressChangeLog(TNAddressBookContact contact) {
		// delete contact from the changed address book
		this.db.delete("address_book_change", "client_id=" + sqlValue(contact.getClientId()), null);
	}

	private static String sqlValue(String value) {
		// String.valueOf turns null into "null" and sqlEscapeString wraps the text in single
		// quotes, doubling any inside, so ab'c becomes 'ab''c' and null becomes 'null'.
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}	
	
	// Keeps the social fields of a local dispatch line that synchroniseOrderHistory is about to
	// delete, so they can be put back on the server's line for the same recipient name.
	private static class PostcardSyncDataHolder {
	    public String firstName;
        public String lastName;
        public String socialId;
        public String socialShareStatus;
        
        public PostcardSyncDataHolder(String firstName, String lastName, String socialId, String socialShareStatus) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.socialId = socialId;
            this.socialShareStatus = socialShareStatus;
        }
        
        /**
         * Matches only when all four names are non-empty and equal exactly, case included: Ann Lee
         * fits Ann Lee but not ann Lee.
         */
        public boolean fitsRecipient(String firstName, String lastName){
            return !TextUtils.isEmpty(this.firstName) &&
                    !TextUtils.isEmpty(this.lastName) &&
                    !TextUtils.isEmpty(firstName) &&
                    !TextUtils.isEmpty(lastName) &&
                    TextUtils.equals(this.firstName, firstName) &&
                    TextUtils.equals(this.lastName, lastName);
        }
	}
	
	    
    // Null entries are skipped; each remaining contact is removed locally and logged for the
    // server.
    private void deleteAllInvalidSocialContacts(ArrayList<TNAddressBookContact> contacts) {
        if (contacts == null || contacts.size() == 0) {
            return;
        }
        for (int i = 0; i < contacts.size(); i++) {
            TNAddressBookContact contact = contacts.get(i);
            if (contact != null) {
                TNLog.d(this, "deleteAllInvalidSocialContacts: uuid: "
                        + contact.getUUID());
                removeAddressBookContact(contact);
            }
        }
    }

    // A contact without a uuid is skipped entirely, so no delete is logged for it; any error is
    // logged and not rethrown.
    private void removeAddressBookContact(TNAddressBookContact contact) {
        try {
            if (contact == null || TextUtils.isEmpty(contact.getUUID())) {
                return;
            }
         // Remove from local db    
            deleteFriendSync(contact.getUUID());
            
            // Inform server
            insertAddressBookChange(contact, System.currentTimeMillis() / 1000,
                    3);
        } catch (Exception e) {
            TNLog.e(this, "removeAddressBookContactByUUID", e);
        }
    }    
    
    // Only social contacts with a blank raw share status lose the key, so non-social contacts can
    // still clear the column.
    private ContentValues removeSocialStatusIfNeeded(TNAddressBookContact addressBook, ContentValues contentValues) {
        if(addressBook.isSocialAddress() && TextUtils.isEmpty(addressBook.getSocialShareStatusRaw())) {
            contentValues.remove("social_share_status");
        }
        return contentValues;
    }
    
    public void deleteAddressBookChange() {
        // Empties the change log without sending it.
        db.delete("address_book_change", null, null);
    }  	  
	
	
	// Merges the server's order history into postcards and postcard_addresses. Each order is
	// matched to a local row by server id or client id; the first time a matched order still has
	// lines without a server id, all its lines are replaced by the server's, keeping social data
	// where a recipient name matches once. Orders are then updated or inserted, lines updated or
	// inserted by server id, and the order status recomputed from its lines.
	private void synchroniseOrderHistory(TNSOrderHistory orderHistory) {
	    
	    TNLog.d(this, "TNEngine::synchroniseOrderHistory");
        
	    for (TNOrder order : orderHistory.getOrders()) {
	                
	        Cursor orderLocalMatch = null;
            Cursor dispatchLineWithoutCacheCursor = null;
	        
	        // 0 means no local match; SQLite row ids start at 1, so a real id is never 0.
	        int orderDatabaseID = 0;
	        
	        // Filled only for this order, so social data gathered from one order is restored only
	        // onto that order's new lines.
	        ArrayList<PostcardSyncDataHolder> holderData = null;
	        
	        // try to match orders returned from server with already locally existing orders,
	        // by server id or, when present, by client id
	        try {
	            // The client id condition is added only when the order has one, and only the first
	            // matching row is used.
	            orderLocalMatch = db.getValue("postcards", new String[]{"id", "server_id"}, "server_id" + "=" + order.getServerID() + (order.getClientID() != null ? (" OR " + "client_id" + "=" + DatabaseUtils.sqlEscapeString(order.getClientID())) : ""));
                if (orderLocalMatch.moveToFirst()) {
                    
                    // remember database id for order
                    orderDatabaseID = orderLocalMatch.getInt(0);
                    
                    // if the order has dispatch lines without a server id,
                    // delete the dispatch lines associated with it, keeping any available social data;
                    // the dispatch lines from the server are added below instead
                    dispatchLineWithoutCacheCursor = db.getValue("postcard_addresses", new String[]{"_id", "FirstName", "LastName", "social_id", "social_share_status"}, "postcard_id" + "=" + orderDatabaseID + " AND (" + "server_id" + " IS NULL OR " + "server_id" + " = 0)");
                    
                    // Only lines whose server_id is NULL or 0 are selected for their social data,
                    // but the delete below removes every line of the order.
                    if(dispatchLineWithoutCacheCursor.moveToFirst()){
                        holderData = gatherSocialData(dispatchLineWithoutCacheCursor);
                        db.delete("postcard_addresses", "postcard_id" + "= ?" , new String[] {String.valueOf(orderDatabaseID)});
                        
                        // The flag on orderHistory tells its owner that local line ids changed
                        // during this merge.
                        if (!orderHistory.hasCausedDbIdModifications()) {
                            orderHistory.setHasCausedDbIdModifications(true);
                        }
                        
                        TNLog.d(this, "TNEngine::synchroniseOrderHistory::order " + orderLocalMatch.getInt(1) + " synchronised for the first time => repace local addresses with server ones");
                    }
                }
            } finally {
                if (orderLocalMatch != null && !orderLocalMatch.isClosed()) {
                    orderLocalMatch.close();
                }
                if (dispatchLineWithoutCacheCursor != null && !dispatchLineWithoutCacheCursor.isClosed()) {
                    dispatchLineWithoutCacheCursor.close();
                }
            }
            
            // update local order and dispatch lines
            // depending if we found match in local database or not, decide to update or to create the order, and it's associated dispatch lines
            if (orderDatabaseID != 0) {
                // order exists in local database, update it
                db.update("postcards", order.getContentValues(), "id" + "=" + orderDatabaseID);
            } else {
                // order does not exist in local database, create new
                int addressesCount = order.getDispatchLines().size();
                // A new order's count and description come from the server lines: the description
                // is "First Last" of the first line, which also supplies the message, image and
                // modification date.
                order.setAddressesCount(addressesCount);
                
                // build order description based on first dispatch lines particulars
                if ( addressesCount > 0 ) {
                    order.setDescription(String.format("%s %s", order.getDispatchLines().get(0).getFirstName(), order.getDispatchLines().get(0).getLastName()));
                    order.setMessage(order.getDispatchLines().get(0).getMessage());
                    order.setImage(order.getDispatchLines().get(0).getImageURL());
                    order.setDateLastModified(order.getDispatchLines().get(0).getDateLastModified());
                }
                
                // The new order's local id is read back with getLastInsertedId right after this
                // insert and used to link its lines.
                db.insert(order.getContentValues(), "postcards");
                // remember new order id
                orderDatabaseID = db.getLastInsertedId();
            }
            
            // update local dispatch lines
            for (TNOrderDispatchLine dispatchLine : order.getDispatchLines()) {
                // Lines are matched by server id across all orders, not only this one.
                Cursor dispatchLineMatch = db.getValue("postcard_addresses", new String[]{"_id"}, "server_id" + "=" + dispatchLine.getServerID());
                
                boolean dispatchLineExists = dispatchLineMatch.moveToFirst();
                
                // The matched or newly inserted local order id is stored on the line before its
                // values are built.
                dispatchLine.setOrderDatabaseID(orderDatabaseID);
                if (dispatchLineExists) {
                    db.update("postcard_addresses", dispatchLine.getContentValues(), "_id" + "=" + dispatchLineMatch.getInt(0));
                }
                else {
                    // Social data is restored only on insert; existing lines keep what they
                    // already have.
                    db.insert(restoreSocialDataIfNeeded(dispatchLine.getContentValues(), holderData), "postcard_addresses");
                }
                
                dispatchLineMatch.close();
            }
            
            // update order status based on it's child dispatch statuses
            Cursor values = db.getValue("postcard_addresses", new String[]{"status"}, "postcard_id" + "=" + orderDatabaseID);
            // An order with no lines keeps its previous status.
            if (values.moveToFirst()) {
                boolean some_failed = false;
                boolean some_pending = false;
                boolean all_rejected = false;
                boolean all_waiting_for_address = false;
                
                int rejectedCount = 0;
                int waitingCount = 0;
                int beingPrintedCount = 0;
                
                int allCount = values.getCount();
                
                do {
                    int stat = values.getInt(0);
                    switch (stat) {
                        // Case 6 counts a rejection and falls through to mark a failure, and case
                        // 10 counts a line being printed and falls through to mark pending; 99
                        // only counts a waiting line, and any unlisted status counts as pending.
                        case 6:
                            rejectedCount++;
                        case 0:
                        case 7:
                        case 8:
                        case 9:
                        case 12:
                        case 13:
                            some_failed = true;
                        break;
                        
                        case 10:
                            beingPrintedCount++;
                        case 1:
                        case 2:
                        case 3:
                        case 11:
                            some_pending = true;
                        break;
                        
                        case 99:
                            waitingCount++;
                        break;
                        
                        default:
                            some_pending = true;
                        break;
                    }
                    // moveToNext followed by isAfterLast ends the loop after the last row.
                    values.moveToNext();
                    
                } while (!values.isAfterLast());
                
                // all dispatch lines of the order were rejected
                if (rejectedCount == allCount) {
                    all_rejected = true;
                }
                
                // all dispatch lines of the order were waiting for addresses
                if (waitingCount == allCount) {
                    all_waiting_for_address = true;
                }
                
                ContentValues th = new ContentValues();
                int postcardStatus;
                if (all_rejected) {
                    postcardStatus = 6;
                } else if (all_waiting_for_address) {
                    postcardStatus = 99;
                } else if (some_failed) {
                    postcardStatus = 7;
                } else if (some_pending && beingPrintedCount == 0) {
                    postcardStatus = 3;
                } else if (some_pending && beingPrintedCount == allCount) {
                    postcardStatus = 4;
                } else {
                    postcardStatus = 5;
                }
                
                th.put("status", postcardStatus);
                db.update("postcards", th, "id" + "=" + orderDatabaseID);
            }
                  
            if (!values.isClosed()) {
                values.close();
            }
	    }
	    
	    // The sync time is stored only when the server sent one, so a response without it leaves
	    // the previous time for the next request.
	    if (orderHistory.getServerSyncTimestamp() != null) {
	        TNLog.d(this, "TNEngine::synchroniseOrderHistory::synchronised order history with server from " + (UserPrefs.serverOrderHistorySyncTime != null ? UserPrefs.serverOrderHistorySyncTime : "the dawn of time") + " until " + orderHistory.getServerSyncTimestamp());
	        UserPrefs.setServerOrderHistorySyncTime(context, orderHistory.getServerSyncTimestamp());
	    }
	}

    // Expects the cursor already on its first row, as the caller's moveToFirst leaves it, and
    // reads to the end. Only lines with social id, share status and both names are kept; the
    // result is null when none qualify, and an error returns what was gathered so far.
    private ArrayList<PostcardSyncDataHolder> gatherSocialData(Cursor dispatchLineWithoutCacheCursor) {
        ArrayList<PostcardSyncDataHolder> result = null;
        try {
            if(dispatchLineWithoutCacheCursor != null){
                while(!dispatchLineWithoutCacheCursor.isAfterLast()){
                    
                    String firstName = dispatchLineWithoutCacheCursor.getString(dispatchLineWithoutCacheCursor.getColumnIndexOrThrow("FirstName"));
                    String lastName = dispatchLineWithoutCacheCursor.getString(dispatchLineWithoutCacheCursor.getColumnIndexOrThrow("LastName"));
                    String socialId = dispatchLineWithoutCacheCursor.getString(dispatchLineWithoutCacheCursor.getColumnIndexOrThrow("social_id"));
                    String socialShareStatus = dispatchLineWithoutCacheCursor.getString(dispatchLineWithoutCacheCursor.getColumnIndexOrThrow("social_share_status"));
                    
                    if(!TextUtils.isEmpty(socialId) && 
                            !TextUtils.isEmpty(socialShareStatus) &&
                            !TextUtils.isEmpty(firstName) &&
                            !TextUtils.isEmpty(lastName)){
                        if(result == null){
                            result = new ArrayList<PostcardSyncDataHolder>();
                        }
                        result.add(new PostcardSyncDataHolder(firstName, lastName, socialId, socialShareStatus));
                    }
                    
                    dispatchLineWithoutCacheCursor.moveToNext();
                }
            }
        } catch (Exception e) {
            TNLog.e(this, "TNEngine::synchroniseOrderHistory::gatherSocialData", e);
        }
        return result;
    }
    
    // Copies social data onto a server line only when exactly one gathered holder fits its names,
    // then removes that holder so no later line reuses it. Example: holders Ann Lee and Ann Lee
    // against a line Ann Lee count two matches and leave the line unchanged. A share status
    // already on the line is kept.
    private ContentValues restoreSocialDataIfNeeded(ContentValues contentValues, ArrayList<PostcardSyncDataHolder> holderData){
        if(holderData == null || holderData.size() == 0){
            return contentValues;
        }
        
        int countMatches = 0;
        int indexOfSingleMatch = -1;
        
        for (int i = 0 ; i < holderData.size(); i++){
            String firstName = contentValues.getAsString("FirstName");
            String lastName = contentValues.getAsString("LastName");
            if(holderData.get(i).fitsRecipient(firstName, lastName)){
                indexOfSingleMatch = i;
                countMatches++;
            }
            // The loop stops at the second match since the outcome is then known.
            if( countMatches > 1){
                break;
            }
        }
        
        if(countMatches == 1 && indexOfSingleMatch != -1){
            contentValues.put("social_id", holderData.get(indexOfSingleMatch).socialId);
            
            if(TextUtils.isEmpty(contentValues.getAsString("social_share_status"))) {
                contentValues.put("social_share_status", holderData.get(indexOfSingleMatch).socialShareStatus);
            }
            TNLog.d(this, "TNEngine::synchroniseOrderHistory::restored social id (" + holderData.get(indexOfSingleMatch).socialId  + ") and share status (" + holderData.get(indexOfSingleMatch).socialShareStatus + ") to contact ..");
            holderData.remove(indexOfSingleMatch);
        }
        return contentValues;
    }
	
    // Collects device, locale and account data for a request. The email comes from UserPrefs, else
    // from the stored credits row, else is empty; the uuid defaults to an empty string and the
    // address book sync time to "0".
    public TNUser getUser() {
		TNUser user = new TNUser();
		user.setDeviceID(getDeviceID());
		user.setDeviceIDType(TNUser.DeviceIDTypes.DEVICE_ID_TYPE_IMEI);
		user.setDeviceType(getDeviceType());
		user.setImsi(getSubscriberID());
		// A device without a SIM country code falls back to the default locale's country code.
		String mcc = getSIMMCC();
        if (TextUtils.isEmpty(mcc)) {
            mcc = getCurrentCountryCode();
        }
        user.setMcc(mcc);
		user.setMnc(getSIMMNC());
		user.setLanguage(getCurrentLanguage());
		
		if (UserPrefs.getEmailAddress() != null) {
			user.setEmailAddress(UserPrefs.getEmailAddress());
		} else {
			TNCredits credits = getCreditInformation();
			String userEmailAddress = null;
			
			if (credits != null) {
				userEmailAddress = credits.getUserEmail();
			}
			
			if (userEmailAddress != null) {
				user.setEmailAddress(userEmailAddress);
			} else {
				user.setEmailAddress("");
			}
		}
		
		if (UserPrefs.getServerUUID() != null) {
			user.setUUID(UserPrefs.getServerUUID());
		} else {
			user.setUUID("");
		}
		
		if (UserPrefs.getServerAddressBookSyncTime() != null) {
			user.setServerAddressBookSyncTime(UserPrefs.getServerAddressBookSyncTime());
		} else {
			user.setServerAddressBookSyncTime("0");
		}
		
		return user;
 	}
	
	// Runs on the main engine thread. It posts the request, hands the response to the request's
	// listener and then broadcasts a type 5 or 102 event. A network exception broadcasts 102
	// carrying the request and returns without calling the listener at all.
	private void postRequest(final TNEvent event) {
		TNSResponse response = null;
		final TNSRequest request = (TNSRequest) event.getEventObject();
		final OnOperationTimedOutListener timedOutListener;
		
		// set user object if not present in request
		if (request.getUser() == null) {
			// Requests built without a user, such as the postcode lookup, get one here just before
			// posting.
			TNUser user = getUser();
			request.setUser(user);
		}
		
		TNLog.d(this, "TNEngine:postRequest()");
        final TNSRequest.ResponseListener listener = request.getResponseListener();
		
		if (listener != null && listener instanceof OnOperationTimedOutListener) {
			timedOutListener = (OnOperationTimedOutListener)listener;
			// The timeout clock is restarted just before the post, so it measures this attempt
			// rather than the time spent queued.
			timedOutListener.resetTimeOut();
		} else {
			timedOutListener = null;
		}
		
		try {
			// The event's type number is passed too; types 26 and 43 use the same request class
			// and differ only in this number.
			response = net.doPost(request, event.getEventType(), context);
		} catch (Exception e) {
			e.printStackTrace();
			broadcastEvent(new TNEvent(event.getEventObject(), 102));
			return;
		}
		
		if(listener != null) {
		    // Activity and Fragment listeners (AndroidX or Support Library fragments) are called on the
		    // main thread. All others are called on this engine thread.
		    if (listener instanceof Activity || listener instanceof Fragment || listener instanceof android.support.v4.app.Fragment) {
		        // Activity and Fragment listeners run later on the main thread, so the response is
		        // captured in a final copy for the runnable.
		        final TNSResponse copyResponse = response;
		        RunOn.mainThread(new Runnable() {
                    
                    @Override
                    public void run() {
                        
                        boolean shouldSkipResponseData = false;

                        // The timeout and logout checks run when the runnable executes, which can
                        // be after that state changed since the post.
                        if (timedOutListener != null && timedOutListener.hasTimedOut()) {
                            shouldSkipResponseData = true;
                        }
                        
                        // During logout only the sign-out request's listener gets the real
                        // response; every other listener gets null.
                        if (TNEngine.loggingOut && request.getType() != TNXMLConstants.RequestType.TYPE_SIGN_OUT) {
                            TNLog.e(this, "[0] Skipping response data for req = " + request.getType());
                            listener.onGotResponse(null);
                        } else {
                            listener.onGotResponse(shouldSkipResponseData ? null : copyResponse);
                        }
                    }
                });
            }
		    else {
		        // Other listeners, including the wrapper built by
		        // enqueueTNAddressBookContactCombines, run on this engine thread and hold up the
		        // queue until they return.
		        boolean shouldSkipResponseData = false;
                
                if (timedOutListener != null && timedOutListener.hasTimedOut()) {
                    shouldSkipResponseData = true;
                }
                
		        if (loggingOut && request.getType() != TNXMLConstants.RequestType.TYPE_SIGN_OUT) {
		            TNLog.e(this, "[0] Skipping response data for req = " + request.getType());
		            listener.onGotResponse(null);
                } else {
                    listener.onGotResponse(shouldSkipResponseData ? null : response);
                }
		    }
		}
        
		// A null response or any of these five error types is broadcast as 102, carrying the
		// payload, or null when there was no response.
		if (response == null || response.getType() == TNXMLConstants.ResponseType.TYPE_INITIATION_ERROR || response.getType() == TNXMLConstants.ResponseType.TYPE_CARD_DATA_ERROR || response.getType() == TNXMLConstants.ResponseType.TYPE_NOTIFICATION_ERROR || response.getType() == TNXMLConstants.ResponseType.TYPE_GET_CREDITS_ERROR || response.getType() == TNXMLConstants.ResponseType.TYPE_VALIDATE_CARD_DATA_ERROR) {
			broadcastEvent(new TNEvent(response != null ? response.getPayload() : null, 102));
		} else if (!loggingOut || request.getType() == TNXMLConstants.RequestType.TYPE_SIGN_OUT) {
			broadcastEvent(new TNEvent(response.getPayload(), 5));
		}
	}

	
	private void init() {
		TNLog.d(this, "TNEngine:init()");
	}
	
	public void registerListener(TNEngineListener listener) {
		// addIfAbsent keeps each listener once; the copy-on-write list lets registration happen
		// during a broadcast without disturbing it.
		listeners.addIfAbsent(listener);
	}	
	public void unRegisterListener(TNEngineListener listener) {
		listeners.remove(listener);
	}
	public void unRegisterAllListeners() {
		// After this no broadcast reaches anyone until a listener registers again.
		listeners.clear();
	}
	
	public TNEvent getMostRecentTnsCardResponseEvent() {
		return mostRecentTnsCardResponseEvent;
	}
	public void resetMostRecentTnsCardResponseEvent() {
		mostRecentTnsCardResponseEvent = null;
	}
	
	
	// Runs on the calling thread, which may be either worker or the UI thread. Iteration uses a
	// snapshot, so a listener added during a broadcast misses this event, and an exception from
	// one listener reaches the caller and skips the rest.
	public void broadcastEvent(TNEvent evt) {
		
		if (evt.getEventType()==5) {
			try {
				if (evt.getEventObject() instanceof TNSSimpleSuccessOrFailResponse) {							        					    
					TNLog.w(this, "TNEngine::broadcastEvent::TNS_RESPONSE and instanceof TNSCardResponse => remember mostRecentSendCardEvent");
					mostRecentTnsCardResponseEvent=evt;
				}
			} catch (Exception ex) {
				TNLog.e(this, "TNEngine::broadcastEvent:Error in test for event.getEventObject(): "+ex.getMessage());
			}
		}
		
		// Skips a listener already called in this broadcast; since registration uses addIfAbsent,
		// each listener is normally reached once anyway.
		Vector<TNEngineListener> alreadyNotified = new Vector<TNEngineListener>();
		for (TNEngineListener list : listeners) {
			if(!alreadyNotified.contains(list)) {
				list.event(evt);
			}
			alreadyNotified.add(list);
		}
	}

	
	private void commitCardToPostbox(TNEvent evt) {
		TNLog.d(this, "TNEngine::commitCardToPostbox::start");
		// The event must carry a TNCard.Wrapper.
		TNCard.Wrapper cardWrapper = (TNCard.Wrapper)evt.getEventObject();		
		TNPostboxEntry qcard = new TNPostboxEntry(cardWrapper);
		// insertOrUpdate's result code replaces the event type before the broadcast, so listeners
		// learn the outcome from the type alone.
		int resultCode = qcard.insertOrUpdate(getContext().getApplicationContext(), db);
		
		TNLog.d(this, "TNEngine::commitCardToPostbox::resultCode="+resultCode);
		
		evt.setEventType(resultCode);
		broadcastEvent(evt);
	}
	
	// setTransactionSuccessful is called only when TNPostboxEntry.deleteDrafts reports true;
	// endTransaction runs either way.
	private void deleteDrafts(TNEvent evt) {
	    String clientId = (String)evt.getEventObject();
	    TNLog.d(this, "TNEngine::commitCardToPostbox::deleteDrafts for " + clientId);
	    
	    db.beginTransaction();
	    if(TNPostboxEntry.deleteDrafts(db,clientId)) {
	        db.setTransactionSuccessful();
	    }
	    db.endTransaction();
	}

    // Sums addresses_count over postcards rows with status 14600959. SUM over no rows yields NULL,
    // which getInt reads as 0, so an empty postbox gives 0.
    public int getNumberOfDraftsInPostbox() {
        int drafts = 0;
        Cursor c = db.getValue("postcards",
                new String[] { "sum(addresses_count)" },
                "status = ?",
                new String[] { String
                .valueOf(14600959) });
        if (c.moveToFirst()) {
            drafts = c.getInt(0);
        }
        c.close();
        return drafts;
    }

    // Same sum for status 1; enoughCreditForCards subtracts it from the available credit.
    public int getNumberOfUnsentCardsInPostbox() {
        int unsent = 0;
        Cursor c = db.getValue("postcards",
                new String[] { "sum(addresses_count)" },
                "status = ?",
                new String[] { String
                .valueOf(1) });
        if (c.moveToFirst()) {
            unsent = c.getInt(0);
        }
        c.close();
        return unsent;
    }

    public boolean enoughCreditForCards(int numCards) {
        // Example: 10 credits including pending, 7 unsent and 3 requested leave 0, which is
        // enough; 4 requested leave -1, which is not.
        int credit = Jalmevel.credits.getCreditQtyIncludingPendingCredit()
                - getNumberOfUnsentCardsInPostbox() - numCards;
        return credit >= 0;
    }

    // Returns an open cursor ordered newest first; the caller must close it.
    public Cursor getPostboxRecordsCursor(Context context) {
        Cursor c = db.getValue("postcards", new String[] {
                "id", "status",
                "description",
                "date_submitted",
                "addresses_count",
                "created_by_this_phone",
                "server_id",
                "client_id",
                "card_is_free",
                "card_social_share_state" }, null,
                "date_submitted DESC");

        return c;
    }

    /**
     * Constructs the ArrayList containing the Postbox Records. This gets
     * displayed on the Postbox Activity
     *
     * @return ArrayList<TNPostboxListEntry> entries
     */
    public ArrayList<TNPostboxListEntry> getPostboxRecords(Context context) {
        // Builds a flat list for the postbox screen: each postcard header, newest first, followed
        // by its dispatch lines. A header is dropped again when its postcard has no lines.
        Cursor c = db.getValue("postcards", new String[] {
                "id", "status",
                "description",
                "date_submitted",
                "addresses_count",
                "created_by_this_phone",
                "server_id",
                "client_id",
                "card_is_free",
                "card_social_share_state",
                "card_message",
                "template_uuid"}, null,
                "date_submitted DESC");

        ArrayList<TNPostboxListEntry> pbRecords = new ArrayList<TNPostboxListEntry>();
        boolean is_free_card = false;

        try {
            while (c.moveToNext()) {
                // Any positive card_is_free counts as free.
                is_free_card = (c
                        .getInt(c
                                .getColumnIndex("card_is_free")) > 0);
                String socialShareMarkers = c
                        .getString(c
                                .getColumnIndex("card_social_share_state"));
                String message = c
                        .getString(c
                                .getColumnIndex("card_message"));
                String cardTemplateUUID = c.getString(c.getColumnIndex("template_uuid"));

                // Create a postcard header and populate it
                TNPostboxListEntry pbeHeader = new TNPostboxListEntry();
                // Headers take index -1; lines are numbered from 0 within their card.
                pbeHeader
                        .setCardId(
                                c.getInt(c
                                        .getColumnIndex("id")))
                        .setStatus(
                                c.getInt(c
                                        .getColumnIndex("status")))
                        .setDescription(
                                c.getString(c
                                        .getColumnIndex("description")))
                        .setNumberOfRecipients(
                                c.getInt(c
                                        .getColumnIndex("addresses_count")))
                        .setDate(
                                c.getLong(c
                                        .getColumnIndex("date_submitted")))
                        .setCreatedByUs(
                                c.getInt(c
                                        .getColumnIndex("created_by_this_phone")) != 0)
                        .setServerOrderNumber(
                                c.getInt(c
                                        .getColumnIndex("server_id")))
                        .setClientOrderNumber(
                                c.getString(c
                                        .getColumnIndex("client_id")))
                        .setHeader(true).setFreeCard(is_free_card)
                        .setSocialShareMarkers(socialShareMarkers)
                        .setIndexInCard(-1);
                // The header is added before its lines, which then copy its date, server and
                // client order numbers, free flag, share markers, message and template.
                pbRecords.add(pbeHeader);

                // Add the dispatch line entries for that header
                int dispatchLinesCount = getDispatchLineRecords(context,
                        pbRecords, c.getInt(c
                                .getColumnIndex("id")),
                                c.getLong(c
                                        .getColumnIndex("date_submitted")), c
                                        .getInt(c
                                                .getColumnIndex("server_id")), c
                                                .getString(c
                                                        .getColumnIndex("client_id")),
                                                        is_free_card, socialShareMarkers, message, cardTemplateUUID);

                // remove the header here if we have no dispatchlines
                if (dispatchLinesCount == 0) {
                    // Removes the header just added so postcards without lines do not appear.
                    pbRecords.remove(pbeHeader);
                }
            }
        } finally {
            c.close();
        }

        return pbRecords;
    }

    /**
     * Construct the dispatchline data for a parent
     *
     * @return number of dispatch lines added
     */
    public int getDispatchLineRecords(Context context,
            ArrayList<TNPostboxListEntry> pbRecords, int postcard_id,
            long submittedDate, int serverId, String clientId,
            boolean is_free_card, String socialShareMarkers, String message, String cardTemplateUUID) {
        // Appends one entry per dispatch line of the postcard, newest timestamp first, and returns
        // how many were added.
        Cursor d = db.getValue("postcard_addresses", new String[] {
                "_id", "status",
                "FirstName",
                "LastName",
                "timestamp",
                "server_id",
                "card_server_image",
                "thumbnail_url",
                "social_share_status",
                "inside_image_url",
                "product_type",
                "custom_1",
                "custom_2",
                "custom_3",
                "template_uuid"}, "postcard_id"
                + "=" + postcard_id, "timestamp DESC");
        int dispatchLinesCount = 0;

        try {
            while (d.moveToNext()) {
                String fullName = d.getString(d
                        .getColumnIndex("FirstName"))
                        + " "
                        + d.getString(d
                                .getColumnIndex("LastName"));
                TNPostboxListEntry pbe = new TNPostboxListEntry();
                String productType = d
                        .getString(d
                                .getColumnIndex("product_type"));
                // A missing product type is shown as "PC".
                if (TextUtils.isEmpty(productType))
                    productType = "PC";

                String templateUUID = d.getString(d.getColumnIndex("template_uuid"));
                // The template falls back from the line's own to the postcard's, then to an empty
                // string.
                if (TextUtils.isEmpty(templateUUID)) {
                    templateUUID = cardTemplateUUID;
                }
                if (TextUtils.isEmpty(templateUUID)) {
                    templateUUID = "";
                }

                // Each line counts as a single recipient and gets an empty signature URL; its date
                // is the parent's submission date, while its own timestamp becomes the
                // last-modified date.
                pbe.setID(
                        d.getInt(d
                                .getColumnIndex("_id")))
                        .setCardId(postcard_id)
                        .setDispatchLineId(
                                d.getInt(d
                                        .getColumnIndex("server_id")))
                        .setStatus(
                                d.getInt(d
                                        .getColumnIndex("status")))
                        .setDescription(fullName)
                        .setPostcardMessage(message)
                        .setPostcardImageUrl(
                                d.getString(d
                                        .getColumnIndex("card_server_image")))
                        .setPostcardThumbnailUrl(
                                d.getString(d
                                        .getColumnIndex("thumbnail_url")))
                        .setPostcardInsideImageUrl(
                                d.getString(d
                                        .getColumnIndex("inside_image_url")))
                        .setPostcardSignatureUrl("")
                        .setProductType(productType).setNumberOfRecipients(1)
                        .setDate(submittedDate).setServerOrderNumber(serverId)
                        .setClientOrderNumber(clientId)
                        .setFreeCard(is_free_card)
                        .setSocialShareMarkers(socialShareMarkers)
                        .setIndexInCard(dispatchLinesCount++)
                        .setDateLastModified(d.getLong(d.getColumnIndex("timestamp")))
                        .setTemplateUUID(templateUUID)
                        .setCustom_1(d.getString(d.getColumnIndex("custom_1")))
                        .setCustom_2(d.getString(d.getColumnIndex("custom_2")))
                        .setCustom_3(d.getString(d.getColumnIndex("custom_3")));
                pbRecords.add(pbe);
            }
        } finally {
            d.close();
        }

        return dispatchLinesCount;
    }

    /**
     * Removes all addresses from the address book
     */
    public void removeAddressBook() {
        // Same effect as clearAddressBookData: the change log is kept.
        db.delete("address_book", null, null);
    }

    // EVENT HANDLING METHODS

    /**
     * Removes all postbox and dispatch line records from local database.
     */
    // Postbox section
    public void deleteAllPostboxRecords() {
        // Runs on the main engine thread for type 20 and directly during logout. The two deletes
        // share no transaction; counts are logged at error level.
        long recs = db.delete("postcards", null, null);
        TNLog.e(this, "TNEngine::deleteAllPostboxRecords(): Removed " + recs
                + " postcards.");

        recs = db.delete("postcard_addresses", null, null);
        TNLog.e(this, "TNEngine::deleteAllPostboxRecords(): Removed " + recs
                + " postcard addresses.");

    }

    /**
     * Removes ALL address book contacts AND the address book logs table
     */
    public void deleteAllAddressBookContacts() {
        // Clears both the contacts and the pending change log, so unsent local edits are lost.
        long recs = db.delete("address_book", null, null);
        TNLog.e(this, "TNEngine::deleteAllAddressBookContacts(): Removed "
                + recs + " addresses.");

        recs = db.delete("address_book_change", null, null);
        TNLog.e(this,
                "TNEngine::deleteAllAddressBookContacts(): Removed " + recs
                + " address change log records.");
    }

    /**
     * Delete the addresses matching the supplied where clause from the address book.
     *
     * @param where
     */
    public long deleteAddressBookContacts(String where) {
        // The where clause reaches the database as given; null deletes every row. Returns the
        // number of rows deleted.
        return db.delete("address_book", where, null);
    }

    /**
     * Will delete the supplied dispatch line record and, in the background,
     * its cached images
     *
     * @param postcardAddressID
     * @return true if a record was deleted
     */
    public boolean deletePostboxRecord(String clientId, int postcardAddressID) {
        boolean deleted = true;

        // postcardAddressID is the postcard_addresses _id; the postcards row stays even when its
        // last line goes.
        if (db.delete("postcard_addresses", "_id= ?",
                new String[] { String.valueOf(postcardAddressID) }) <= 0) {
            deleted = false;
        }

        if (deleted && !TextUtils.isEmpty(clientId)) {
            // Cached files are deleted on a new thread only when a row was deleted and clientId is
            // set; for client id C1 these are C1_signature, C1_message_doodle and, on tablets,
            // C1.preview in the cache directory.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    deleteCachedImage(clientId, "_signature");
                    deleteCachedImage(clientId, "_message_doodle");
                    if (IntentUtils.isTablet(context)) {
                        deleteCachedImage(clientId, ".preview");
                    }
                }
            }).start();
        }
        return deleted;
    }

    /**
     * Deletes the dispatch line record whose local id matches postcardServerID
     *
     * @return true if exactly one record was deleted
     */
    public boolean hidePostboxRecord(int postcardID, String clientId,
            String postcardServerID) {
        // Only the local row is removed; the server is told separately through
        // enqueuePostcardHideRequest.
        return db.delete("postcard_addresses", "_id= ?",
                new String[] { String.valueOf(postcardServerID) }) == 1;
    }

    // postcards section
    /**
     * Enqueues the sending of a postcard
     */
    public void enqueuePostcardSendAttempt() {
        // The request needs no type; type 4 makes the main thread call postAllPendingCards. These
        // enqueue methods go through the static engine, which getInstance has set to this same
        // object.
        TNSRequest req = new TNSRequest();
        engine.queueEvent(new TNEvent(req, 4));
    }

    // account section
    /**
     * Call this method to sync the credit with the server but don't show any
     * information
     */
    public void enqueueCreditCheck() {

        // A null listener means only engine listeners hear the result.
        enqueueCreditCheck(null);

    }

    /**
     * Credit check
     *
     * @param callback
     */
    public void enqueueCreditCheck(TNSRequest.ResponseListener callback) {
        TNSRequest req = new TNSRequest();
        req.setType(TNXMLConstants.RequestType.TYPE_GET_CREDITS);
        req.setResponseListener(callback);
        // Type 12 is refused with a null answer during logout, which is why the logout sequence
        // queues its credit check only after loggingOut is reset.
        engine.queueEvent(new TNEvent(req, 12));
    }

    public void enqueueCreditCheck(boolean claimVoucher, TNSRequest.ResponseListener callback) {
        TNSRequest req = new TNSRequest();
        req.setType(TNXMLConstants.RequestType.TYPE_GET_CREDITS);
        req.setResponseListener(callback);
        // With claimVoucher the request carries a TNOfferCode bound to the context as its payload.
        if (claimVoucher) {
            TNOfferCode offerCode = new TNOfferCode();
            offerCode.setContext(context);
            req.setPayload(offerCode);
        }
        engine.queueEvent(new TNEvent(req, 12));
    }

    public void enqueueClearPostbox() {
        TNSRequest req = new TNSRequest();
        // Goes through the main queue so the clear runs after requests queued earlier.
        engine.queueEvent(new TNEvent(req, 20));
    }

    public void enqueueClearAddressBook() {
        TNSRequest req = new TNSRequest();
        // Type 23 clears contacts and the change log on the main thread.
        engine.queueEvent(new TNEvent(req, 23));
    }

    /**
     * Send OrderHistory to in queue
     */
    public void enqueueOrderHistory()
    {
        TNSRequest req = new TNSRequest();
        req.setType(TNXMLConstants.RequestType.TYPE_ORDER_HISTORY);
        req.setResponseListener(null);

        // Type 19 with no listener, so the response reaches only broadcast listeners.
        engine.queueEvent( new TNEvent(req, 19) );
    }

    public void enqueueOrderHistory(TNSRequest.ResponseListener callback)
    {
        TNSRequest req = new TNSRequest();
        req.setType(TNXMLConstants.RequestType.TYPE_ORDER_HISTORY);
        req.setResponseListener(callback);

        engine.queueEvent( new TNEvent(req, 19) );
    }

    /**
     * Get the updated AddressBookContact from TNServer
     */
    public void enqueueTNAddressBookContactGet() {
        TNSRequest req = new TNSRequest();
        req.setType(TNXMLConstants.RequestType.TYPE_TN_GET_ADDRESSBOOK_CONTACT);
        req.setResponseListener(null);

        // Type 21, with no listener.
        engine.queueEvent(new TNEvent(req, 21));
    }

    /**
     * Send the updated AddressBookContact combines to TNServer
     */
    public void enqueueTNAddressBookContactCombines(TNSRequest.ResponseListener listener) {
        // Defaults to running the social share status check after the response.
        enqueueTNAddressBookContactCombines(listener, true);
    }
    // Builds the list of local address changes and sends it in one combine request. Each
    // address_book_change row gives one entry: action 3 a delete carrying only its uuid, 2 an
    // update and 1 a new contact, both filled from the address_book row with the same client id.
    // Change rows are not removed here.
    public void enqueueTNAddressBookContactCombines(final TNSRequest.ResponseListener listener, final boolean allowSocialAddressUpdateCheck) {

        ArrayList<String> values;
        ArrayList<TNAddressBookContactChangedLogs> changeList;
        values = existingTNAddressBookContactLogsChanged();

        changeList = new ArrayList<TNAddressBookContactChangedLogs>();

        for (int i = 0; i < values.size(); i++) {

            // Entries look like "a1/c9/2"; a null uuid was written as "null", so it passes the
            // empty check below.
            String entry = values.get(i);
            // uuid / client_id / action
            String[] value = entry.split("/");

            // The action decides the entry; any other value is skipped.
            if (Integer.valueOf(value[2]) == 3) {
                if (!TextUtils.isEmpty(value[0])) {
                    // A delete needs only the uuid; every other field is blank or zero, with -1 in
                    // the address-type position.
                    TNAddressBookContactChangedLogs logs = new TNAddressBookContactChangedLogs(
                            value[0], "", "", "", "", "", "", "", 3, "", "", "", "", 0, 0, -1, 0, 0, "", "", "");
                    changeList.add(logs);
                }
            } else if (Integer.valueOf(value[2]) == 2) {
                // An update is only sent for a contact that already has a uuid.
                if (!TextUtils.isEmpty(value[0])) {
                    // exists logs
                    String contactClientId = value[1];

                    // query the address_book table using the client_id
                    Cursor cursor = db.getValue("address_book",
                            new String[] { "client_id",
                            "title",
                            "first_name",
                            "last_name",
                            "Line1",
                            "Line2",
                            "Line3",
                            "Town",
                            "State",
                            "Postcode",
                            "CountryCode",
                            "created",
                            "modified",
                            "address_type_id",
                            "date_of_birth",
                            "cards_sent",
                            "stay_in_touch",
                            "socialId",
                            "social_share_status",
                            "promo_card_status"}, "client_id = ?",
                            new String[] { contactClientId });

                    // A change whose contact row is gone produces no entry.
                    if (cursor.moveToFirst()) {
                        String client_id = cursor.getString(cursor
                                .getColumnIndex("client_id"));
                        String title = cursor.getString(cursor
                                .getColumnIndex("title"));
                        String first_name = cursor
                                .getString(cursor
                                        .getColumnIndex("first_name"));
                        String last_name = cursor
                                .getString(cursor
                                        .getColumnIndex("last_name"));
                        String line1 = cursor.getString(cursor
                                .getColumnIndex("Line1"));
                        String line2 = cursor.getString(cursor
                                .getColumnIndex("Line2"));
                        String line3 = cursor.getString(cursor
                                .getColumnIndex("Line3"));
                        String town = cursor.getString(cursor
                                .getColumnIndex("Town"));
                        String state = cursor.getString(cursor
                                .getColumnIndex("State"));
                        String postCode = cursor
                                .getString(cursor
                                        .getColumnIndex("Postcode"));
                        String countryCode = cursor
                                .getString(cursor
                                        .getColumnIndex("CountryCode"));
                        long created = cursor.getLong(cursor
                                .getColumnIndex("created"));
                        long modified = cursor.getLong(cursor
                                .getColumnIndex("modified"));
                        int address_type_id = cursor
                                .getInt(cursor
                                        .getColumnIndex("address_type_id"));
                        int date_of_birth = cursor
                                .getInt(cursor
                                        .getColumnIndex("date_of_birth"));
                        int stay_in_touch = cursor
                                .getInt(cursor
                                        .getColumnIndex("stay_in_touch"));
                        String socialId = cursor
                                .getString(cursor
                                        .getColumnIndex("socialId"));
                        String socialShareStatus = cursor
                                .getString(cursor
                                        .getColumnIndex("social_share_status"));
                        String promotionalCardStatus = cursor
                                .getString(cursor
                                        .getColumnIndex("promo_card_status"));

                        // Create the logs

                        TNAddressBookContactChangedLogs logs = new TNAddressBookContactChangedLogs(
                                value[0], first_name, last_name, line1, line2,
                                line3, town, countryCode, 2, client_id, title,
                                state, postCode, created, modified,
                                address_type_id, date_of_birth, stay_in_touch, socialId,
                                socialShareStatus, promotionalCardStatus);
                        changeList.add(logs);
                    }
                    cursor.close();
                }
            } else if (Integer.valueOf(value[2]) == 1) {
                // new logs
                String contactClientId = value[1];

                // query the address_book table using the client_id
                Cursor cursor = db.getValue("address_book",
                        new String[] { "client_id",
                        "title",
                        "first_name",
                        "last_name",
                        "Line1",
                        "Line2",
                        "Line3",
                        "Town",
                        "State",
                        "Postcode",
                        "CountryCode",
                        "created",
                        "modified",
                        "address_type_id",
                        "date_of_birth",
                        "cards_sent",
                        "stay_in_touch",
                        "socialId",
                        "social_share_status",
                        "promo_card_status"}, "client_id = ?",
                        new String[] { contactClientId });

                // A new contact is sent with an empty uuid even when one is stored locally.
                if (cursor.moveToFirst()) {
                    String client_id = cursor.getString(cursor
                            .getColumnIndex("client_id"));
                    String title = cursor.getString(cursor
                            .getColumnIndex("title"));
                    String first_name = cursor
                            .getString(cursor
                                    .getColumnIndex("first_name"));
                    String last_name = cursor
                            .getString(cursor
                                    .getColumnIndex("last_name"));
                    String line1 = cursor.getString(cursor
                            .getColumnIndex("Line1"));
                    String line2 = cursor.getString(cursor
                            .getColumnIndex("Line2"));
                    String line3 = cursor.getString(cursor
                            .getColumnIndex("Line3"));
                    String town = cursor.getString(cursor
                            .getColumnIndex("Town"));
                    String state = cursor.getString(cursor
                            .getColumnIndex("State"));
                    String postCode = cursor
                            .getString(cursor
                                    .getColumnIndex("Postcode"));
                    String countryCode = cursor
                            .getString(cursor
                                    .getColumnIndex("CountryCode"));
                    long created = cursor.getLong(cursor
                            .getColumnIndex("created"));
                    long modified = cursor.getLong(cursor
                            .getColumnIndex("modified"));
                    int address_type_id = cursor
                            .getInt(cursor
                                    .getColumnIndex("address_type_id"));
                    int date_of_birth = cursor
                            .getInt(cursor
                                    .getColumnIndex("date_of_birth"));
                    int stay_in_touch = cursor
                            .getInt(cursor
                                    .getColumnIndex("stay_in_touch"));
                    String socialId = cursor.getString(cursor
                            .getColumnIndex("socialId"));
                    String socialShareStatus = cursor
                            .getString(cursor
                                    .getColumnIndex("social_share_status"));
                    String promotionalCardStatus = cursor
                            .getString(cursor
                                    .getColumnIndex("promo_card_status"));

                    // Create the logs

                    TNAddressBookContactChangedLogs logs = new TNAddressBookContactChangedLogs(
                            "", first_name, last_name, line1, line2, line3,
                            town, countryCode, 1, client_id, title, state,
                            postCode, created, modified, address_type_id,
                            date_of_birth, stay_in_touch, socialId,
                            socialShareStatus, promotionalCardStatus);
                    changeList.add(logs);

                }
                cursor.close();
            }

        }

        // Wraps the caller's listener: it is called first, then the social share status check may
        // start. Because the wrapper is neither an Activity nor a Fragment, postRequest calls it,
        // and so the caller's listener, on the engine thread.
        TNSRequest.ResponseListener sneakyListener = new TNSRequest.ResponseListener() {
            @Override
            public void onGotResponse(TNSResponse response) {
                if (listener != null) {
                    listener.onGotResponse(response);
                }
                if (allowSocialAddressUpdateCheck) {
                    startSocialAddressShareStatusSync();
                }
            }
        };

        // Type 22, refused with a null answer during logout.
        enqueueTNAddressBookContactCombine(changeList, sneakyListener);
    }

    /**
     * Extract all records from the address_book_change Table
     *
     * @return entries formatted as uuid/client_id/action
     */
    private ArrayList<String> existingTNAddressBookContactLogsChanged() {
        ArrayList<String> values = new ArrayList<String>();
        values.clear();
        String[] table_colums = {
                "uuid",
                "client_id",
                "action"
        };
        // Rows come out in whatever order the table query returns.
        Cursor cursor = db.getValue("address_book_change",
                table_colums, null);
        while (cursor.moveToNext()) {
            String uuid = cursor.getString(cursor
                    .getColumnIndex("uuid"));
            String client_id = cursor.getString(cursor
                    .getColumnIndex("client_id"));
            int action = cursor.getInt(cursor
                    .getColumnIndex("action"));
            values.add(uuid + "/" + client_id + "/" + action);
        }
        cursor.close();
        return values;
    }

    /**
     * Return true if there are changes to the address book contacts
     */
    public boolean existAddressBookChanges() {
        // Gives the same answer as getAddressBookChangeCount.
        return db.exists("address_book_change", null, null);
    }

    public void enqueueTNAddressBookContactCombine(
            ArrayList<TNAddressBookContactChangedLogs> changeList,
            TNSRequest.ResponseListener listener) {
        TNSRequestCombine req = new TNSRequestCombine();
        req.setResponseListener(listener);
        req.setTNRequestCombine(changeList);
        engine.queueEvent(new TNEvent(req, 22));
    }

    public void enqueueLoginRequest(String username, String password,
            TNSRequest.ResponseListener listener) {

        // Both sync times are cleared before logging in, so the next order history and address
        // book requests start from scratch; getUser then sends "0" as the address book time.
        UserPrefs.setServerOrderHistorySyncTime(context, null);
        UserPrefs.setServerAddressBookSyncTime(context, null);

        // Login to TNServer.
        TNUser user = getUser();
        TNSRequestLogin request = new TNSRequestLogin();
        request.setResponseListener(listener);
        request.setParams(user, username, password);
        // Sent as type 18 through enqueueTNSRequest, so it is queued even during logout.
        enqueueTNSRequest(request);

    }

	
	
	public void enqueueResetPasswordRequest(String emailAddress, boolean requestNewPassword, TNSRequest.ResponseListener listener){
		TNUser user = getUser();
		TNSRequestResetPassword req = new TNSRequestResetPassword();
		req.setResponseListener(listener);
		req.setParams(user, emailAddress, requestNewPassword);
		
		// This and the social account requests below are built with a fresh user from getUser and
		// queued through queueEvent under their own type numbers, so all are refused with null
		// during logout.
		TNEvent evt = new TNEvent(req, 28);
		engine.queueEvent(evt);
	}
	
	public void enqueueCheckAccountRequest(String emailAddress, TNSRequest.ResponseListener listener){
		TNUser user = getUser();
		TNSRequestCheckAccount req = new TNSRequestCheckAccount();
		req.setResponseListener(listener);
		req.setParams(user, emailAddress);
		
		TNEvent evt = new TNEvent(req, 24);
		engine.queueEvent(evt);
	}
	
	public void enqueueCheckSocialAccountRequest(String facebookEmail, TNSRequest.ResponseListener listener){
		TNUser user = getUser();
		TNSRequestCheckSocialAccount req = new TNSRequestCheckSocialAccount();
		req.setResponseListener(listener);
		req.setParams(user, facebookEmail);
		
		TNEvent evt = new TNEvent(req, 31);
		engine.queueEvent(evt);
	}
	
	public void enqueueCreateSocialAccountRequest(Context context, String providerIdentifier, String emailAddress, String accessToken, String firstname, String lastname, String birthday, TNSRequest.ResponseListener listener) {
		TNUser user = getUser();
		TNSRequestCreateSocialAccount req = new TNSRequestCreateSocialAccount();
		// The caller's context is stored on the request, unlike the account requests above.
		req.setContext(context);
		req.setResponseListener(listener);
		req.setParams(user, providerIdentifier, emailAddress, accessToken, firstname, lastname, birthday);
		
		TNEvent evt = new TNEvent(req, 29);
		engine.queueEvent(evt);
	}
	
	public void enqueueSignInSocialAccountRequest(Context context, String providerIdentifier, String emailAddress, String accessToken, String firstname, String lastname, String birthday, TNSRequest.ResponseListener listener) {
		TNUser user = getUser();
		TNSRequestSigninSocialAccount req = new TNSRequestSigninSocialAccount();
		req.setContext(context);
		req.setResponseListener(listener);
		req.setParams(user, providerIdentifier, emailAddress, accessToken, firstname, lastname, birthday);
		
		TNEvent evt = new TNEvent(req, 30);
		engine.queueEvent(evt);
	}
	
	public void enqueueUpdateSocialAccountRequest(Context context, String providerIdentifier, String accessToken, TNSRequest.ResponseListener listener){
		TNUser user = getUser();
		TNSRequestUpdateSocialAccount req = new TNSRequestUpdateSocialAccount();
		req.setContext(context);
		req.setResponseListener(listener);
		req.setParams(user, providerIdentifier, accessToken);
		
		TNEvent evt = new TNEvent(req, 33);
		engine.queueEvent(evt);
	}
	
	public void enqueueSocialCardShareRequest(Context context, String toProviderId, String accessToken, String dlId, TNSRequest.ResponseListener listener) {
		TNUser user = getUser();
		TNSRequestSocialCardShare req = new TNSRequestSocialCardShare();
		req.setContext(context);
		req.setResponseListener(listener);
		// The second destination parameter is passed as null.
		req.setParams(user, toProviderId, null, accessToken, dlId);
		
		TNEvent evt = new TNEvent(req, 32);
		engine.queueEvent(evt);
	}
	
	public void enqueuePostcardHideRequest(Context context, String dlId, TNSRequest.ResponseListener listener) {
		TNUser user = getUser();
		TNSRequestPostcardHide req = new TNSRequestPostcardHide();
		req.setContext(context);
		req.setResponseListener(listener);
		req.setParams(user, dlId);
		
		TNEvent evt = new TNEvent(req, 38);
		engine.queueEvent(evt);
	}
	
	public void enqueueSocialContactDetailsRequest(Context context, String providerIdentifier, String accessToken, List<String> contactIdList, boolean loadContactDetails, TNSRequest.ResponseListener listener){
		TNUser user = getUser();
		TNSRequestSocialContactDetails req = new TNSRequestSocialContactDetails();
		req.setContext(context);
		req.setResponseListener(listener);
		// startSocialAddressShareStatusSync sends this with loadContactDetails set to true.
		req.setParams(user, providerIdentifier, accessToken, contactIdList, loadContactDetails);
		
		TNEvent evt = new TNEvent(req, 37);
		engine.queueEvent(evt);	
	}
	
	public void enqueueResetPaymentTokenRequest(Context context, TNSRequest.ResponseListener listener) {
		TNSRequestResetPaymentToken req = new TNSRequestResetPaymentToken();
		req.setContext(context);
		req.setResponseListener(listener);
		req.setUser(getUser());
		// Carries the billing address, which falls back to the ME address and can be null; the
		// user is set explicitly here.
		req.setParams(getBillingAddress());
		TNEvent evt = new TNEvent(req, 42);
		engine.queueEvent(evt);
	}
	

	
	
	// Starts only when logged in with login account type 2, a social id and token are stored, and
	// at least one SocialInviteOnly contact has a social id. It requests contact details for those
	// ids and hands a matching response to finishSocialAddressShareStatusSync.
	private void startSocialAddressShareStatusSync() {
		if (UserPrefs.getIsLoggedIn() && UserPrefs.getLoginAccountType() == 2) {
			final String socialId = FacebookConfig.getFacebookId(context);
			String socialAccessToken = FacebookConfig.getFacebookToken(context);
			if (!TextUtils.isEmpty(socialId) && !TextUtils.isEmpty(socialAccessToken)) {
				ArrayList<TNAddressBookContact> socialOnlyAddresses = getAddressBookData("SocialInviteOnly");
				if (socialOnlyAddresses != null && socialOnlyAddresses.size() != 0) {
					ArrayList<String> contactIdList = new ArrayList<String>();
					for (TNAddressBookContact tnAddressBookContact : socialOnlyAddresses) {
						if (!TextUtils.isEmpty(tnAddressBookContact.getSocialId())) {
							contactIdList.add(tnAddressBookContact.getSocialId());
						}
					}
					if (contactIdList != null && contactIdList.size() != 0) {
						TNLog.d(this, "syncSocialAddressShareStatus started, have " + contactIdList.size() + " things to sync");
						// Queued through queueEvent as type 37, so during logout it is answered
						// with null at once.
						enqueueSocialContactDetailsRequest(context, socialId, socialAccessToken, contactIdList, true, new TNSRequest.ResponseListener() {
							@Override
							public void onGotResponse(TNSResponse response) {
								// Any other payload, including a null response, only logs a
								// warning.
								if (response != null && response.getPayload() != null && response.getPayload() instanceof TNSSocialContactDetailsResponse) {
									finishSocialAddressShareStatusSync(((TNSSocialContactDetailsResponse)response.getPayload()).getDetails());
									TNLog.d(this, "syncSocialAddressShareStatus finished");
								} else {
									TNLog.w(this, "syncSocialAddressShareStatus failed");
								}
							}
						});
					}
				}
			}
		}
	}
	
	// For each detail line with a preferred contact, a known address and both a shared and an
	// invite contact, the invited entry is replaced by the shared one. Each line has its own try,
	// so an error skips only that line.
	private void finishSocialAddressShareStatusSync(TNSocialContactDetail tnSocialContactDetail) {
		if (tnSocialContactDetail != null && tnSocialContactDetail.getLineCount() != 0) {
			for (int i = 0; i < tnSocialContactDetail.getLineCount(); i++) {
				try {
					if (tnSocialContactDetail.getLine(i) != null 
						&& tnSocialContactDetail.getLine(i).getPreferedContact() != null
						&& tnSocialContactDetail.getLine(i).hasKnownAddress()
						&& tnSocialContactDetail.getLine(i).getSharedContact() != null
						&& tnSocialContactDetail.getLine(i).getInviteContact() != null) {
						TNLog.d(this, "syncSocialAddressShareStatus INVITED -> SHARED event detected");
						TNSocialAddressBookContact inviteAddress = tnSocialContactDetail.getLine(i).getInviteContact();
						if (inviteAddress != null && !TextUtils.isEmpty(inviteAddress.getUUID())) {
							// Deletes the invite entry by uuid, falling back to its social id
							// limited to INVITED rows; the delete is logged as action 3 whether or
							// not a row went.
							boolean deleteSuccess = deleteFriendSync(inviteAddress.getUUID());
							if (!deleteSuccess && !TextUtils.isEmpty(inviteAddress.getSocialId())) {
								deleteAddressBySocialId(inviteAddress.getSocialId(), "INVITED");
							}
							insertAddressBookChange(inviteAddress, System.currentTimeMillis()/1000, 3);
						}
						TNSocialAddressBookContact sharedAddress = tnSocialContactDetail.getLine(i).getSharedContact();
						// Only a shared contact of type 6 with a social id, a share status and
						// some id is stored; it becomes type 8, is written through
						// updateFriendSync with synced true so it is inserted when no row matches,
						// and is logged as action 1.
						if (sharedAddress.getAddressTypeId() == 6 && !TextUtils.isEmpty(sharedAddress.getSocialId()) && !TextUtils.isEmpty(sharedAddress.getSocialShareStatus()) && (!TextUtils.isEmpty(sharedAddress.getClientId()) || !TextUtils.isEmpty(sharedAddress.getUUID()))) {
							sharedAddress.setAddressTypeId(8);
							updateFriendSync(sharedAddress.getClientId(), sharedAddress.getUUID(), sharedAddress.getContentValues(), true);
							insertAddressBookChange(sharedAddress, System.currentTimeMillis()/1000, 1);
						}
					}
				} catch (Exception e) {
					TNLog.e(this, "syncSocialAddressShareStatus finishSocialAddressShareStatusSync", e);
				}
			}
		}
	}
	
	private void updatePostcardAddressSocialStatus(TNSocialAddressBookContact serverAddress) {
		if (serverAddress != null && serverAddress.isSocialAddress() && !TextUtils.isEmpty(serverAddress.getSocialId()) && !TextUtils.isEmpty(serverAddress.getSocialShareStatus())) {
			ContentValues postcardUpdateValues = serverAddress.getContentValuesForPostcard();
			postcardUpdateValues.put("social_id", serverAddress.getSocialId());
			postcardUpdateValues.put("social_share_status", serverAddress.getSocialShareStatus());
			try {
				int result = db.update("postcard_addresses", postcardUpdateValues, "social_id=" + DatabaseUtils.sqlEscapeString(serverAddress.getSocialId()));
				if (result > 0) {
					TNLog.d(this, "updatePostcardAddressSocialStatus: updated " + result + " address entries in postcard_addresses table for socialId: " + serverAddress.getSocialId());
				}
			} catch (Exception e) {
				TNLog.e(this, "updatePostcardAddressSocialStatus", e);
			}
		}
	}
	
	
	
	
	
	
	
	public void enqueueInitiatePaymentRequest(String promoVersion, boolean recommendedPromo, TNSRequest.ResponseListener listener){
		TNUser user = getUser();
		TNSRequestInitiatePayment req = new TNSRequestInitiatePayment();
		req.setResponseListener(listener);
		req.setParams(user, promoVersion, recommendedPromo);
		
		// Type 25.
		TNEvent evt = new TNEvent(req, 25);
		engine.queueEvent(evt);
	}
	
	public void enqueueCompletePaymentRequest(String promoVersion, String encryptedCard, String share, TNPaymentData paymentData, boolean recommendedPromo, TNSRequest.ResponseListener listener){
		TNUser user = getUser();
		TNSRequestCompletePayment req = new TNSRequestCompletePayment();
		req.setResponseListener(listener);
		req.setTNRequestCompletePayment(paymentData);
		req.setParams(user, promoVersion, encryptedCard, share, recommendedPromo);
		
		// Types 26 and 43 build the same request class with the same parameters; only the type
		// number given to the network manager differs.
		TNEvent evt = new TNEvent(req, 26);
		engine.queueEvent(evt);
	}
	
	public void enqueuePayWithGoogleRequest(String promoVersion, String encryptedCard, String share, TNPaymentData paymentData, boolean recommendedPromo, TNSRequest.ResponseListener listener){
		TNUser user = getUser();
		TNSRequestCompletePayment req = new TNSRequestCompletePayment();
		req.setResponseListener(listener);
		req.setTNRequestCompletePayment(paymentData);
		req.setParams(user, promoVersion, encryptedCard, share, recommendedPromo);
		
		TNEvent evt = new TNEvent(req, 43);
		engine.queueEvent(evt);
	}
	
		
	// First sends pending address changes; in that callback it marks the logout and queues the
	// logout request, whose answer clears the account. Order: combine response, loggingOut true,
	// share status check refused with null, logout posted, prefs and tables cleared, loggingOut
	// false, listener told, queues emptied, credit check queued.
	public void enqueueLogoutRequest(LogoutListener listener){
		setLogoutListener(listener);
		enqueueTNAddressBookContactCombines(new TNSRequest.ResponseListener() {
			@Override
			public void onGotResponse(TNSResponse tnsResponse) {
				// Set on the engine thread inside the combine callback; from here queueEvent
				// refuses most request types and postRequest hides every response but sign-out.
				loggingOut  = true;
				TNSRequestLogout req = new TNSRequestLogout();
				req.setResponseListener(new TNSRequest.ResponseListener() {				
					@Override
					public void onGotResponse(TNSResponse tnsResponse) {						
						UserPrefs.setIsLoggedIn(context, false);
						UserPrefs.setLoginAccountType(context, 0);
						UserPrefs.setEmailAddress(context, "");
						UserPrefs.setServerUUID(context, "");
						UserPrefs.setProfileStamp(context, TNUser.VALUE_PROFILE_STAMP_UNKNOWN);
						// The tables are cleared even when the logout response was null.
						deleteAllPostboxRecords();
						deleteAllAddressBookContacts();
						BitmapLruCache.clear(context);
						loggingOut  = false;
						if (logoutListener != null) logoutListener.onLogoutComplete(tnsResponse != null);
						// Emptying both queues drops whatever was queued during logout; the credit
						// check is added afterwards so it is kept.
						emptyQueue();
						enqueueCreditCheck();
					}
				});
				// Queued through enqueueTNSRequest, which does not check loggingOut, so the logout
				// request itself gets through.
				enqueueTNSRequest(req);
			}
		});
	}
	
	
	public void enqueueCreateAccountRequest(String emailName, String password, String fName, String lName, TNSRequest.ResponseListener listener){
		TNUser user = getUser();
		TNSRequestCreateAccount req = new TNSRequestCreateAccount();
		req.setResponseListener(listener);
		req.setParams(user, emailName, password, fName, lName);
		
		// Type 18, queued even during logout.
		enqueueTNSRequest(req);
	}

	
	public void enqueueUpdateAccountRequest(String emailAddress, String password, String newPassword, String fName, String lName, String birthday, boolean currentlyOptedIn, TNSRequest.ResponseListener listener){
		// Passes the unknown markers for opt-in and profile stamp.
		enqueueUpdateAccountRequest(emailAddress, password, newPassword, fName, lName, birthday, currentlyOptedIn, TNUser.VALUE_NEWSLETTER_OPTIN_UNKNOWN, TNUser.VALUE_PROFILE_STAMP_UNKNOWN, listener);
	}
	
	public void enqueueUpdateAccountRequest(String emailAddress, String password, String newPassword, String fName, String lName, String birthday, boolean currentlyOptedIn, int nowOptedIn, int profileStamp, TNSRequest.ResponseListener listener){
		TNUser user = getUser();
		TNSRequestUpdateAccount req = new TNSRequestUpdateAccount();
		req.setResponseListener(listener);
		// An empty email falls back to the stored one.
		req.setParams(user, TextUtils.isEmpty(emailAddress) ? UserPrefs.getEmailAddress() : emailAddress, password, newPassword, fName, lName, birthday, currentlyOptedIn, nowOptedIn, profileStamp);
		
		enqueueTNSRequest(req);
	}
	
	public void enqueuePostcodeLookupRequest(String postcode, int countryId, TNSRequest.ResponseListener listener){
		// No user is set here; postRequest fills one in.
		TNSRequestPostcodeLookup req = new TNSRequestPostcodeLookup();
		req.setResponseListener(listener);
		req.setParams(postcode, countryId);
		
		TNEvent evt = new TNEvent(req, 27);
		engine.queueEvent(evt);
	}

	
	public void enqueueGetTemplateData(TNSRequest.ResponseListener callback){
		TNSRequest req = new TNSRequest();
		req.setType(TNXMLConstants.RequestType.TYPE_GET_TEMPLATE_DATA);
		req.setResponseListener(callback);
		
		TNEvent evt = new TNEvent(req, 34);
		engine.queueEvent(evt);
	}
	
	public void enqueueGetBillingAdress(TNSRequest.ResponseListener callback){
		TNSRequest req = new TNSRequest();
		req.setType(TNXMLConstants.RequestType.TYPE_GET_BILLING_ADDRESS);
		req.setResponseListener(callback);
		
		TNEvent evt = new TNEvent(req, 35);
		engine.queueEvent(evt);
	}	

	public void enqueueGetHomeAdress(TNSRequest.ResponseListener callback){
		TNSRequest req = new TNSRequest();
		req.setType(TNXMLConstants.RequestType.TYPE_GET_HOME_ADDRESS);
		req.setResponseListener(callback);
		
		TNEvent evt = new TNEvent(req, 36);
		engine.queueEvent(evt);
	}
	
	public boolean isNetworkAvailable() {
		return isNetworkAvailable(context);
    }
	
	public static boolean isNetworkAvailable(Context context){
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		// Only Wi-Fi and mobile connections count; any other network type reports false.
		return (wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected());
	}
	
	// Compares the default locale with the last one handled; the first call always refreshes since
	// currentLocale starts null.
	public void languageChanged(){
		final Locale newLocale = Locale.getDefault();		
		if(currentLocale != null && currentLocale.equals(newLocale)){
			TNLog.d(this, "TNEngine::languageChanged::Language was unchanged");
		} else {
			TNLog.d(this, "TNEngine::languageChanged::Language " + (currentLocale == null ? "initialised" : "changed from " + currentLocale.toString()) + " to " + newLocale.toString()); 
			try{
				db.refreshCountriesTable();
			} catch(SQLiteDiskIOException e){
				TNLog.d(this, "TNEngine::languageChanged::Language was unchanged");
				// On a disk error currentLocale stays unchanged, so the next call tries again.
				return;
			}
			currentLocale = newLocale;
			// The countries list is cleared and then refilled asynchronously by the local thread
			// after the table refresh.
			readCountries();
		}
	}

	
	public boolean isPostboxEmpty(){
		// Looks only at postcard_addresses, so postcards rows without lines count as empty.
		return (!db.exists("postcard_addresses", null, null));
	}
	
					
	
	
	public void setEmail(String email){
		UserPrefs.setEmailAddress(context, email);
	}

	public void setUUID(String uuid){
		UserPrefs.setServerUUID(context, uuid);
	}
	

	// The cached file name is postcardID followed by the suffix, as in C1_signature. Returns false
	// when the file is missing, is not a regular file or cannot be deleted.
	public boolean deleteCachedImage(String postcardID, String editedSuffix) {
		File cachedImage = null;
		boolean success = false;
		try {
			cachedImage = new File(context.getCacheDir(), postcardID+editedSuffix);
			if (cachedImage != null && cachedImage.exists() && cachedImage.isFile()) {
				success = cachedImage.delete();
			}
		} catch (NullPointerException e) {
			success = false;
			TNLog.e(this, "TNEngine:deleteCachedImage()", e);
		} catch (SecurityException e) {
			success = false;
			TNLog.e(this, "TNEngine:deleteCachedImage()", e);
		}
		TNLog.d(this, "TNEngine:deleteCachedImage() for "+postcardID+editedSuffix+" -> success: " + success);
		return success;
	}

	
	// Returns null when the credits table is empty. Errors are reported to Bugsnag, so the result
	// can also be an object in whatever state setContentValues left it.
	public TNCredits getCreditInformation()
	{
		TNCredits credits = null;
		Cursor data = db.getValue("credits", null, null);
		try
		{
			if (data.getCount() > 0)
			{
				credits = new TNCredits();
				credits.setContentValues(data);
			}
		}
		catch (Exception e)
		{
			Bugsnag.notify(e);
		}
		finally
		{
			data.close();
		}
		return credits;
	}
	
	public void setCreditQty(int creditQty, String email)
	{
		ContentValues values = new ContentValues();
		values.put("Credits", creditQty);
		// The email is escaped and quoted; a null email matches rows whose Email is the text
		// 'null'.
		String where = "Email"+"="+quoted(email);
		db.update("credits", values, where);
	}
	
	// Returns the first address_type_id 1 row with its country resolved, or null when there is
	// none; social fields are not copied.
	public TNAddressBookContact getMeAddress()
	{
		TNAddressBookContact address = null;
		// get the countries list
		TNCountries tnCountries =  new TNCountries();
		Cursor cursorCountries = db.getValue("countries_list", tnCountries.getColumns(), "");
		try{
			tnCountries.setContentValues(cursorCountries);
		}
		finally{
			cursorCountries.close();
		}
		
		Cursor cursor = db.getValue("address_book", null, "address_type_id"+"=?", new String[]{"1"});
		try
		{
			if (cursor.moveToFirst() && cursor.getCount() > 0)
			{
				address = new TNAddressBookContact();
				address.setFirstName(cursor.getString(cursor.getColumnIndex("first_name")));
				address.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
				address.setLine1(cursor.getString(cursor.getColumnIndex("Line1")));
				address.setLine2(cursor.getString(cursor.getColumnIndex("Line2")));
				address.setLine3(cursor.getString(cursor.getColumnIndex("Line3")));
				address.setTown(cursor.getString(cursor.getColumnIndex("Town")));
				address.setState(cursor.getString(cursor.getColumnIndex("State")));
				address.setPostcode(cursor.getString(cursor.getColumnIndex("Postcode")));
				address.setClientId(cursor.getString(cursor.getColumnIndex("client_id")));
				address.setUUID(cursor.getString(cursor.getColumnIndex("uuid")));
				address.setAddressTypeId(cursor.getInt(cursor.getColumnIndex("address_type_id")));
				address.setDateOfBirth(cursor.getInt(cursor.getColumnIndex("date_of_birth")));
				address.setStayInTouch(cursor.getInt(cursor.getColumnIndex("stay_in_touch")));
				address.setLastCardSentTimestamp(cursor.getInt(cursor.getColumnIndex("last_card_sent")));
				address.setCardsSent(cursor.getInt(cursor.getColumnIndex("cards_sent")));

				String countryCode = cursor.getString(cursor.getColumnIndex("CountryCode"));
				ArrayList<TNCountry> countries = tnCountries.getCountries();
				for (TNCountry tnCountry : countries) {
					if(tnCountry.getCountryCode().equalsIgnoreCase(countryCode)){
						address.setCountry(tnCountry);						
						break;
					}
				}
				
			}
		}
		finally
		{
			cursor.close();
		}
		return address;	}
	
	// Reads the first address_type_id 2 row; when there is none it returns getMeAddress, which can
	// also be null.
	public TNAddressBookContact getBillingAddress()
	{
		TNAddressBookContact address = null;
		// get the countries list
		TNCountries tnCountries =  new TNCountries();
		Cursor cursorCountries = db.getValue("countries_list", tnCountries.getColumns(), "");
		try{
			tnCountries.setContentValues(cursorCountries);
		}
		finally{
			cursorCountries.close();
		}
		
		Cursor cursor = db.getValue("address_book", null, "address_type_id"+"='"+"2"+"'");
		try
		{
			if (cursor.moveToFirst() && cursor.getCount() > 0)
			{
				address = new TNAddressBookContact();
				address.setFirstName(cursor.getString(cursor.getColumnIndex("first_name")));
				address.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
				address.setLine1(cursor.getString(cursor.getColumnIndex("Line1")));
				address.setLine2(cursor.getString(cursor.getColumnIndex("Line2")));
				address.setLine3(cursor.getString(cursor.getColumnIndex("Line3")));
				address.setTown(cursor.getString(cursor.getColumnIndex("Town")));
				address.setState(cursor.getString(cursor.getColumnIndex("State")));
				address.setPostcode(cursor.getString(cursor.getColumnIndex("Postcode")));
				address.setClientId(cursor.getString(cursor.getColumnIndex("client_id")));
				address.setUUID(cursor.getString(cursor.getColumnIndex("uuid")));
				address.setAddressTypeId(cursor.getInt(cursor.getColumnIndex("address_type_id")));
				address.setDateOfBirth(cursor.getInt(cursor.getColumnIndex("date_of_birth")));
				address.setStayInTouch(cursor.getInt(cursor.getColumnIndex("stay_in_touch")));
				address.setLastCardSentTimestamp(cursor.getInt(cursor.getColumnIndex("last_card_sent")));
				address.setCardsSent(cursor.getInt(cursor.getColumnIndex("cards_sent")));
				address.setAddressTypeId(cursor.getInt(cursor.getColumnIndex("address_type_id")));

				String countryCode = cursor.getString(cursor.getColumnIndex("CountryCode"));
				ArrayList<TNCountry> countries = tnCountries.getCountries();
				for (TNCountry tnCountry : countries) {
					if(tnCountry.getCountryCode().equalsIgnoreCase(countryCode)){
						address.setCountry(tnCountry);						
						break;
					}
				}
				
			}
		}
		finally
		{
			cursor.close();
		}
		if(address==null){
			address = getMeAddress();
		}
		return address;
	}
	
	// Returns the first row with the client id, social fields included, or null; a null id is
	// bound as the text "null".
	public TNAddressBookContact getAddress(String clientId)
	{
		TNAddressBookContact address = null;
		// get the countries list
		TNCountries tnCountries =  new TNCountries();
		Cursor cursorCountries = db.getValue("countries_list", tnCountries.getColumns(), "");
		try{
			tnCountries.setContentValues(cursorCountries);
		}
		finally{
			cursorCountries.close();
		}
		
		Cursor cursor = db.getValue("address_book", null, "client_id"+"=?", new String[]{String.valueOf(clientId)});
		try
		{
			if (cursor.moveToFirst() && cursor.getCount() > 0)
			{
				address = new TNAddressBookContact();
				address.setFirstName(cursor.getString(cursor.getColumnIndex("first_name")));
				address.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
				address.setLine1(cursor.getString(cursor.getColumnIndex("Line1")));
				address.setLine2(cursor.getString(cursor.getColumnIndex("Line2")));
				address.setLine3(cursor.getString(cursor.getColumnIndex("Line3")));
				address.setTown(cursor.getString(cursor.getColumnIndex("Town")));
				address.setState(cursor.getString(cursor.getColumnIndex("State")));
				address.setPostcode(cursor.getString(cursor.getColumnIndex("Postcode")));
				address.setDateOfBirth(cursor.getInt(cursor.getColumnIndex("date_of_birth")));
				address.setUUID(cursor.getString(cursor.getColumnIndex("uuid")));
				address.setClientId(cursor.getString(cursor.getColumnIndex("client_id")));
				address.setAddressTypeId(cursor.getInt(cursor.getColumnIndex("address_type_id")));
				address.setCardsSent(cursor.getInt(cursor.getColumnIndex("cards_sent")));
				address.setLastCardSentTimestamp(cursor.getInt(cursor.getColumnIndex("last_card_sent")));
				address.setStayInTouch(cursor.getInt(cursor.getColumnIndex("stay_in_touch")));
				address.setSocialId(cursor.getString(cursor.getColumnIndex("socialId")));
				address.setSocialShareStatus(cursor.getString(cursor.getColumnIndex("social_share_status")));
				address.setPromotionCardSent(cursor.getString(cursor.getColumnIndex("promo_card_status")));
				String countryCode = cursor.getString(cursor.getColumnIndex("CountryCode"));
				ArrayList<TNCountry> countries = tnCountries.getCountries();
				for (TNCountry tnCountry : countries) {
					if(tnCountry.getCountryCode().equalsIgnoreCase(countryCode)){
						address.setCountry(tnCountry);		
						TNLog.d(this, "TNEngine::saveCountryCode - "+address.getCountry().getCountryCode());
						TNLog.d(this, "TNEngine::saveCountryName - "+address.getCountry().getCountryName());
						break;
					}
				}
			}
		}
		finally
		{
			cursor.close();
		}
		return address;
	}
	
	// Same as getAddress but keyed by uuid.
	public TNAddressBookContact getAddressWithUUID(String uuId)
	{
		TNAddressBookContact address = null;
		// get the countries list
		TNCountries tnCountries =  new TNCountries();
		Cursor cursorCountries = db.getValue("countries_list", tnCountries.getColumns(), "");
		try{
			tnCountries.setContentValues(cursorCountries);
		}
		finally{
			cursorCountries.close();
		}
		
		Cursor cursor = db.getValue("address_book", null, "uuid"+"=?", new String[]{String.valueOf(uuId)});
		try
		{
			if (cursor.moveToFirst() && cursor.getCount() > 0)
			{
				address = new TNAddressBookContact();
				address.setFirstName(cursor.getString(cursor.getColumnIndex("first_name")));
				address.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
				address.setLine1(cursor.getString(cursor.getColumnIndex("Line1")));
				address.setLine2(cursor.getString(cursor.getColumnIndex("Line2")));
				address.setLine3(cursor.getString(cursor.getColumnIndex("Line3")));
				address.setTown(cursor.getString(cursor.getColumnIndex("Town")));
				address.setState(cursor.getString(cursor.getColumnIndex("State")));
				address.setPostcode(cursor.getString(cursor.getColumnIndex("Postcode")));
				address.setDateOfBirth(cursor.getInt(cursor.getColumnIndex("date_of_birth")));
				address.setUUID(cursor.getString(cursor.getColumnIndex("uuid")));
				address.setClientId(cursor.getString(cursor.getColumnIndex("client_id")));
				address.setAddressTypeId(cursor.getInt(cursor.getColumnIndex("address_type_id")));
				address.setCardsSent(cursor.getInt(cursor.getColumnIndex("cards_sent")));
				address.setLastCardSentTimestamp(cursor.getInt(cursor.getColumnIndex("last_card_sent")));
				address.setStayInTouch(cursor.getInt(cursor.getColumnIndex("stay_in_touch")));
				address.setSocialId(cursor.getString(cursor.getColumnIndex("socialId")));
				address.setSocialShareStatus(cursor.getString(cursor.getColumnIndex("social_share_status")));
				address.setPromotionCardSent(cursor.getString(cursor.getColumnIndex("promo_card_status")));
				String countryCode = cursor.getString(cursor.getColumnIndex("CountryCode"));
				ArrayList<TNCountry> countries = tnCountries.getCountries();
				for (TNCountry tnCountry : countries) {
					if(tnCountry.getCountryCode().equalsIgnoreCase(countryCode)){
						address.setCountry(tnCountry);		
						TNLog.d(this, "TNEngine::saveCountryCode - "+address.getCountry().getCountryCode());
						TNLog.d(this, "TNEngine::saveCountryName - "+address.getCountry().getCountryName());
						break;
					}
				}
			}
		}
		finally
		{
			cursor.close();
		}
		return address;
	}
	
	/**
	 * Checks whether the address book change table has any rows
	 * @return - true if there is at least one row
	 */
	public boolean getAddressBookChangeCount(){
		
		// Returns whether any change log row exists, despite the name; existAddressBookChanges
		// gives the same answer.
		boolean count = false;
		Cursor cursor = db.getValue("address_book_change", null, null);
		try{
			count = cursor.getCount() > 0;
		}
		finally{
			cursor.close();
		}
		return count;
	}
	
	/**
	 * Checks the address book for a row with the given client id
	 * 
	 * @return true if no such row exists
	 */
	public boolean emptyUUID(String clientId) {
		// The uuid column is never read; only whether a row exists for the client id matters.
		boolean value = true;
		//Query Address Book
		Cursor cursor = db.getValue("address_book", null, "client_id" + "=?", new String[]{String.valueOf(clientId)});
		try {
			//no row means a new contact.
			value = cursor.getCount() > 0 ? false : true;
		} finally {
			cursor.close();
		}
		return value;
	}

	/**
	 * Updates the stored contact for the given client id.
	 * 
	 * @param address
	 * @param clientId
	 * @param time
	 */
	public void updateTNAddressBookContact(TNAddressBookContact address, String clientId, long time) {
		
		// Overwrites the contact's fields with a blank title and created, modified and timestamp
		// all set to time; the address's country must not be null.
		String where = "client_id" + "=" + quoted(clientId);

		ContentValues values = new ContentValues();
		values.put("title", "");
		values.put("timestamp", time);
		values.put("first_name", address.getFirstName());
		values.put("last_name", address.getLastName());
		values.put("Line1", address.getLine1());
		values.put("Line2", address.getLine2());
		values.put("Line3", address.getLine3());
		values.put("Town", address.getTown());
		values.put("State", address.getState());
		values.put("Postcode", address.getPostcode());
		values.put("CountryCode", address.getCountry().getCountryCode());
		values.put("created", time);
		values.put("modified", time);
		values.put("date_of_birth", address.getDateOfBirth());
		values.put("stay_in_touch", address.getStayInTouch());

		db.update("address_book", values, where);
	}
	
	// True only when a row exists with an empty uuid; no row gives false.
	public boolean isNewOrder(String clientId){
		boolean value = false;
		//Query Address Book
		Cursor cursor = db.getValue("address_book", new String[]{"uuid"}, "client_id" + "=?", new String[]{String.valueOf(clientId)});

		try {

			if(cursor.moveToFirst()){
				String UUID = cursor.getString(cursor.getColumnIndex("uuid"));
				if(TextUtils.isEmpty(UUID)){
					//If its empty then its new.
					value = true;
				}
			}
		} finally {
			cursor.close();
		}
		return value;
	}

	/**
	 * Updates date of birth and stay in touch of an existing contact
	 * @param clientId
	 */
	public void updateDOBSIT(String clientId, int DOB, int stay_in_touch) {
		
		//Query Address Book
		Cursor cursor = db.getValue("address_book", null, "client_id" + "=?", new String[]{String.valueOf(clientId)});
	
		// Both fields are updated together, and only when the client id has a row.
		try {
			if(cursor.moveToFirst()){
				ContentValues values = new ContentValues();
				values.put("stay_in_touch", stay_in_touch);
				values.put("date_of_birth", DOB);
				db.update("address_book", values, "client_id" + "=" + quoted(clientId));
			}
		} finally {
			cursor.close();
		}
	}

	// Updates the birthday and returns 2 when the address already has a uuid and 1 when not,
	// whether or not a row matched; 0 is never returned.
	public int updateTNAddressBookBirthday(String clientId,
			TNAddressBookContact address, int birthday) {
		//value used to tell the order flow if they need to save or if a valid UUID
		//was found.
		int value = 0;
		String where = "client_id" + "=" + quoted(clientId);
		ContentValues values = new ContentValues();
		values.put("date_of_birth", birthday);
		db.update("address_book", values, where);
		//update the one locally
		
		value = !TextUtils.isEmpty(address.getUUID()) ? 2 : 1;
		
		return value;
	}
	
	// Sets the timestamp on every change row for the client id.
	public void updateAddressBookChange(String clientId, long timestamp) {
		
		String where = "client_id" + "=" + quoted(clientId);
		ContentValues values = new ContentValues();
		values.put("timestamp", timestamp);
		db.update("address_book_change", values, where);

	}

	// Same return rule as updateTNAddressBookBirthday, for stay_in_touch.
	public int updateTNAddressBookSIT(String clientId,
			TNAddressBookContact address, int sit) {
		//value used to tell the order flow if they need to save or if a valid UUID
		//was found.
		int value = 0;
		String where = "client_id" + "=" + quoted(clientId);
		ContentValues values = new ContentValues();
		values.put("stay_in_touch", sit);
		db.update("address_book", values, where);
		//update the one locally
		
		value = !TextUtils.isEmpty(address.getUUID()) ? 2 : 1;
		
		return value;
	}


	/**
	 * Looks up the changed address and gives use a boolean.
	 * @param clientId
	 */
	public boolean lookAddressBookChange(String clientId) {
		boolean value = false;
		
		TNLog.d(this, "lookAddressBookChange::clientId --> "+clientId);
		
		//Query Address book for this specific record.
		Cursor cursor = db.getValue("address_book_change", null, "client_id" + "=?", new String[]{String.valueOf(clientId)});
		try {
			// True when at least one change row exists for the client id.
			value = cursor.getCount() > 0 ? true : false;
		} finally {
			cursor.close();
		}
		return value;
	}

	// Writes the uuid and client id taken from address with the given timestamp and action;
	// addDeleteActionForAddress uses it to log action 3.
	public void insertAddressBookChange(String clientId, TNAddress address,
			long timestamp, int action) {
		
		//set the values to save.
		ContentValues values = new ContentValues();
		values.put("uuid", address.getUUID());
		values.put("client_id", address.getClientId());
		values.put("timestamp", timestamp);
		//set the action value
		values.put("action", action);
		
		//Insert data into the address book change table
		db.insert(values, "address_book_change");
	}
	
	/**
	 * Grabs the action needed.
	 * @param clientId
	 */
	public int getAddressBookChangeAction(String clientId) {
		// Returns the first matching row's action, or 0 when there is none.
		int value = 0;
		
		Cursor cursor = db.getValue("address_book_change", new String[]{"action"}, "client_id" + "=?", new String[]{String.valueOf(clientId)});
		try {
			if(cursor.moveToFirst()){
				value = cursor.getInt(cursor.getColumnIndex("action"));
			}
		} finally {
			cursor.close();
		}
		return value;
	}

	/**
	 * Need to pass the clientId to be used as a lookup
	 * 
	 * @param address
	 */
	public void updateAddressBook(String clientId, TNAddress address, long ts) {
		
		// sort_name becomes uppercase "FIRST LAST", or just the last name when the first is empty:
		// Ann and Lee give "ANN LEE", an empty first name and Lee give "LEE". An empty first name
		// with a null last name throws.
		String where = "client_id" + "=" + quoted(clientId);

		String first_name = address.getFirstName();
		String last_name = address.getLastName();
		
		ContentValues values = new ContentValues();
		values.put("title", address.getTitle());
		
		if (!TextUtils.isEmpty(first_name)) {
			values.put("sort_name", String.format("%s %s", first_name, last_name).toUpperCase());
		} else {
			values.put("sort_name", last_name.toUpperCase());
		}
		
		values.put("first_name", first_name);
		values.put("last_name", last_name);
		values.put("Line1", address.getLine1());
		values.put("Line2", address.getLine2());
		values.put("Line3", address.getLine3());
		values.put("Postcode", address.getPostcode());
		values.put("Town", address.getTown());
		// A missing country is stored as an empty code.
		values.put("CountryCode", (address.getCountry() != null ? address.getCountry().getCountryCode() : ""));
		values.put("State", address.getState());
		values.put("date_of_birth", address.getDateOfBirth());
		values.put("stay_in_touch", address.getStayInTouch());
		values.put("modified", ts);
		// socialId is written only when present, so an existing value is never cleared here.
		if(!TextUtils.isEmpty(address.getSocialId())){
			values.put("socialId", address.getSocialId());
		}

		int recs = db.update("address_book", values, where);
		TNLog.d(this, "Engine::updateAddressBook() - Records updated: " + String.valueOf(recs));
	}

	// Same escaping as sqlValue.
	private static String quoted(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	// Same update as updateAddressBook, except that the country must not be null.
	public void updateTNAddressBook(String clientId, TNAddress address, long timestamp)
	{
		String where = "client_id=" + DatabaseUtils.sqlEscapeString(clientId);
		String first_name = address.getFirstName();
		String last_name = address.getLastName();
		ContentValues data = new ContentValues();
		data.put("title", address.getTitle());

		if (!TextUtils.isEmpty(first_name)) {
			data.put("sort_name", String.format("%s %s", first_name, last_name).toUpperCase());
		} else {
			data.put("sort_name", last_name.toUpperCase());
		}
		data.put("first_name", first_name);
		data.put("last_name", last_name);
		data.put("Line1", address.getLine1());
		data.put("Line2", address.getLine2());
		data.put("Line3", address.getLine3());
		data.put("Postcode", address.getPostcode());
		data.put("Town", address.getTown());
		data.put("CountryCode", address.getCountry().getCountryCode());
		data.put("State", address.getState());
		data.put("date_of_birth", address.getDateOfBirth());
		data.put("stay_in_touch", address.getStayInTouch());
		data.put("modified", timestamp);
		if (!TextUtils.isEmpty(address.getSocialId())) {
			final String socialId = address.getSocialId();
			data.put("socialId", socialId);
		}
		db.update("address_book", data, where);
	}

	// The second argument is ignored.
	public void insertTNAddressBook(TNAddress address, int addressTypeDeprecated) {
		insertTNAddressBook(address);
	}


	// A contact is written as is and any other address is wrapped; action 1 is set on the object,
	// which changes the caller's contact when one was passed.
	public void insertTNAddressBook(TNAddress address) {
		TNAddressBookContact addressBook = null;
		if (address instanceof TNAddressBookContact) {
			addressBook = (TNAddressBookContact) address;
		} else {
			addressBook = new TNAddressBookContact(address);
		}
		addressBook.setAction(1);
		db.insert(addressBook.getContentValues(), "address_book");

	}

	// Appends one change row; insertTNAddressBookChange below writes the same row.
	public void insertAddressBookChange(TNAddress address, long timestamp, int action) {

		ContentValues addressBookAction = new ContentValues();

		addressBookAction.put("action", action);
		addressBookAction.put("uuid", address.getUUID());
		addressBookAction.put("client_id", address.getClientId());
		addressBookAction.put("timestamp", timestamp);

		db.insert(addressBookAction, "address_book_change");
	}

	public void insertTNAddressBookChange(TNAddress address, long timestamp, int action) {


		ContentValues addressBookAction = new ContentValues();

		addressBookAction.put("action", action);
		addressBookAction.put("uuid", address.getUUID());
		addressBookAction.put("client_id", address.getClientId());
		addressBookAction.put("timestamp", timestamp);

		db.insert(addressBookAction, "address_book_change");

	}

	// Returns 0 when the client id has no row.
	public int getStayInTouch(String clientId) {
		Cursor address = db.getValue("address_book", null,
				"client_id=" + DatabaseUtils.sqlEscapeString(clientId));
		int stayInTouch = 0;
		try {
			if (address.moveToFirst()) {
				stayInTouch = address.getInt(address.getColumnIndex("stay_in_touch"));
			}
		} finally {
			address.close();
		}
		return stayInTouch;
	}

	// Also returns 0 when the client id has no row.
	public int getDayOfBirth(String clientId) {
		Cursor address = db.getValue("address_book", null,
				"client_id=" + DatabaseUtils.sqlEscapeString(clientId));
		int dob = 0;
		try {
			if (address.moveToFirst()) {
				dob = address.getInt(address.getColumnIndex("date_of_birth"));
			}
		} finally {
			address.close();
		}
		return dob;
	}

	// where is used as given.
	public void updateAddressBook(ContentValues values, String where) {
		int result = db.update("address_book", values, where);

		TNLog.d(this, "TNEngine::updateAddressBook() - " + String.valueOf(result));

	}

	public void persistCredit(TNCredits credit) {

		// Replaces the credits table contents with this single record.
		db.emptyAndInsert("credits", credit.getContentValues());
	}

	// Removes matching items one at a time until remove finds none. ArrayBlockingQueue.remove
	// compares by calling the probe's equals on each queued item, which are TNEvent wrappers, so
	// matching depends on TNSRequest.equals. The lock taken is this engine, not the queue.
	public synchronized void purgeRequests(TNXMLConstants.RequestType type){
		TNSRequest req = new TNSRequest();
		req.setType(type);
		while (queue.remove(req)) {
			TNLog.e(this,"TNEngine::purgeRequests(): Removed "+ type + " request from the queue.");
		}
	}

	public synchronized boolean containsRequest(TNXMLConstants.RequestType type){
		TNSRequest req = new TNSRequest();
		req.setType(type);
		// Same comparison as purgeRequests, without removing anything.
		return queue.contains(req);
	}

	/*
	 * Reads the list of countries from the database
	 */
	public TNCountries readCountriesFromDatabase() {
		// Reads synchronously into a new object and leaves the static list alone; errors return an
		// empty list.
		TNCountries countries = new TNCountries();
		Cursor cursor = null;
		try {
			cursor = db.getValue("countries_list", countries.getColumns(),
					"");
			countries.setContentValues(cursor);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) { cursor.close(); }
		}
		return countries;
	}

	public void readCountries() {
		// The shared list is cleared in place, so any holder of it sees it empty until the local
		// thread processes the type 7 event and refills it.
		if (countries != null) {
			countries.getCountries().clear();
		} else {
			countries = new TNCountries();
		}
		queueEvent(new TNEvent(countries, 7));

	}


	public static TNCountries getCountries() {
		// Null until readCountries has run; getInstance calls it.
		return countries;
	}



	// Linear, case-insensitive search that returns null when no country matches; getInstance must
	// have run first, since getCountries is null before.
	public static TNCountry findCountryByCountryCode(String countryCode) {
		TNCountry addressCountry = null;
		for (TNCountry country : getCountries().getCountries()) {
			if (country.getCountryCode().equalsIgnoreCase(countryCode)) {
				addressCountry = country;
				break;
			}
		}
		return addressCountry;
	}

	public static boolean isLoggingOut() { return loggingOut; }

	@Deprecated
	private static boolean existsInDb(final TNDB db, final String table, final String where, final String[] args) {

		boolean exists = false;

		if (db == null) {
			return exists;
		}

		final Cursor cursor = db.getValue(table, null, where, args);

		if (cursor != null) {
			exists = cursor.moveToFirst();
			cursor.close();
		}

		return exists;
	}

	// Opens its own TNDB on the given context, records the delete in the change log first and then
	// removes every row with the address's client id.
	public void deleteAddressBookContact(Context context, TNAddress address) {
		TNDB db = new TNDB(context);
		try {
			db.open();
			String localId = address.getClientId();
			addDeleteActionForAddress(context, address);
			String whereClause = "client_id=" + DatabaseUtils.sqlEscapeString(localId);
			db.delete("address_book", whereClause, null);
		} finally {
			db.close();
		}
	}

	// Decides how a local delete reaches the server: a contact still waiting to be created is
	// forgotten, so one added and removed offline sends nothing; a pending update becomes action
	// 3; with no pending row a new action 3 row is added through the engine's own db, not the one
	// opened here.
	private void addDeleteActionForAddress(Context context, TNAddress address) {
		TNDB db = new TNDB(context);
		db.open();
		try {
			String[] columns = new String[] { "uuid", "client_id", "timestamp", "action" };
			Cursor c = db.getValue("address_book_change", columns, "client_id=" + DatabaseUtils.sqlEscapeString(address.getClientId()));
			if (c != null && c.moveToFirst()) {
				int action = c.getInt(c.getColumnIndex("action"));
				// a pending insert is dropped instead of being turned into a delete
				if (action == 1) {
					String whereClause = "client_id=" + DatabaseUtils.sqlEscapeString(address.getClientId());
					db.delete("address_book_change", whereClause, null);
				} else {
					ContentValues values = new ContentValues();
					values.put("action", 3);
					String where = "client_id=" + DatabaseUtils.sqlEscapeString(address.getClientId());
					db.update("address_book_change", values, where);
				}
			} else {
				insertAddressBookChange(address.getClientId(), address, System.currentTimeMillis() / 1000, 3);
			}
			c.close();
		} finally {
			db.close();
		}
	}

	/*
	* Calculates cost of next unsent order in postbox
	*/
	public int getNextUnsentOrderCost() {
		// Takes the oldest postcards row with status below 2 that has lines. Its cost is the line
		// count times the credits for its product type, or one credit per line when the type is
		// empty; the type comes from one of the grouped rows.
		Cursor cr = db.getRawQuery("SELECT p.id, COUNT(a.postcard_id), a.product_type FROM postcards p, postcard_addresses a " +
				" WHERE p.id = a.postcard_id AND p.status < 2 GROUP BY p.id ORDER BY p.date_submitted ASC");
		int cost = 0;
		try {
			if (cr.moveToNext()) {
				int numberOfPostcards = cr.getInt(1);
				String productType = cr.getString(2);
				if (TextUtils.isEmpty(productType)) {
					// Example: 3 lines with an empty type cost 3.
					cost = 1 * numberOfPostcards;
				}
				else
				{
					cost = Jalmevel.credits.getProductTypeCreditsCost(productType) * numberOfPostcards;
				}
			}
		} finally {
			cr.close();
		}
		return cost;
	}

	/* Calculates cost of all orders in postbox */
	public int getAllUnsentOrdersCost() {
		// Counts unsent lines, status below 2, per product type and adds count times that type's
		// credits; here an empty type is also priced through getProductTypeCreditsCost.
		Cursor cr = db.getRawQuery("SELECT product_type, COUNT(postcard_id) FROM postcard_addresses " +
				" WHERE status < 2 GROUP BY product_type ORDER BY product_type ASC");
		int cost = 0;
		try {
			while(cr.moveToNext()) {
				String productType = cr.getString(0);
				int addressesCount = cr.getInt(1);
				TNLog.i(String.format("TYPE: %s, CNT: %d", productType, addressesCount));
				cost += Jalmevel.credits.getProductTypeCreditsCost(productType) * addressesCount;
			}
		} finally {
			cr.close();
		}
		return cost;
	}

	public int getNumberOfUnsentPostcardsInPostbox() {
		int number = 0;
		// Lines with a null product type are counted by neither this query nor the next.
		Cursor result = db.getRawQuery("SELECT COUNT(postcard_id) FROM postcard_addresses WHERE status < 2 AND product_type = 'PC'");
		if (result.moveToFirst()) { number = result.getInt(0);}
		result.close();

		return number;
	}

	public int getNumberOfUnsentGreetingCardsInPostbox() {
		int number = 0;
		Cursor result = db.getRawQuery("SELECT COUNT(postcard_id) FROM postcard_addresses WHERE status < 2 AND product_type in ('FCE', 'GC', 'PACK')");
		if (result.moveToFirst()) { number = result.getInt(0);}
		result.close();

		return number;
	}

	public ArrayList<String> getSocialIds() {
		ArrayList<String> socialIds = new ArrayList<String>();
		// Only non-empty social ids are returned, in sort_name order; duplicates are kept.
		String selection = String.format("length(%s) > 0", "socialId");
		Cursor c = db.getValue("address_book", new String[]{"socialId"}, selection, "sort_name ASC");
		try {
			while (c.moveToNext()) {


				socialIds.add(c.getString(c.getColumnIndex("socialId")));
			}

		} finally {
			c.close();
		}

		return socialIds;
	}



	public ArrayList<TNAddress> getCardAddresses(int postcardId) {
		Cursor cursor = db.getValue("postcard_addresses", PostboxUtils.ADDRESS_COLUMNS,
				"postcard_id = " + postcardId, "timestamp DESC");
		ArrayList<TNAddress> addresses = new ArrayList<TNAddress>();
		try{
			while(cursor.moveToNext()) {
				TNAddressBookContact contact = new TNAddressBookContact();
				// Columns are read by position 0 to 12, so PostboxUtils.ADDRESS_COLUMNS must keep
				// that order; the share status then sets the type: INVITED gives 7, SHARED 8,
				// anything else keeps what setContentValues read.
				contact.setContentValues(cursor, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
					getCountries(), cursor.getColumnIndex("social_id"), cursor.getColumnIndex("social_share_status"));
				if (TextUtils.equals(contact.getSocialShareStatus(), "INVITED")) {
					contact.setAddressTypeId(7);
				} else if (TextUtils.equals(contact.getSocialShareStatus(), "SHARED")) {
					contact.setAddressTypeId(8);
				}
                addresses.add(contact);
            }	
		} finally {
			cursor.close();
		}		
		return addresses;
	}

	public ArrayList<TNAddress> getCardAddressById(int id) {
		Cursor cursor = db.getValue("postcard_addresses", PostboxUtils.ADDRESS_COLUMNS,
				"_id = " + id, "timestamp DESC");
		ArrayList<TNAddress> addresses = new ArrayList<TNAddress>();
		try{
			while(cursor.moveToNext()) {
				TNAddressBookContact contact = new TNAddressBookContact();
				// Same mapping as getCardAddresses, for the line with this _id.
				contact.setContentValues(cursor, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
						getCountries(), cursor.getColumnIndex("social_id"), cursor.getColumnIndex("social_share_status"));
				if (TextUtils.equals(contact.getSocialShareStatus(), "INVITED")) {
					contact.setAddressTypeId(7);
				} else if (TextUtils.equals(contact.getSocialShareStatus(), "SHARED")) {
					contact.setAddressTypeId(8);
				}
				addresses.add(contact);
			}
		} finally {
			cursor.close();
		}
		return addresses;
	}

	public void enqueueRegisterDeviceRequest(String deviceToken, TNSRequest.ResponseListener listener) {
		TNSRequestRegisterDevice req = new TNSRequestRegisterDevice();
		req.setResponseListener(listener);
		// The form factor is sent as "tablet" or "phone".
		req.setParams(deviceToken, IntentUtils.isTablet(context) ? "tablet" : "phone");
		engine.queueEvent(new TNEvent(req, 40));
	}

	public void enqueuePushNotificationClickedRequest(String deviceToken, String uuid,
			TNSRequest.ResponseListener listener) {
		TNSRequestPushNotificationClicked req = new TNSRequestPushNotificationClicked();
		req.setResponseListener(listener);
		req.setParams(deviceToken, uuid);
		engine.queueEvent(new TNEvent(req, 41));
	}

	public void enqueueGetBundles(TNSRequest.ResponseListener callback) {
		TNSRequest req = new TNSRequest();
		req.setType(TNXMLConstants.RequestType.TYPE_GET_BUNDLES);
		req.setResponseListener(callback);
		engine.queueEvent(new TNEvent(req, 44));
	}

	// Reads bundles by column position, passing columns 2, 3 and 1 to TNBundle. Errors are
	// reported and whatever was read is kept; the offers in TNBundle are replaced even with an
	// empty list. The constructor calls this before the threads start.
	public ArrayList<TNBundle> getBundles() {
		ArrayList<TNBundle> bundles = new ArrayList<TNBundle>();
		Cursor cursor = null;
		try {
			cursor = db.getValue("bundles", null, null);
			while (cursor.moveToNext()) {
				TNBundle bundle = new TNBundle(cursor.getInt(2), cursor.getDouble(3), cursor.getInt(1));
				bundles.add(bundle);
			}
		} catch (Exception e) {
			Bugsnag.notify(e);
		} finally {
			if (cursor != null) { cursor.close(); }
		}
		TNBundle.setOffers(bundles, TNCredits.getCostPerCard());
		return bundles;
	}

	public void putBundles(ArrayList<TNBundle> bundles) {
		try {
			// Any error is ignored; the offers in memory are set from the given list even if the
			// table write failed part way.
			db.emptyTable("bundles");
			for (TNBundle bundle : bundles) {
				db.insert(bundle.getContentValues(), "bundles");
			}
		} catch (Exception e) {
		}
		TNBundle.setOffers(bundles, TNCredits.getCostPerCard());
	}

	// Consumes the local queue on its own thread: database reads and writes, image checks, postbox
	// commits and contact saves. Like run, it logs errors and keeps going, ending only at the end
	// marker.
	class LocalEventRunnable implements Runnable {
		@Override
		public void run() {
			while (true) {
				try {
					Object eventObject = localEventQueue.take();
					if (eventObject instanceof TNQueueEnd) {
						localEventQueue.clear();
						return;
					}
					TNEvent tnEvent = (TNEvent) eventObject;
					TNLog.d(TNEngine.class,
							"TNEngine.localEventThread:run():Got event type:"
									+ tnEvent.getEventType());
					switch (tnEvent.getEventType()) {
						case 0:
							// Type 0 only logs.
							init();
							break;
						case 17:
							commitCardToPostbox(tnEvent);
							break;

						case 13:
							validateImage(tnEvent);
							break;

						case 11:
							deleteImage(tnEvent);
							break;

						case 7:
							readObject(tnEvent);
							break;

						case 1:
							persistObject(tnEvent);
							break;

						case 9:
							emptyTable(tnEvent);
							break;

						case 39:
							deleteDrafts(tnEvent);
							break;

						case 8:
							persistContact(tnEvent);
							break;

					}
				} catch (Exception ex) {
					TNLog.e(this, "TNEngine::LocalEventRunnable::Error: ", ex);
				}
			}
		}
	}

	/** Throws the given throwable as it is; the compiler takes it for an unchecked one. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The unchecked cast does nothing at run time, so the original throwable propagates
		// unchanged; the RuntimeException return type lets callers write throw rethrow$(t).
		throw (T) thrown;
	}
}
