/*
 * Hosts the home screen: a two-page swipeable pager of home fragments with a tab strip, and an
 * image-selection dialog whose chosen image is placed on a shared TNCard and handed to the
 * card-creation activity. On create and resume it checks Play Services and reads a cached push
 * registration id that is valid only for the current app version. If there is none it registers in
 * the background and stores the id; otherwise it enqueues a device registration with the engine
 * until a success flag is saved in preferences. Engine listener registration follows the
 * lifecycle, and a repeating alarm starts GCMService whenever that service is not running.
 */
package com.jalmevel.android.ui;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.astuetz.viewpager.extensions.PagerSlidingTabStrip;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.jalmevel.android.R;
import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.engine.GCMService;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.TNEngineListener;
import com.jalmevel.android.engine.TNEvent;
import com.jalmevel.android.engine.TNNotificationService;
import com.jalmevel.android.engine.network.TNNetworkManager;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerHelper;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNObject;
import com.jalmevel.android.objecttypes.TNSCreditResponse;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSResponse;
import com.jalmevel.android.objecttypes.TNSSimpleSuccessOrFailResponse;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;
import com.jalmevel.android.ui.adapters.MainPagerAdapter;
import com.jalmevel.android.ui.fragments.FragmentPagerAdapter;
import com.jalmevel.android.ui.fragments.home.HolidayHomeFragment;
import com.jalmevel.android.ui.fragments.home.HomeFragment;
import com.jalmevel.android.ui.fragments.home.NormalHomeFragment;
import com.jalmevel.android.ui.fragments.signin.SignInFragment;
import com.jalmevel.android.utils.FacebookUtil;
import com.jalmevel.android.utils.IntentUtils;
import com.jalmevel.android.utils.TNLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.holoeverywhere.preference.SharedPreferences;

/**
 * Acts as engine listener for credit responses and as callback target for sign-in results,
 * home-fragment card buttons and the image dialog's chosen image.
 */
@SuppressWarnings("deprecation")
@AnalyticsTrackerInfo(noTracking=true)
public class Main extends NavigationListActivity implements TNEngineListener,
															SignInFragment.SignInListener,
															HomeFragment.HomeFragmentListener,
															SelectImageDialog.Callback 
{
	/**
	 * Incremented at the start of onCreate and decremented at the end of onDestroy, both while
	 * holding the Main.class lock; volatile lets other threads read the current count.
	 */
	public static volatile int runningInstances=0;
	
	public static final int POSTCARD_TILE = 1;
	public static final int GREETINGCARD_TILE = 0;
	public static final int VIDEO_TILE = 2;
	/**
	 * Holds the selected pager position. Being static, it outlives activity recreation, so
	 * onCreate, onResume and onNewIntent can restore the page. The page listener stores only 0 or
	 * 1 and falls back to POSTCARD_TILE otherwise.
	 */
	public static int mCurrentHomePageTile=0;
	
	public static final String CURRENT_HOME_PAGE_TILE = "current_home_page_tile";

	private JazzyViewPager mViewPager;

	// Used so we can re-start the FB fragment across rotations without losing state
	private static final String STATE_FACEBOOK_AUTH_FLAGS = "com.jalmevel.android.STATE_FACEBOOK_AUTH_FLAGS";
	private static final String STATE_LAUNCH_ID="com.jalmevel.android.STATE_LAUNCH_ID";

	/**
	 * Replaced by the saved copy in onCreate when one exists, and written back in
	 * onSaveInstanceState.
	 */
	private FacebookUtil.FacebookAuthFlags facebookAuthFlags = new FacebookUtil.FacebookAuthFlags(7200000L);

	/**
	 * Created in onCreate and reused for every launch of the creation activity. onResume strips
	 * its addresses and gives it a new transaction id, so each return to this screen starts a
	 * fresh card.
	 */
	private TNCard postcard;
	/**
	 * onImageChosen forwards this UUID and the social id only when the UUID is non-empty, then
	 * clears both so they apply to a single launch.
	 */
	private String extraPostcardTNAddressUUID = null;
	private String extraTNAddressSocialId = null;

	/**
	 * Receives every lifecycle call this activity gets: create, resume, pause, destroy, saved
	 * state and activity results.
	 */
	private FacebookReloginManager mFacebookLogin = new FacebookReloginManager(this);
	
    public static final String EXTRA_MESSAGE = "message";
    public static final String PROPERTY_REG_ID = "registration_id";
    /**
     * Stores the versionCode that was current when the registration id was saved;
     * getRegistrationId compares it with the running version.
     */
    private static final String PROPERTY_APP_VERSION = "appVersion";
    /**
     * Request code passed to the Play Services error dialog.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Written true or false from the server's reply to device registration.
     * checkDeviceRegistration skips the request only when it is true.
     */
    public static final String PROPERTY_REGISTERED_WITH_TN = "registered_with_tn";
    public static final String TN_GCM_PREFERENCES = "tn_gcm";
    
    /**
     * GCM sender ID (project number).
     */
    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    
    /**
     * Set in saved state while the image dialog is showing, so that onCreate reopens the dialog
     * with the restored launchId.
     */
    public static final String STATE_SELECT = "com.jalmevel.android.STATE_SELECT";
    private SelectImageDialog mSelectImageDialog;

    /**
     * Set by startSelectImage and kept across recreation. onImageChosen uses it to choose which
     * creation activity to start.
     */
    private int launchId;

    
    /**
     * Created in onCreate when Play Services is available, or lazily by the registration task.
     */
    GoogleCloudMessaging mGCM;
    /**
     * Supplies increasing ids for upstream messages: "1", then "2", and so on.
     */
    AtomicInteger mMsgId = new AtomicInteger();
    /**
     * Stays empty until a stored id is loaded or registration succeeds. The push receiver and the
     * resume logic both test it.
     */
    String mRegId;
    /**
     * Blocks a second registration task while one is still running. onPostExecute clears it, so a
     * later resume can retry.
     */
    private boolean mRegistering;
	
	/**
	 * Returns true only when Play Services reports SUCCESS. A user-recoverable error shows the
	 * resolution dialog; any other error finishes the activity. Both return false, and callers
	 * then skip all GCM work.
	 */
	private boolean checkPlayServices() {
	    int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
	    if (resultCode != ConnectionResult.SUCCESS) {
	        if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
	            GooglePlayServicesUtil.getErrorDialog(resultCode, this,
	                    PLAY_SERVICES_RESOLUTION_REQUEST).show();
	        } else {
	            TNLog.i("This device is not supported.");
	            finish();
	        }
	        return false;
	    }
	    return true;
	}
	
	/**
	 * Returns "" when no id is stored, or when the stored version differs from the current one.
	 * For example, an id saved at versionCode 12 while the app now reports 13 gives "", and the
	 * caller registers again.
	 */
	private String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGCMPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            TNLog.i("Registration not found.");
            return "";
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            TNLog.i("App version changed.");
            return "";
        }
        return registrationId;
    }
	
	private SharedPreferences getGCMPreferences(Context context) {
        return getSharedPreferences(TN_GCM_PREFERENCES,
                Context.MODE_PRIVATE);
    }
	
	/**
	 * Reads this package's own versionCode. The checked lookup failure is rethrown as an unchecked
	 * exception.
	 */
	private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }
	
	/**
	 * On a background thread, creates the GCM instance if needed and registers for an id. It then
	 * enqueues the device registration and persists the id with the current version. On
	 * IOException or SecurityException nothing is stored, and only the error text reaches the log.
	 */
	private void registerInBackground() {
        if (mRegistering) return;
        mRegistering = true;
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String msg = "";
                try {
                	if ( mGCM == null)
                	{
                		mGCM = GoogleCloudMessaging.getInstance(getApplicationContext());
                	}
                	TNLog.i("registerInBackground() => GOT past mGCM creation");
                    TNLog.i("registerInBackground() => ABOUT TO REGISTER for PROJECT ID = " + SENDER_ID);
                    mRegId = mGCM.register(SENDER_ID);
                    
                    TNLog.i("registerInBackground() => GOT past register()");
                    msg = "registerInBackground() => Device registered, registration ID = " + mRegId;

                    // Runs after mRegId is assigned, so the enqueued request carries the new id.
                    // If the engine is missing, the request is skipped; the flag then stays false
                    // and a later resume retries through checkDeviceRegistration.
                    sendRegistrationIdToBackend();

                    storeRegistrationId(getApplicationContext(), mRegId);
                } catch (IOException ex) {
                    msg = "registerInBackground() => Error: " + ex.getMessage();
                }
                catch ( SecurityException ex)
                {
                	msg = "registerInBackground() => Error: " + ex.getMessage();
                }
                return msg;
            }

            @Override
            protected void onPostExecute(String msg) {
                mRegistering = false;
                TNLog.i(msg);
            }

			private void sendRegistrationIdToBackend() {
				TNLog.i("ABOUT TO SEND DATA TO JALMEVEL");
	            enqueueRegisterDeviceRequest();
			}
        }.execute();
    }
	
	/**
	 * Does nothing without an engine. In the reply, a null response or a missing type is ignored.
	 * Only a success-or-fail payload writes PROPERTY_REGISTERED_WITH_TN; any other payload leaves
	 * the flag as it was.
	 */
	private void enqueueRegisterDeviceRequest()
	{
		if ( engine == null)
		{
			TNLog.i("NO ENGINE. SKIP DEVICE REGISTRATION");
			return;
		}
		engine.enqueueRegisterDeviceRequest(mRegId, new TNSRequest.ResponseListener() {
			
			@Override
			public void onGotResponse(TNSResponse response) {
				if ( response == null || response.getType() == null)
        		{
        			return;
        		}
				TNObject objPayload = response.getPayload();
				if ( objPayload instanceof TNSSimpleSuccessOrFailResponse )
				{
					boolean success = ((TNSSimpleSuccessOrFailResponse)objPayload).isSuccess();
					SharedPreferences prefs = getGCMPreferences(Main.this);
	                SharedPreferences.Editor editor = prefs.edit();
					if ( success )
					{
						TNLog.i("REGISTERED");
		                editor.putBoolean(PROPERTY_REGISTERED_WITH_TN, true);
					}
					else
					{
						TNLog.i("NOT REGISTERED");
		                editor.putBoolean(PROPERTY_REGISTERED_WITH_TN, false);
					}
	                editor.commit();
				}
			}
		});
	}
	
	/**
	 * Writes the id and the current versionCode together with a synchronous commit, so
	 * getRegistrationId can later treat the id as stale after an upgrade.
	 */
	private void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getGCMPreferences(context);
        int appVersion = getAppVersion(context);
        TNLog.i("Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        editor.commit();
    }
	
	/**
	 * Sends an upstream message addressed to SENDER_ID at gcm.googleapis.com, with a fresh id from
	 * mMsgId. It requires mGCM to have been created already.
	 */
	private void sendGCMMessage(String message)
	{
		new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String msg = "";
                try {
                    Bundle data = new Bundle();
                    data.putString("my_message", message);
                    data.putString("my_action", 
                            "com.jalmevel.android.UPSTREAM_MSG");
                    String id = Integer.toString(mMsgId.incrementAndGet());
                    mGCM.send(SENDER_ID + "@gcm.googleapis.com", id, data);
                    msg = "Sent message";
                } catch (IOException ex) {
                    msg = "Error :" + ex.getMessage();
                }
                return msg;
            }

            @Override
            protected void onPostExecute(String msg) {
                TNLog.i(msg);
            }
        }.execute(null, null, null);
	}
	
	@Override
    public void onResume()
    {
        super.onResume();
        mFacebookLogin.onResume();
        
        // Clear addresses left on the postcard and give it a new transaction id
        if (postcard != null )
        {
	        for (TNAddress add : postcard.getAddresses())
	        	postcard.removeAddress(add);
	        
	        postcard.setRandomTransactionID();
        }
        
        // Re-registers only with an initialised engine, pairing with the unregister in onPause.
        if (engine != null && engine.isInitialised())
        	engine.registerListener(this);
        
        if (Jalmevel.addCreditNotificationsLock.isLocked()) 
        	Jalmevel.addCreditNotificationsLock.unlock();
        
        // Check device for Play Services APK.
        if ( checkPlayServices() )
		{
            // Every resume retries registration while mRegId is empty and none is running. Once it is set, the device
            // is enqueued with the server only until PROPERTY_REGISTERED_WITH_TN is true.
            if ( !TextUtils.isEmpty(mRegId) )
            {
            	checkDeviceRegistration();
            } 
            else
            {
		        registerInBackground();
		    }
        }
        
        if ( mViewPager != null )
        	mViewPager.setCurrentItem(mCurrentHomePageTile);
        
        // Schedules the alarm only when GCMService is absent from the running-services list.
        if (!isMyServiceRunning()) {
            setRepeatingAlarm(this);
        }
    }
	
	/**
	 * Enqueues the device registration unless the stored flag is true; a missing flag counts as
	 * false.
	 */
	private void checkDeviceRegistration()
	{
		SharedPreferences prefs = getGCMPreferences(Main.this);
        boolean success = prefs.getBoolean(PROPERTY_REGISTERED_WITH_TN, false);
		if ( success )
		{
			TNLog.i("ALREADY REGISTERED. SKIP DEVICE REGISTRATION");
		}
		else
		{
			enqueueRegisterDeviceRequest();
		}
	}

	@Override
    public void onPause()
    {
        // Unregisters before super.onPause so no engine events reach a paused activity.
        engine.unRegisterListener(this);
        
        super.onPause();
        mFacebookLogin.onPause();
        
    }
	
	@Override
    public void onStart()
	{
		super.onStart();
		
		setAnalyticsTrackerHelper(new AnalyticsTrackerHelper("card"));

		trackHomeScreen();	
	}
	
	@Override
    public void onStop()
	{
	    super.onStop();     
	}

	/**
	 * Tears down in order: the Facebook helper, the image dialog, the push receiver registered in
	 * onCreate, and the notification service. Then it empties the engine queue, removes this
	 * listener and decrements the instance count.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		mFacebookLogin.onDestroy();
		
		dismissImageSelectDialog();
		
		unregisterReceiver(mPushNotificationClickedReceiver);
		
		// kill services
		Intent intent = new Intent(getApplicationContext(), TNNotificationService.class);
		stopService(intent);
		
		if (engine != null ) {
			// clean out the old stuff
			engine.emptyQueue();
			
			// and remove the listeners
			engine.unRegisterListener(this);
		}
		synchronized(Main.class)
		{
			runningInstances--;
		}
	}
	

 @Override
 	public void onCreate(Bundle savedInstanceState) 
  	{
 		// Counted before any other setup, matching the decrement at the end of onDestroy.
 		synchronized(Main.class)
		{
			runningInstances++;
		}
 		
 		TNNetworkManager.resetRequestLog();
 		
	    // The theme is set before super.onCreate so that it applies when the layout is inflated.
	    setTheme(R.style.tnApplicationTheme);
	    super.onCreate(savedInstanceState);
	    mFacebookLogin.onCreate(savedInstanceState);
	    
	    if (savedInstanceState != null)
	    {
	    	if ( savedInstanceState.getSerializable(STATE_FACEBOOK_AUTH_FLAGS) != null ) facebookAuthFlags = (FacebookUtil.FacebookAuthFlags)savedInstanceState.getSerializable(STATE_FACEBOOK_AUTH_FLAGS);
	    	// launchId must be restored before startSelectImage reads it just below.
	    	launchId = savedInstanceState.getInt(STATE_LAUNCH_ID, 0);
	    }
	    
	    // Builds the pager; this must happen before mViewPager.setCurrentItem further down.
	    setContentView(savedInstanceState);
	    
	    if (savedInstanceState != null && savedInstanceState.getBoolean(STATE_SELECT, false))
	    	startSelectImage(launchId);
		
	    TNEngine.userEmailAccount = IntentUtils.getDefaultGoogleEmail(this);
	    
	    postcard = new TNCard();
    	
	    postcard.setStampStatus(UserPrefs.getProfileStamp());
	    
	    // Leaves the engine with an empty queue and this activity as its only listener.
	    engine.unRegisterAllListeners();
	    engine.emptyQueue();
	    engine.registerListener(this);

	    registerReceiver(mPushNotificationClickedReceiver, new IntentFilter(
				"com.jalmevel.android.CLICKED"));
		
		TNNotificationService.sendAnyCardsAndNotifyResult(getApplicationContext(), 3);

		// An initialised engine gets the credits event with type 7; otherwise an initiation
		// request is queued with type 2.
		if (engine.isInitialised())
		{
			engine.queueEvent(new TNEvent(Jalmevel.credits, 7));
		}
		else
		{
			TNSRequest req = new TNSRequest();
			req.setType(TNXMLConstants.RequestType.TYPE_INITIATION);
			engine.queueEvent(new TNEvent(req, 2));
		}

		// These requests run only on a first creation, not after a rotation. Order history also
		// needs a server UUID and an email address.
		if (savedInstanceState == null)
		{
			engine.enqueueCreditCheck(false, null);
			if (UserPrefs.getIsLoggedIn())
			{
				if (!TextUtils.isEmpty(UserPrefs.getServerUUID()) && !TextUtils.isEmpty(UserPrefs.getEmailAddress()))
				{
					engine.enqueueOrderHistory();
				}
				engine.enqueueTNAddressBookContactCombines(null);
			}
		}
		
		// Applies the launching intent to the new postcard, then restores the remembered page.
		IntentUtils.handleIntent(this, getIntent(), postcard);
		mViewPager.setCurrentItem(mCurrentHomePageTile);
		
		// On a first creation, SEND intents open the intro without waiting for a result; all other
		// intents start it for a result with request code 3001.
		if (UserPrefs.showIntroScreens && savedInstanceState == null)
		{
			if (!TextUtils.equals(getIntent().getAction(), "android.intent.action.SEND"))
			{
				startActivityForResult(new Intent(Main.this, Intro.class), 3001);
			}
			else
			{
				startActivity(new Intent(Main.this, Intro.class));
			}
		}
		
		getSupportActionBar().show();
	    setNavigationList(R.array.action_bar_navigation_list);
	    
	    // Check device for Play Services APK.
      	if ( checkPlayServices() ) 
      	{
      		mGCM = GoogleCloudMessaging.getInstance(this);
      		// A stored id that is valid for this version leads to checkDeviceRegistration; an
      		// empty result starts background registration.
      		mRegId = getRegistrationId(getApplicationContext());
      	    
      	    if ( TextUtils.isEmpty(mRegId) )
      	    {
      	        registerInBackground();
      	    }
      	    else
      	    {
      	    	TNLog.i("REG ID: " + mRegId);
      	    	checkDeviceRegistration();
      	    }
      	}
      	
      	// Logs the bundles payload as XML when the reply arrives.
      	TNEngine.getInstance(this).enqueueGetBundles(new TNSRequest.ResponseListener() {

					@Override
					public void onGotResponse(TNSResponse response) {
						TNObject bundles = response.getPayload();
						try {
							TNLog.wtf(bundles.toXML());
						} catch (IOException e) {
							e.printStackTrace();
						}
						
					}
			});
  	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// The Facebook flags are saved only when non-null, so onCreate's null check keeps the
		// default flags on restore.
		if ( facebookAuthFlags != null ) outState.putSerializable(STATE_FACEBOOK_AUTH_FLAGS, facebookAuthFlags);
		outState.putInt(STATE_LAUNCH_ID, launchId);
		mFacebookLogin.onSaveInstanceState(outState);
		
		// Remember that the select image dialog was showing
		if (mSelectImageDialog != null && mSelectImageDialog.isShowing()) {
			outState.putBoolean(STATE_SELECT, true);
		}
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		// Reuses the same postcard for the new intent, then returns the pager to the remembered
		// page.
		IntentUtils.handleIntent(this, intent, postcard); 
		
		if ( mViewPager != null )
    		mViewPager.setCurrentItem(mCurrentHomePageTile);
	}

	// Handle the back button
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always finishes this activity and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Every result refreshes the menu and is passed to the Facebook helper. A successful 2012
	 * opens AccountActivity. Code 24 finishes this activity whatever the result. A successful
	 * 2010, the code used to start SignInActivity, refreshes the menu again.
	 */
	@Override
	@SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    ActivityCompat.invalidateOptionsMenu(this);
		mFacebookLogin.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK && requestCode == 2012)
		{
			startActivity(new Intent(Main.this, AccountActivity.class));
		}

		if (requestCode == 24)
		{
			finish();
		}
		else if (requestCode == 2010 && resultCode == RESULT_OK)
		{
			invalidateOptionsMenu();
		}
	}
	
	/**
	 * Records launchId so onImageChosen and saved state see it. The dismiss listener nulls the
	 * field, so later isShowing and dismiss checks find no stale dialog.
	 */
	private void startSelectImage(int launchId)
	{
		this.launchId = launchId;
		mSelectImageDialog = new SelectImageDialog(this);
		mSelectImageDialog.setLaunchId(launchId);
		mSelectImageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				Main.this.mSelectImageDialog = null;
				
			}
		});
		mSelectImageDialog.show();
	}
	
	/**
	 * No-op when no dialog exists. Dismissing triggers the listener, which clears
	 * mSelectImageDialog.
	 */
	void dismissImageSelectDialog() {
		if (mSelectImageDialog != null) {
			mSelectImageDialog.dismiss();
		}
	}
	
	@Override
	public void event(TNEvent event){
		// Reacts only to event type 5 carrying a successful credit response. It re-queues that
		// response as type 1 and the credits object as type 7.
		if (event.getEventType() == 5
				&& event.getEventObject() instanceof TNSCreditResponse
				&& ((TNSCreditResponse)event.getEventObject()).isSuccess())
		{
			engine.queueEvent(new TNEvent(event.getEventObject(), 1));
			engine.queueEvent(new TNEvent(Jalmevel.credits, 7));
		}
		
	}
	
	/**
	 * Puts NormalHomeFragment at position 0 and HolidayHomeFragment at position 1. After
	 * recreation it reuses the fragments the fragment manager still holds under the adapter's
	 * tags, creating only the missing ones, so both paths keep the same order.
	 */
	private void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.main);
		
        Configuration config = getResources().getConfiguration();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int sizeFlags = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		
		mViewPager = (JazzyViewPager) findViewById(R.id.pager_main_activity);
		
		ArrayList<HomeFragment> contents = new ArrayList<HomeFragment>();
		
		if ( savedInstanceState == null )
		{
			contents.add(NormalHomeFragment.newInstance());
			contents.add(HolidayHomeFragment.newInstance());			
		}
		else
		{
			// Reuse the fragments the fragment manager still holds, creating any that are missing
			HolidayHomeFragment gcFragment = (HolidayHomeFragment)getSupportFragmentManager().findFragmentByTag(MainPagerAdapter.FRAGMENT_GREETINGCARDS);
			if ( gcFragment == null )
			{
				gcFragment = (HolidayHomeFragment) HolidayHomeFragment.newInstance();
			}

			NormalHomeFragment pcFragment = (NormalHomeFragment) getSupportFragmentManager().findFragmentByTag(MainPagerAdapter.FRAGMENT_POSTCARDS);
			if ( pcFragment == null )
			{
				pcFragment = (NormalHomeFragment) NormalHomeFragment.newInstance();
			}
			
			contents.add(pcFragment);
			contents.add(gcFragment);
		}
		
		MainPagerAdapter adapter = new MainPagerAdapter(getApplicationContext(), getSupportFragmentManager(), contents);
        mViewPager.setAdapter(adapter);
        // With two pages, a limit of 1 keeps the neighbouring page alive.
        mViewPager.setOffscreenPageLimit(1);
		
		int pos=0;
        for ( HomeFragment hf : contents )
        {
        	// Registers each fragment with its position so the pager can apply its transition
        	// effect to it.
        	mViewPager.setObjectForPosition(hf, pos++);
        }
        
        mViewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.ZoomIn);
        
        // Converts 4dp to pixels. For example, at density 2.0 this gives 8 px.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mViewPager.setPageMargin(pageMargin);
                
        mViewPager.setFadeEnabled(true);
        
        mViewPager.setClipChildren(false);
        
        PagerSlidingTabStrip pageIndicator = (PagerSlidingTabStrip) findViewById(R.id.indicator);
        pageIndicator.setViewPager(mViewPager);
        
        // Colour bits 
        pageIndicator.setIndicatorColor(getResources().getColor(R.color.home_screen_page_indicator));
        
        // Converts 2dp to pixels. For example, at density 1.5 this gives 3 px.
        int underLineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        pageIndicator.setIndicatorHeight(underLineHeight);
        
        pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}

			@Override
			public void onPageSelected(int position) {
				
				// Updates the analytics keys, then resets the page being left. contents is the
				// list captured when the pager was built.
				trackHomeScreen();
				
				if ( mViewPager != null )
				{
					int oldPosition = mCurrentHomePageTile;
					if ( oldPosition >= 0 && contents.size() > oldPosition )
					{
						try
						{
							// A NullPointerException from reset is ignored, so the tile is still
							// updated.
							contents.get(oldPosition).reset();
						} catch ( NullPointerException npe ) { }
			    		
			    		// Stores the new position only if it is 0 or 1; otherwise it stores
			    		// POSTCARD_TILE (1).
			    		if ( position >=0 && position < 2 ) mCurrentHomePageTile = position;
			    		else mCurrentHomePageTile = Main.POSTCARD_TILE;
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) { }					
        });
        
        
    }
		
	
	/**
	 * Pops one key and pushes the other, so exactly one of "pc" and "fce" stays pushed: "fce" for
	 * the holiday page and "pc" for any other page. It does nothing until the pager and its
	 * adapter exist.
	 */
	private void trackHomeScreen() {
		
		if( mViewPager!=null && mViewPager.getAdapter()!=null ){
		
			Fragment page = ((FragmentPagerAdapter)mViewPager.getAdapter()).getItem(mViewPager.getCurrentItem());
			if (page != null) {
				AnalyticsTrackerHelper helper = getAnalyticsTrackerHelper();
				if( page instanceof HolidayHomeFragment ){
					helper.pop("pc");
					helper.push("fce", true);
				}else{
					helper.pop("fce");
					helper.push("pc", true);
				}
			}
		}
	}

	/*
     * Menu Stuff
     */
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Inflates the sign-in menu, then lets DebugMenuHelper add its own items.
	    MenuInflater inflater = getSupportMenuInflater();
	    inflater.inflate(R.menu.sign_in, menu);
	    
	    DebugMenuHelper.onCreateOptionsMenu(this, menu, getSupportMenuInflater());
	    
	    return super.onCreateOptionsMenu(menu);
	}
	
	/*
	 * Hide the sign in item if user is signed in
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		
		// Runs again after each menu invalidation, so signing in hides the item without recreating
		// the activity.
		if (UserPrefs.getIsLoggedIn()) {
			com.actionbarsherlock.view.MenuItem signIn = menu.findItem(R.id.menu_sign_in);
			if (signIn != null) {
				signIn.setVisible(false);
			}
		}

		return super.onPrepareOptionsMenu(menu);
	}

	// Handle the menu click 
	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		// DebugMenuHelper gets the first chance at the click. The sign-in item shows a dialog
		// fragment or starts SignInActivity with code 2010, depending on a boolean resource.
		boolean handled = true;
		if(!DebugMenuHelper.onOptionsItemSelected(this, item)){
			switch(item.getItemId()) {
			case R.id.menu_sign_in: {
				if (getResources().getBoolean(R.bool.SignIn_ShowAsDialog))
				{
					FragmentManager fm = getSupportFragmentManager();
				    SignInFragment signInFragment = SignInFragment.newInstance();
				    signInFragment.show(fm);
				}
				else
				{
					Intent intent = new Intent(this, SignInActivity.class);
					startActivityForResult(intent, 2010);
				}
			} break;
			default:
			    handled = super.onOptionsItemSelected(item);
			}
		}
		return handled;
	}
	
	@Override
	public void onSignInDone()
	{
		// Invalidating makes onPrepareOptionsMenu re-check whether to hide sign-in; cancelling
		// does the same.
		supportInvalidateOptionsMenu();
	}
	
	@Override
	public void onSignInCancelled()
	{
		supportInvalidateOptionsMenu();
	}

	@Override
	public void onCardButtonPressed(int launchId) {
		// Opens the image dialog for the pressed card type.
		startSelectImage(launchId);
	}

	@Override
	public void onImageChosen(Uri imageUri) {
		// The dialog always closes; a null URI ends the call there.
		dismissImageSelectDialog();

		if (imageUri != null) {
		    // The creation activity class is chosen from the launchId stored when the dialog
		    // opened.
		    Intent myIntent = new Intent(Main.this, IntentUtils.getPostcardCreationActivityClass(Main.this, Main.this.launchId));
		    postcard.setImageURI(imageUri.toString());
		    // Refreshes the stamp from the profile, since it may have changed since onCreate.
		    postcard.setStampStatus(UserPrefs.getProfileStamp());
		    
		    if( !TextUtils.isEmpty(extraPostcardTNAddressUUID) ) {
		    	myIntent.putExtra("com.jalmevel.POSTCARD_SELECTED_ADDRESS_UUID_EXTRA", extraPostcardTNAddressUUID);
		    	myIntent.putExtra("com.jalmevel.POSTCARD_SELECTED_ADDRESS_SOCIALID_EXTRA", extraTNAddressSocialId);
		    	extraPostcardTNAddressUUID = null;
		    	extraTNAddressSocialId = null;
		    }
		    
		    myIntent.putExtra("com.jalmevel.POSTCARD_EXTRA", postcard);

		    startActivity(myIntent);
		}
	}
	
	/**
	 * Registered in onCreate for the CLICKED action and unregistered in onDestroy. It reports the
	 * click only when a push_uuid extra and a registration id are both present.
	 */
	public BroadcastReceiver mPushNotificationClickedReceiver = new BroadcastReceiver() 
	{

		@Override
		public void onReceive(Context context, Intent intent) 
		{
			if ( intent.getExtras() != null )
			{
				String uuid = intent.getExtras().getString("push_uuid");
				if ( TextUtils.isEmpty(uuid) )
				{
					TNLog.i("PUSH: Empty UUID");
				}
				else if ( TextUtils.isEmpty(mRegId) )
				{
					TNLog.i("PUSH: Empty RegId");
				}
				else
				{
					getEngine().enqueuePushNotificationClickedRequest(mRegId, uuid, null);
				}
			}
		}
		
	};
	
	/**
	 * Scans the running services for GCMService's class name. A missing manager or service list
	 * counts as not running.
	 */
	private boolean isMyServiceRunning() {
	    ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
	    if (manager == null) return false;
	    List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
	    if (services == null) return false;
	    for (ActivityManager.RunningServiceInfo service : services) {
	        if (GCMService.class.getName().equals(service.service.getClassName())) {
	            return true;
	        }
	    }
	    return false;
	}
	
	/**
	 * Fires GCMService every 60,000 ms of elapsed time, starting now, and wakes the device if
	 * needed. Request code 0 and FLAG_UPDATE_CURRENT give the same PendingIntent on every call, so
	 * a new call replaces the existing alarm rather than adding another.
	 */
	public void setRepeatingAlarm(Context context) {
	    AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
	    Intent intent = new Intent(this, GCMService.class);
	    PendingIntent pi = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	    // repeat every minute
	    long firstTime = SystemClock.elapsedRealtime();
	    am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime, 1000*60, pi);
	}
}
