/*
 * Keeps the user's account and app settings in static fields and mirrors them in the default
 * SharedPreferences, and also serves as the settings screen built from R.xml.preferences. refresh
 * copies the stored values into the statics. Each setter first updates its static field and then
 * saves the value through the put helpers, so the cache changes even when a null context skips the
 * save. The getters read only the statics, so values saved by another process or by the settings
 * screen show up only after refresh. logout resets the account fields, clears credits, then queues
 * the engine's logout request, first going through Facebook logout when the user signed in that
 * way.
 */
package com.jalmevel.android.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;

import com.jalmevel.android.R;
import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.TNEvent;
import com.jalmevel.android.objecttypes.TNCreditBundle;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.utils.FacebookUtil;
import com.jalmevel.android.utils.SharedPreferencesCompat;

/**
 * The activity only shows and edits the preference XML; the static members can be used without an
 * instance and share one process-wide state.
 */
public class UserPrefs extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    
    /**
     * Reads an int that is stored as a String, as ListPreference-style entries are saved. The
     * default is turned into its decimal text first, so a missing key parses back to defaultVal. A
     * stored string that is not a decimal integer makes Integer.parseInt throw
     * NumberFormatException, which is not caught here.
     */
    static int safeGetPrefsInt(SharedPreferences preferences, String key, int defaultVal) {
        String value = preferences.getString(key, String.valueOf(defaultVal));
    	return Integer.parseInt(value);
    }
    
    /**
     * The float is stored as an integer count of hundredths: a stored "125" yields 1.25f, and a
     * default of 0.5f is looked up as "50". The cast truncates the default, so 0.333f becomes 33
     * and then 0.33f.
     */
    static float safeGetPrefsFloat(SharedPreferences preferences, String key, float defaultVal) {
        int value = safeGetPrefsInt(preferences, key, (int) (100.0f * defaultVal));
    	
        return value / 100.0f;
    }
    
    /**
     * Returns the installed versionCode of this package, or 0 when the package manager cannot find
     * it.
     */
    static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(
                context.getPackageName(), 
                0
            ).versionCode;
        }
        catch(PackageManager.NameNotFoundException e) {
            // fall back to version code 0
        }
        return versionCode;
    }
    
    /**
     * These statics hold the values below until refresh or a setter replaces them.
     */
    static boolean printDeviceName = true;
    static boolean showIntroScreens = true;
    /**
     * Stays null until refresh maps the stored int or setDefaultSmallestBundle is called.
     */
    static TNCreditBundle.CreditBundleSize defaultSmallestBundle = null;
    private static boolean isLoggedIn = false;
    private static boolean saveOrder = false;
    private static String emailAddress = "";
    private static String currencySymbol = "";
    private static String contactUUID = "";
    private static String contactSocialID = "";
    private static String prefillEmailAddress = "";
    private static String uuid = "";
    static boolean feedbackDone = false;
    public static String serverOrderHistorySyncTime = null;
    public static String serverAddressBookSyncTime = null;
    private static int loginAccountType = 0;
	private static boolean subscribeToNewsletter = false;
	/**
	 * Matches DEFAULT_VALUE_PROFILE_STAMP, which refresh uses when no stamp is stored.
	 */
	private static int profileStamp = -1;
	private static boolean shareCardsOnFacebook = false;
	private static long lastTemplatesUpdate = 0L;
	private static boolean socialAddressIntroShown = false;
	private static boolean socialAddressHintShown = false;
	/**
	 * Starts false, but refresh stores and loads true when no value exists yet, because
	 * DEFAULT_VALUE_USE_MAP_ON_CARD is true.
	 */
	private static boolean useMapOnCard = false;

	/**
	 * LOGIN_ACCOUNT_TYPE is an unknown login type
	 */
	public static final int LOGIN_ACCOUNT_TYPE_UNKNOWN = 0;
	/**
	 * LOGIN_ACCOUNT_TYPE_JALMEVEL entity is a logged on native jalmevel user
	 */
	public static final int LOGIN_ACCOUNT_TYPE_JALMEVEL = 1;
    /**
     * LOGIN_ACCOUNT_TYPE_SOCIAL_FACEBOOK entity is a logged on facebook user
     */
	public static final int LOGIN_ACCOUNT_TYPE_SOCIAL_FACEBOOK = 2; 
	
	/**
	 * The same defaults are used when reading in refresh and when resetting in
	 * clearAllUserAccountSettings, so a removed key and a reset cache agree.
	 */
	private static final boolean DEFAULT_VALUE_SUBSCRIBE_TO_NEWSLETTER = false;
	private static final int DEFAULT_VALUE_PROFILE_STAMP = -1;
	private static final boolean DEFAULT_VALUE_SHARE_POSTCARDS_ON_FACEBOOK = false;
	private static final boolean DEFAULT_VALUE_USE_MAP_ON_CARD = true;
	private static final long DEFAULT_VALUE_LAST_TEMPLATES_UPDATE = 0;
	
    /**
     * These strings are the keys already saved on devices; renaming one makes stored values read
     * back as their defaults.
     */
    private static final String PREFKEY_IS_SAVE_ORDER = "IsSaveOrder";
    private static final String PREFKEY_IS_LOGGED_IN = "IsLoggedIn";
    private static final String PREFKEY_EMAIL_ADDRESS = "EmailAddress";
    private static final String PREFKEY_CURRENCY = "Currency";
    private static final String PREFKEY_CONTACT_UUID = "ContactUUID";
    private static final String PREFKEY_CONTACT_SOCIAL_ID = "ContactSocialID";
    private static final String PREFKEY_PREFILL_EMAIL_ADDRESS = "PrefillEmailAddress";
    public static final String PREFKEY_SERVER_ORDER_HISTORY_SYNC_TIME = "ServerOrderHistorySyncTime";
    public static final String PREFKEY_SERVER_ADDRESS_BOOK_SYNC_TIME = "ServerAddressBookSyncTime";
    private static final String PREFKEY_LOGIN_ACCOUNT_TYPE = "LoginAccountType";
    private static final String PREFKEY_SUBSCRIBE_TO_NEWSLETTER = "SubscribeToNewsletter";
    private static final String PREFKEY_PROFILE_STAMP = "ProfileStamp";
    private static final String PREFKEY_LAST_TEMPLATES_UPDATE = "LastTemplatesUpdate";
    private static final String PREFKEY_SHARE_POSTCARDS_ON_FACEBOOK = "SharePostcardsOnFacebook";
    private static final String PREFKEY_SOCIAL_ADDRESS_INTRO_SHOWN = "SocialAddressIntroShown";
    private static final String PREFKEY_SOCIAL_ADDRESS_HINT_SHOWN = "SocialAddressHintShown";
    

    private static final String PREFKEY_UUID = "UUID";
    private static final String PREFKEY_USE_MAP_ON_CARD = "UseMapOnCard";

	private static final String PREFKEY_DEFAULT_SMALLEST_BUNDLE = "DefaultSmallestBundle";
    private static final String PREFKEY_PRINT_DEVICE_NAME = "PrintDeviceName";
    private static final String PREFKEY_SHOW_INTRO_SCREENS = "ShowIntroScreens";
    private static final String PREFKEY_RECENT_ADDRESSES = "RecentAddresses";
    private static final String PREFKEY_FEEDBACK_DONE = "FeedbackDone";
    
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before any content is added, so this
        // comes before addPreferencesFromResource.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered only while the screen is in the foreground and removed in
        // onPause, so the preferences never hold this activity after it pauses.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reloads the static cache so changes made on the settings screen reach the getters before
        // the user returns to other screens.
        refresh(this);
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Changes are picked up in bulk by refresh in onPause rather than per key here.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
        String key) {
    }

    /**
     * Does nothing when context is null. Every cached field that has a stored key is overwritten
     * with the stored value or its default, so calling it twice is harmless.
     */
    public static void refresh(final Context context) {
        if(context != null) {
            // Uses the application context so the preferences are the same default file whichever
            // activity calls.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            String recentAddresses = prefs.getString(PREFKEY_RECENT_ADDRESSES, "");
            emailAddress = prefs.getString(PREFKEY_EMAIL_ADDRESS, "");
            prefillEmailAddress = prefs.getString(PREFKEY_PREFILL_EMAIL_ADDRESS, "");
            uuid = prefs.getString(PREFKEY_UUID, "");
            showIntroScreens = prefs.getBoolean(PREFKEY_SHOW_INTRO_SCREENS, true);
            isLoggedIn = prefs.getBoolean(PREFKEY_IS_LOGGED_IN, false);
            feedbackDone = prefs.getBoolean(PREFKEY_FEEDBACK_DONE, false);
            printDeviceName = prefs.getBoolean(PREFKEY_PRINT_DEVICE_NAME, true);
            serverOrderHistorySyncTime = prefs.getString(PREFKEY_SERVER_ORDER_HISTORY_SYNC_TIME, null);
            serverAddressBookSyncTime = prefs.getString(PREFKEY_SERVER_ADDRESS_BOOK_SYNC_TIME, null);

            loginAccountType = prefs.getInt(PREFKEY_LOGIN_ACCOUNT_TYPE, LOGIN_ACCOUNT_TYPE_UNKNOWN);
            subscribeToNewsletter = prefs.getBoolean(PREFKEY_SUBSCRIBE_TO_NEWSLETTER, DEFAULT_VALUE_SUBSCRIBE_TO_NEWSLETTER);
            profileStamp = prefs.getInt(PREFKEY_PROFILE_STAMP, DEFAULT_VALUE_PROFILE_STAMP);
            shareCardsOnFacebook = prefs.getBoolean(PREFKEY_SHARE_POSTCARDS_ON_FACEBOOK, DEFAULT_VALUE_SHARE_POSTCARDS_ON_FACEBOOK);
            lastTemplatesUpdate = prefs.getLong(PREFKEY_LAST_TEMPLATES_UPDATE, DEFAULT_VALUE_LAST_TEMPLATES_UPDATE);
            socialAddressIntroShown = prefs.getBoolean(PREFKEY_SOCIAL_ADDRESS_INTRO_SHOWN, false);
            socialAddressHintShown = prefs.getBoolean(PREFKEY_SOCIAL_ADDRESS_HINT_SHOWN, false);
            // default onCard map to true.
            if(!prefs.contains(PREFKEY_USE_MAP_ON_CARD)){
            	// Writes the default synchronously with commit so the key exists from now on and
            	// the getBoolean below reads it back.
            	prefs.edit().putBoolean(PREFKEY_USE_MAP_ON_CARD,DEFAULT_VALUE_USE_MAP_ON_CARD).commit();
            }
            useMapOnCard = prefs.getBoolean(PREFKEY_USE_MAP_ON_CARD, DEFAULT_VALUE_USE_MAP_ON_CARD);
            contactSocialID = prefs.getString(PREFKEY_CONTACT_SOCIAL_ID, "");
            contactUUID = prefs.getString(PREFKEY_CONTACT_UUID, "");
            
            // Maps the stored int as setDefaultSmallestBundle writes it: 1 gives BUNDLE_MEDIUM, 2
            // gives BUNDLE_LARGE, and 0, a missing key or any other number gives BUNDLE_SMALL.
            int bundleValue = prefs.getInt(PREFKEY_DEFAULT_SMALLEST_BUNDLE, 0);
            switch (bundleValue){
            	case 1 : 
            		defaultSmallestBundle = TNCreditBundle.CreditBundleSize.BUNDLE_MEDIUM;
            		break;
            	case 2 : 
            		defaultSmallestBundle = TNCreditBundle.CreditBundleSize.BUNDLE_LARGE;
        			break;
            	default: 
            		defaultSmallestBundle = TNCreditBundle.CreditBundleSize.BUNDLE_SMALL;
            		break;
            }
                

        }
    }
    
    /**
     * Sets the cached value as passed, then stores 0, 1 or 2 for small, medium or large. A null or
     * other size stores 0, so the cache holds that value until the next refresh turns it into
     * BUNDLE_SMALL.
     */
    public static void setDefaultSmallestBundle(Context context, TNCreditBundle.CreditBundleSize smallestBundleSize) {
    	int bundelValue;
        defaultSmallestBundle = smallestBundleSize;
        
        if (smallestBundleSize == TNCreditBundle.CreditBundleSize.BUNDLE_SMALL){
        	bundelValue = 0;
        } else if (smallestBundleSize == TNCreditBundle.CreditBundleSize.BUNDLE_MEDIUM){
        	bundelValue = 1;
        } else if (smallestBundleSize == TNCreditBundle.CreditBundleSize.BUNDLE_LARGE){
        	bundelValue = 2;
        } else 
        	bundelValue = 0;
        
        putInt(context, PREFKEY_DEFAULT_SMALLEST_BUNDLE, bundelValue);
    }
    
    /**
     * Each setter below follows this pattern: update the static so getters see the value at once,
     * then save it, which happens only when context is non-null.
     */
    public static void setEmailAddress(Context context, String emailAddress) {
        UserPrefs.emailAddress = emailAddress;
        putString(context, PREFKEY_EMAIL_ADDRESS, emailAddress);
    }
    
    public static String getEmailAddress() {
        return emailAddress;
    }
    
    public static void setCurrencySymbol(Context context, String currencySymbol) {
        UserPrefs.currencySymbol = currencySymbol;
        putString(context, PREFKEY_CURRENCY, currencySymbol);
    }
    
    public static String getCurrencySymbol() {
        return currencySymbol;
    }
    
    public static void setUserUUID(Context context, String uuid) {
    	UserPrefs.contactUUID = uuid;
        putString(context, PREFKEY_CONTACT_UUID, uuid);
    }
    
    public static String getUserUUID() {
    	return contactUUID;
    }
    
    public static void setUserSocialID(Context context, String uuid) {
    	UserPrefs.contactSocialID = uuid;
        putString(context, PREFKEY_CONTACT_SOCIAL_ID, uuid);
    }
    
    public static String getUserSocialID() {
    	return contactSocialID;
    }

    public static void setPrefillEmailAddress(Context context, String emailAddress) {
        UserPrefs.prefillEmailAddress = emailAddress;
        putString(context, PREFKEY_PREFILL_EMAIL_ADDRESS, emailAddress);
    }
    
    public static String getPrefillEmailAddress() {
        return prefillEmailAddress;
    }
    
    /**
     * The server UUID uses the key "UUID" and is separate from the contact UUID kept by
     * setUserUUID.
     */
    public static void setServerUUID(Context context, String uuid) {
    	UserPrefs.uuid = uuid;
        putString(context, PREFKEY_UUID, uuid);
    }
    
    public static String getServerUUID() {
    	return uuid;
    }
    
    static void setShowIntroScreens(Context context, boolean value) {
        showIntroScreens = value;
        putBoolean(context, PREFKEY_SHOW_INTRO_SCREENS, showIntroScreens);
    }
    
    public static boolean isShowIntroScreens() {
        return showIntroScreens;
    }
    
    public static void setIsLoggedIn(Context context, boolean value) {
    	isLoggedIn = value;
    	putBoolean(context, PREFKEY_IS_LOGGED_IN, isLoggedIn);
    }
    
    public static void setIsSaveOrder(Context context, boolean value ) {
        saveOrder = value;
        putBoolean(context, PREFKEY_IS_SAVE_ORDER, saveOrder);
    }
    
    /**
     * There is no way here to set it back to false; refresh reloads whatever is stored.
     */
    public static void setFeedbackDone(Context context) {
        feedbackDone = true;
        putBoolean(context, PREFKEY_FEEDBACK_DONE, true);
    }
    
    
    /**
     * Unlike the put helpers, getInt and getBoolean use context without a null check, so a null
     * context throws NullPointerException. They read storage directly and do not touch the static
     * cache.
     */
    static int getInt(Context context, String key, int defaultVal) {
        final SharedPreferences prefs = 
                PreferenceManager.getDefaultSharedPreferences(
                    context.getApplicationContext()
                );
        return prefs.getInt(key, defaultVal);
    }
    
    static boolean getBoolean(Context context, String key, boolean defValue) {
        final SharedPreferences prefs = 
                PreferenceManager.getDefaultSharedPreferences(
                    context.getApplicationContext()
                );
        return prefs.getBoolean(key, defValue);
    }
    
    /**
     * The put helpers silently skip saving when context is null, and the callers have already
     * updated their static fields by then.
     */
    static void putInt(Context context, String key, int val) {
        if(context != null) {
            final SharedPreferences prefs = 
                PreferenceManager.getDefaultSharedPreferences(
                    context.getApplicationContext()
                );
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, val);
            // Saving goes through SharedPreferencesCompat.apply rather than commit, so the write
            // may still be pending when this returns.
            SharedPreferencesCompat.apply(editor);
        }
    }
    
    static void putLong(Context context, String key, long val) {
        if(context != null) {
            final SharedPreferences prefs = 
                PreferenceManager.getDefaultSharedPreferences(
                    context.getApplicationContext()
                );
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, val);
            SharedPreferencesCompat.apply(editor);
        }
    }
    
    static void putBoolean(Context context, String key, boolean val) {
        if(context != null) {
            final SharedPreferences prefs = 
                PreferenceManager.getDefaultSharedPreferences(
                    context.getApplicationContext()
                );
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, val);
            SharedPreferencesCompat.apply(editor);
        }
    }
    
    static void putString(Context context, String key, String val) {
        if(context != null) {
            final SharedPreferences prefs = 
                PreferenceManager.getDefaultSharedPreferences(
                    context.getApplicationContext()
                );
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, val);
            SharedPreferencesCompat.apply(editor);
        }
    }
    
    /**
     * Reports whether the key has any stored value, even false or 0. Returns false when context is
     * null.
     */
    public static boolean isSet(Context context, String key) {
        if (context != null) {
            final SharedPreferences prefs = 
                    PreferenceManager.getDefaultSharedPreferences(
                        context.getApplicationContext()
                    );
            return prefs.contains(key);
        }
        
        return false;
    }
    
    public static boolean getPrintDeviceName() {
    	return printDeviceName;
    }
    
    /**
     * Passing null makes Editor.putString remove the key, so refresh then reads null back; logout
     * relies on this to clear both sync times.
     */
    public static void setServerOrderHistorySyncTime(Context context, String serverOrderHistorySyncTime) {
        UserPrefs.serverOrderHistorySyncTime = serverOrderHistorySyncTime;
        putString(context, PREFKEY_SERVER_ORDER_HISTORY_SYNC_TIME, serverOrderHistorySyncTime);
    }
    
    public static void setServerAddressBookSyncTime(Context context, String serverAddressBookSyncTime) {
        UserPrefs.serverAddressBookSyncTime = serverAddressBookSyncTime;
        putString(context, PREFKEY_SERVER_ADDRESS_BOOK_SYNC_TIME, serverAddressBookSyncTime);
    }

    public static String getServerAddressBookSyncTime() {
		return serverAddressBookSyncTime;
	}

	public static boolean getIsLoggedIn(){
		return isLoggedIn;
	}
	
	/**
	 * Needs both cached flags: logged in with account type 1 gives false, and type 2 while logged
	 * out also gives false.
	 */
	public static boolean getFacebookLoggedIn(){
		return getIsLoggedIn() && getLoginAccountType() == UserPrefs.LOGIN_ACCOUNT_TYPE_SOCIAL_FACEBOOK;
	}
	
	public static boolean getSaveOrder() {
		return saveOrder;
	}

	// deprecated - use getIsLoggedIn() to keep naming consistent
	@Deprecated
	public static boolean userIsLoggedIn(){
		return isLoggedIn;
	}
	
	public static void setLoginAccountType(Context context, int loginAccountType) {
		UserPrefs.loginAccountType = loginAccountType;
        putInt(context, PREFKEY_LOGIN_ACCOUNT_TYPE, loginAccountType);
	}
	
	public static int getLoginAccountType() {
		return loginAccountType;
	}
	
	public static void setSubscribeToNewsletter(Context context, boolean subscribeToNewsletter) {
		UserPrefs.subscribeToNewsletter = subscribeToNewsletter;
        putBoolean(context, PREFKEY_SUBSCRIBE_TO_NEWSLETTER, subscribeToNewsletter);
	}
	
	public static boolean getSubscribeToNewsletter(Context context) {
		return subscribeToNewsletter;
	}
	
	public static void setProfileStamp(Context context, int profileStamp) {
		UserPrefs.profileStamp = profileStamp;
        putInt(context, PREFKEY_PROFILE_STAMP, profileStamp);
	}

	public static int getProfileStamp() {
		return profileStamp;
	}
	
	public static void setUseMapOnCard(Context context, boolean useMapOnCard) {		
		UserPrefs.useMapOnCard = useMapOnCard;
        putBoolean(context, PREFKEY_USE_MAP_ON_CARD, useMapOnCard);
	}

	public static boolean getUseMapOnCard(Context context) {
		return useMapOnCard;
	}
	
	public static void setShareCardOnFacebook(Context context, boolean shareCardOnFacebook) {
			UserPrefs.shareCardsOnFacebook = shareCardOnFacebook;
	        putBoolean(context, PREFKEY_SHARE_POSTCARDS_ON_FACEBOOK, shareCardOnFacebook);
	}

	public static boolean getShareCardOnFacebook(Context context) {
		return shareCardsOnFacebook;
	}	
	
	/**
	 * Removes only the newsletter and Facebook-sharing keys and resets their statics to the shared
	 * defaults, so isShareCardOnFacebookSet returns false afterwards. context is used without a
	 * null check.
	 */
	public static void clearAllUserAccountSettings(Context context){		
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        final SharedPreferences.Editor editor = prefs.edit();
    	
    	editor.remove(PREFKEY_SUBSCRIBE_TO_NEWSLETTER);
    	UserPrefs.subscribeToNewsletter = DEFAULT_VALUE_SUBSCRIBE_TO_NEWSLETTER;
    	
    	editor.remove(PREFKEY_SHARE_POSTCARDS_ON_FACEBOOK);
    	UserPrefs.shareCardsOnFacebook = DEFAULT_VALUE_SHARE_POSTCARDS_ON_FACEBOOK;
    	
        // Both removals are applied in one editor batch.
        SharedPreferencesCompat.apply(editor);
	}
	
	public static boolean isShareCardOnFacebookSet(Context context){
		return isSet(context, PREFKEY_SHARE_POSTCARDS_ON_FACEBOOK);
	}
	
	public static void setLastTemplatesUpdate(Context context, long templatesLastModified){
		UserPrefs.lastTemplatesUpdate = templatesLastModified;
		putLong(context, PREFKEY_LAST_TEMPLATES_UPDATE, templatesLastModified);
	}

	public static long getLastTemplatesUpdate(Context context) {
		return lastTemplatesUpdate;
	}

	public static void setSocialAddressIntroShown(Context context, boolean shown) {
		UserPrefs.socialAddressIntroShown = shown;
		putBoolean(context, PREFKEY_SOCIAL_ADDRESS_INTRO_SHOWN, socialAddressIntroShown);		
	}
	
	public static boolean isSocialAddressIntroShown() {
		return socialAddressIntroShown;
	}
	
	public static void setSocialAddressHintShown(Context context, boolean shown) {
		UserPrefs.socialAddressHintShown = shown;
		putBoolean(context, PREFKEY_SOCIAL_ADDRESS_HINT_SHOWN, socialAddressHintShown);		
	}
	
	public static boolean isSocialAddressHintShown() {
		return socialAddressHintShown;
	}
	
	/**
	 * The order matters: the Facebook flag is read before the login fields are cleared, and the
	 * local account state and credits are reset before any network logout is queued.
	 */
	public static void logout(Context context, final TNEngine.LogoutListener listener) {
		if(context != null){
			// The engine and the Facebook callback receive the application context rather than the
			// caller's.
			context = context.getApplicationContext();
		} else {
			return;
		}
		final TNEngine engine = TNEngine.getInstance(context);
		// Must be captured before setIsLoggedIn(false), which would make getFacebookLoggedIn
		// return false.
		boolean facebookLogin = getFacebookLoggedIn();
		
		setIsLoggedIn(context, false);
		setLoginAccountType(context, UserPrefs.LOGIN_ACCOUNT_TYPE_UNKNOWN);
		setEmailAddress(context, "");
		setServerUUID(context, "");
		// Also clears the newsletter and Facebook-sharing settings.
		clearAllUserAccountSettings(context);
		setCurrencySymbol(context, "");
		setProfileStamp(context, TNUser.VALUE_PROFILE_STAMP_UNKNOWN);
		setServerOrderHistorySyncTime(context, null);
		setServerAddressBookSyncTime(context, null);

		Jalmevel.credits.clearCredit();
		// Lets other engine listeners react to the cleared credits.
		engine.broadcastEvent(new TNEvent(Jalmevel.credits, 7));
		
		// The engine logout is queued from both the success and the failure callback, so it
		// happens whether or not Facebook logout succeeds.
		if(facebookLogin){
			FacebookUtil.logoutFacebook(context, new FacebookUtil.FacebookLogoutListener() {
				@Override
				public void onLogoutFinished() {
					engine.enqueueLogoutRequest(listener);
				}
				@Override
				public void onLogoutFailed() {
					engine.enqueueLogoutRequest(listener);
				}
			}, engine);
		}else{
			engine.enqueueLogoutRequest(listener);
		}			
	}
	
}
