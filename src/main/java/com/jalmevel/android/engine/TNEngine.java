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

/**
 * Engine thread that queues TNEvents and processes them in order.
 */
public class TNEngine extends Thread {
    
    //////////////// MEMBERS /////////////////////////////////////////
	
	private CopyOnWriteArrayList<TNEngineListener> listeners;
	
	public TNDB db;
	public TNNetworkManager net;
	TNEvent mostRecentTnsCardResponseEvent;
	public static final String LOG_TAG = "Jalmevel";
	public static String userEmailAccount = null;
	public static TreeMap<String, String> SERVER_ERRORS = new TreeMap<String, String>();
	private Locale currentLocale;
	public int id = Jalmevel.generator.nextInt();

	//////////////// CONSTANTS /////////////////////////////////////////
	
	public static final String ADDRESS_BOOK_DATA_TYPE_FRIENDS = "Friends";
	public static final String ADDRESS_BOOK_DATA_TYPE_FRIENDS_AND_SOCIAL = "FriendsAndSocial";
	public static final String ADDRESS_BOOK_DATA_TYPE_ME = "ME";
	public static final String ADDRESS_BOOK_DATA_TYPE_ME_FRIENDS_AND_SOCIAL = "MeFriendsAndSocial";
	public static final String ADDRESS_BOOK_DATA_TYPE_SOCIAL = "Social";
	public static final String ADDRESS_BOOK_DATA_TYPE_SOCIAL_INVITE_ONLY = "SocialInviteOnly";

	//////////////// SINGLETON /////////////////////////////////////////
	
	private static TNEngine engine = null; // The one and only object.
	private static boolean loggingOut = false;
	public static Context context; // The context we're using (set by the getInstance method).
	public static Context getContext() { return context; }
	public static void setContext(Context c) {
		context = c;
	}

	private PostcardSender postcardSender;
	public TNCampaignManager campaignManager;
	private static TNCountries countries;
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
	
	public interface LogoutListener{
		public void onLogoutComplete(boolean complete);
	}

	////////////////// Generic Methods /////////////////////////////////////////////////////

	private TNEngine(Context cxt) {
		// The context is set first because the network manager and database below are built from
		// it.
		setContext(cxt);
		net = new TNNetworkManager(context);
		listeners = new CopyOnWriteArrayList<TNEngineListener>();
		db = new TNDB(context).open();
		localEventThread = new Thread(new LocalEventRunnable());
		postcardSender = new PostcardSender(this);
		campaignManager = new TNCampaignManager(this);
	}

	/**
	 * Synchronized so that concurrent first calls build only one engine and start each thread
	 * once. The server error table is also filled only on that first call.
	 */
	public synchronized static TNEngine getInstance(Context context) {
		if (engine == null) {

			// Need to pass the non activity context to the constructor, to prevent activity leaks
			// as we store the context in the singleton
			engine = new TNEngine(context.getApplicationContext());
			// start up the engine thread
			engine.start();
			// The local event thread is started separately; it has its own queue and its own end
			// marker.
			engine.localEventThread.start();
			
			engine.readCountries();
			
			// load the server error info from the XML file
	        XmlResourceParser xpp = context.getResources().getXml(R.xml.server_errors);
	        
	        try {	           
				int eventType = xpp.getEventType();
				
		        while (eventType != XmlPullParser.END_DOCUMENT) {
		                if(eventType == XmlPullParser.START_TAG) {
		                    if (xpp.getName().equals("error")) {
		                    	String code = xpp.getAttributeValue(null, "code");
			                	// Steps from the <error> start tag to its text node, whose content
			                	// is the resource reference passed on below.
			                	xpp.next();
		                        String text = getStringResource(context, xpp.getText());
		                        SERVER_ERRORS.put(code, text);
		                    } 
		                } 
		                eventType = xpp.next();
		        }
	        } catch (XmlPullParserException e) {
	        	TNLog.e("Parser Exception", e);	  
	        } catch (IOException e) {
	            TNLog.e("IO Exception", e);
	        } finally {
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
		String string = null;
		try {
			// A reference such as "@string/err_x" splits into folder "string" and name "err_x".
			// Text with no "/" throws on delims[1], an unknown name makes getIdentifier return 0
			// so getString throws, and a null text throws on split. All of these are caught below,
			// returning the text itself, or "" for null.
			String[] delims = str.split("/");
			String folder = delims[0].replace("@", "");
			String identifier = delims[1];
			
			int resId = cxt.getResources().getIdentifier(identifier, folder, cxt.getPackageName());
			string = cxt.getResources().getString(resId);
		} catch (Exception e) {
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
		// Type 18 goes straight onto the main queue, so it skips the logout check in queueEvent.
		// run() still handles it through postRequest.
		TNEvent event = new TNEvent(request, 18);
		// ArrayBlockingQueue.add throws IllegalStateException once 500 items are already waiting.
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

		// Decides which queue an event goes to. Any type not listed here throws, so a new event
		// type must be added to this switch as well as to a handler.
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
			localEventQueue.add(event);
			break;
		// events always added to the main queue
		case 2:
		case 3:
		case 4:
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
			// While logging out, these requests are never queued. Each listener gets a null
			// response instead, and a type 102 event is broadcast even when there is no listener.
			// The cast assumes every event of these types carries a TNSRequest.
			if(!loggingOut){
				queue.add(event);
			}else{
				TNSRequest request = (TNSRequest) event.getEventObject();
				final TNSRequest.ResponseListener listener = request.getResponseListener();
				if(listener != null){
					if(listener instanceof Activity){
						Activity a = (Activity)listener;
						// An Activity listener is called on its UI thread so it can update views.
						// Any other listener is called on the caller's thread.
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
				broadcastEvent(new TNEvent(null, 102));
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown TNEvent type: " + event.getEventType());
		}
	}
	
	/** Empty the queue */
	public void emptyQueue() {
		// Pending events are dropped but both threads keep running.
		queue.clear();
		localEventQueue.clear();
	}

	/** Shut down the engine thread by adding an end of queue marker. */
	public void shutdown() {
		// The marker goes behind any events already queued, so those still run before the threads
		// stop. Each queue needs its own marker because each thread stops on its own.
		queue.add(new TNQueueEnd());
		localEventQueue.add(new TNQueueEnd());
	}

	////////////////// DEVICE DATA /////////////////////////////////////////////////////	

	public TNLocation getLocation() {

		TNLocation jalmevelLocation = new TNLocation();

		// Get the location manager
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Criteria to be used to find the location
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_COARSE);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		// Only enabled providers are considered. With none enabled, or no last fix, the returned
		// TNLocation keeps its default coordinates.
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
		
        // Device ID plus the current millisecond time gives a different input for each call made
        // at a different millisecond.
        String uniqueRef = getDeviceID() + System.currentTimeMillis();
        
        MessageDigest digest = MessageDigest.getInstance("MD5"); 	
		digest.update(uniqueRef.getBytes()); 	
		
		byte messageDigest[] = digest.digest();  
		// Create Hex String 
		StringBuffer hexString = new StringBuffer(); 	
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
	
	public String getDeviceType() { 
		return Build.MODEL; 
	}
	
	public String getSubscriberID() {
		TelephonyManager telephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyMgr.getSubscriberId();
	}
	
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

	public String getSIMMNC() {
		TelephonyManager telephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String simMNC="";
		try {
			// Any failure, such as a missing operator string, gives an empty string.
			simMNC = telephonyMgr.getSimOperator().substring(telephonyMgr.getSimCountryIso().length());

		}
		catch (Exception e) {
			simMNC="";
		}
		return simMNC;
	}
	
	public String getCurrentMCC() {
		TelephonyManager telephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyMgr.getNetworkCountryIso();
	}

	public String getCurrentMNC() {
		TelephonyManager telephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyMgr.getNetworkOperator().substring(telephonyMgr.getNetworkCountryIso().length());
	}

	public String getCurrentLanguage() {
		return context.getResources().getConfiguration().locale.getLanguage();
	}

	public boolean isInitialised() {
		// Only a countries_list table holding at least one row counts as initialised.
		return db.getRows("countries_list") > 0;
	}

	// An event that has been in progress for too long is no longer reported.
	private int eventInProgress = -1;
	private long eventInProgressStartTime;
	private static final long EVENT_STALE_TIME_IN_MILLISECONDS = 120000L;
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
		eventInProgressStartTime = SystemClock.uptimeMillis();
	}
	//////////////// MAIN THREAD /////////////////////////////////////////////////////
	/** Start the main engine thread. */
	@Override
	public void run() {
		while (true) {
			try {
				// Reset before blocking on take() so an idle engine reports no event in progress.
				setEventInProgress(-1);
				// Get an event from the queue
				Object item = queue.take();
				
				// If it's the end of queue marker, complete
				if (item instanceof TNQueueEnd) {
					// Anything queued after the marker is dropped, and the engine thread ends.
					queue.clear();
					break;
				} else {				

					// Or process it as a TNEvent
					TNEvent event = (TNEvent) item;
					setEventInProgress(event.getEventType());
					TNLog.d(TNEngine.class, "TNEngine:run():Got event type:" + event.getEventType());

					// Types with no case here are taken off the queue and ignored.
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
				TNLog.e(this, "TNEngine: run() ", exception);
			}
		}	
	}
	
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
		            	// readLine strips line endings, so the lines are joined with no separator.
		            	data.append(s);
		            }
		            
		            // An empty resource is neither stored nor broadcast.
		            if (data.length() > 0) {
			            TNSResponse response = new TNSResponse();
			            response.setXML(data.toString());
			            TNEvent event = new TNEvent(response.getPayload(), 5);
			            // Stored before broadcasting so listeners that read the database on type 5
			            // see the new data.
			            persistObject(event); // Write the data to the database
				   
			            broadcastEvent(event);	// Let the listeners know we've finished
		            }
		    
		        } catch (Throwable t) {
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
			throw rethrow$(thrown);
		}
	}
	

	private void deleteImage(TNEvent event) {
		File file = new File(event.getEventObject().toString());
		if (file.delete()) { 
			broadcastEvent(event); 
		} else {
			// The same event is sent back with type 111, so listeners still get the path.
			event.setEventType(111);
			broadcastEvent(event);
		}
	
	}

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
		// Both sides must be at least 450 px, so 450x449 fails. An ArrayList is read as [width,
		// height] without decoding anything. A file that can't be decoded leaves the sizes at -1
		// and fails.
		if(imageHeight >= 450 && imageWidth >= 450){
			TNLog.d(this,"TNEngine::validateImage::image passed minimum size validation");
			broadcastEvent(event);
		}else{
			TNLog.w(this,"TNEngine::validateImage::image failed minimum size validation");
			// The same event is sent back with type 113, keeping its original object.
			event.setEventType(113);
			broadcastEvent(event);
		}
		
	}

	private void emptyTable(TNEvent event) {
		// Type 109 is sent whenever no rows were deleted, which includes a table that was already
		// empty.
		if (db.emptyTable((String) event.getEventObject()) > 0) { 
			broadcastEvent(event); 
		} else {
			event.setEventType(109);
			broadcastEvent(event);
		}
		
	}
	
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
		
		// Any object not of the five types above leaves the cursor null and is reported as type
		// 107.
		if (c != null || isSuccessfulExternalRead) {

            SystemUtils.closeClosable(c);
			broadcastEvent(event);
		} else {
            SystemUtils.closeClosable(c);
			event.setEventType(107);
			broadcastEvent(event);
		}
	}
}
