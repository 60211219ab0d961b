package com.jalmevel.android.engine;
import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDiskIOException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import com.jalmevel.android.FacebookConfig;
import com.jalmevel.android.engine.db.TNDB;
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
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSResponse;
import com.jalmevel.android.objecttypes.TNSSocialContactDetailsResponse;
import com.jalmevel.android.objecttypes.TNSocialAddressBookContact;
import com.jalmevel.android.objecttypes.TNSocialContactDetail;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;
import com.jalmevel.android.ui.TNPaymentData;
import com.jalmevel.android.ui.UserPrefs;
import com.jalmevel.android.utils.BitmapLruCache;
import com.jalmevel.android.utils.TNLog;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Engine thread that turns UI calls into queued events and also reaches the database, preferences
 * and file cache. The enqueue methods hand events to the static engine instance rather than to
 * this object, so that instance must be set before any of them is called. The deprecation warnings
 * are suppressed for calls such as ConnectivityManager.getNetworkInfo(int).
 */
@SuppressWarnings({"deprecation"})
public class TNEngine extends Thread
{

    public TNDB db;
	private static TNEngine engine 			= null;
	public static Context context;
	private LogoutListener logoutListener;
	// Static, so it is shared by every caller. It is true from the start of a logout until the
	// logout response has been handled.
	private static boolean loggingOut 		= false;
	private Locale currentLocale;

		
	public static interface LogoutListener{
		public void onLogoutComplete(boolean didLogout);
	}
	
	
	public void enqueueResetPasswordRequest(String emailAddress, boolean requestNewPassword, TNSRequest.ResponseListener listener){
		TNUser user = getUser();
		TNSRequestResetPassword req = new TNSRequestResetPassword();
		req.setResponseListener(listener);
		req.setParams(user, emailAddress, requestNewPassword);
		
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
		req.setParams(user, providerIdentifier, accessToken, contactIdList, loadContactDetails);
		
		TNEvent evt = new TNEvent(req, 37);
		engine.queueEvent(evt);	
	}
	
	// This request takes the user through setUser, and its parameters are the stored billing
	// address.
	public void enqueueResetPaymentTokenRequest(Context context, TNSRequest.ResponseListener listener) {
		TNSRequestResetPaymentToken req = new TNSRequestResetPaymentToken();
		req.setContext(context);
		req.setResponseListener(listener);
		req.setUser(getUser());
		req.setParams(getBillingAddress());
		TNEvent evt = new TNEvent(req, 42);
		engine.queueEvent(evt);
	}
	

	
	
	// Runs only for a logged-in user with login account type 2 and a non-empty Facebook id and
	// token. Contacts without a social id are skipped. No request is sent when none remain.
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
						TNLog.d((Object)this, "syncSocialAddressShareStatus started, have " + contactIdList.size() + " things to sync");
						// The final argument true asks for contact details to be loaded. The
						// payload is applied only when it is a TNSSocialContactDetailsResponse,
						// and anything else is logged as a failure.
						enqueueSocialContactDetailsRequest(context, socialId, socialAccessToken, contactIdList, true, new TNSRequest.ResponseListener() {
							@Override
							public void onGotResponse(TNSResponse response) {
								if (response != null && response.getPayload() != null && response.getPayload() instanceof TNSSocialContactDetailsResponse) {
									finishSocialAddressShareStatusSync(((TNSSocialContactDetailsResponse)response.getPayload()).getDetails());
									TNLog.d((Object)this, "syncSocialAddressShareStatus finished");
								} else {
									TNLog.w((Object)this, "syncSocialAddressShareStatus failed");
								}
							}
						});
					}
				}
			}
		}
	}
	
	// Each line is handled in its own try block, so one line that throws is logged and the
	// remaining lines are still processed. A line counts as an invited-to-shared change only when
	// it has a preferred contact, a known address, a shared contact and an invite contact.
	private void finishSocialAddressShareStatusSync(TNSocialContactDetail tnSocialContactDetail) {
		if (tnSocialContactDetail != null && tnSocialContactDetail.getLineCount() != 0) {
			for (int i = 0; i < tnSocialContactDetail.getLineCount(); i++) {
				try {
					if (tnSocialContactDetail.getLine(i) != null 
						&& tnSocialContactDetail.getLine(i).getPreferedContact() != null
						&& tnSocialContactDetail.getLine(i).hasKnownAddress()
						&& tnSocialContactDetail.getLine(i).getSharedContact() != null
						&& tnSocialContactDetail.getLine(i).getInviteContact() != null) {
						TNLog.d((Object)this, "syncSocialAddressShareStatus INVITED -> SHARED event detected");
						TNSocialAddressBookContact inviteAddress = tnSocialContactDetail.getLine(i).getInviteContact();
						if (inviteAddress != null && !TextUtils.isEmpty(inviteAddress.getUUID())) {
							// The invite entry is removed by UUID first. Only if that fails and a
							// social id exists is it removed by social id with the INVITED marker.
							boolean deleteSuccess = deleteFriendSync(inviteAddress.getUUID());
							if (!deleteSuccess && !TextUtils.isEmpty(inviteAddress.getSocialId())) {
								deleteAddressBySocialId(inviteAddress.getSocialId(), "INVITED");
							}
							// Change times are whole seconds. For example, 12,345 ms becomes 12.
							insertAddressBookChange(inviteAddress, System.currentTimeMillis()/1000, 3);
						}
						TNSocialAddressBookContact sharedAddress = tnSocialContactDetail.getLine(i).getSharedContact();
						// Only type 6 entries are moved to type 8. A social id and share status
						// are needed, and either a client id or a UUID must exist so the row can
						// be located by updateFriendSync.
						if (sharedAddress.getAddressTypeId() == 6 && !TextUtils.isEmpty(sharedAddress.getSocialId()) && !TextUtils.isEmpty(sharedAddress.getSocialShareStatus()) && (!TextUtils.isEmpty(sharedAddress.getClientId()) || !TextUtils.isEmpty(sharedAddress.getUUID()))) {
							sharedAddress.setAddressTypeId(8);
							updateFriendSync(sharedAddress.getClientId(), sharedAddress.getUUID(), sharedAddress.getContentValues(), true);
							insertAddressBookChange(sharedAddress, System.currentTimeMillis()/1000, 1);
						}
					}
				} catch (Exception e) {
					TNLog.e((Object)this, "syncSocialAddressShareStatus finishSocialAddressShareStatusSync", e);
				}
			}
		}
	}
	
	// Every postcard_addresses row with the same social id is updated, not just one. Database
	// errors are logged and are not rethrown.
	private void updatePostcardAddressSocialStatus(TNSocialAddressBookContact serverAddress) {
		if (serverAddress != null && serverAddress.isSocialAddress() && !TextUtils.isEmpty(serverAddress.getSocialId()) && !TextUtils.isEmpty(serverAddress.getSocialShareStatus())) {
			ContentValues postcardUpdateValues = serverAddress.getContentValuesForPostcard();
			postcardUpdateValues.put("social_id", serverAddress.getSocialId());
			postcardUpdateValues.put("social_share_status", serverAddress.getSocialShareStatus());
			try {
				// sqlEscapeString quotes the social id, so the value cannot break out of the where
				// clause.
				int result = db.update("postcard_addresses", postcardUpdateValues, "social_id=" + DatabaseUtils.sqlEscapeString(serverAddress.getSocialId()));
				if (result > 0) {
					TNLog.d((Object)this, "updatePostcardAddressSocialStatus: updated " + result + " address entries in postcard_addresses table for socialId: " + serverAddress.getSocialId());
				}
			} catch (Exception e) {
				TNLog.e((Object)this, "updatePostcardAddressSocialStatus", e);
			}
		}
	}
	
	
	
	
	
	
	
	public void enqueueInitiatePaymentRequest(String promoVersion, boolean recommendedPromo, TNSRequest.ResponseListener listener){
		TNUser user = getUser();
		TNSRequestInitiatePayment req = new TNSRequestInitiatePayment();
		req.setResponseListener(listener);
		req.setParams(user, promoVersion, recommendedPromo);
		
		TNEvent evt = new TNEvent(req, 25);
		engine.queueEvent(evt);
	}
	
	public void enqueueCompletePaymentRequest(String promoVersion, String encryptedCard, String share, TNPaymentData paymentData, boolean recommendedPromo, TNSRequest.ResponseListener listener){
		TNUser user = getUser();
		TNSRequestCompletePayment req = new TNSRequestCompletePayment();
		req.setResponseListener(listener);
		req.setTNRequestCompletePayment(paymentData);
		req.setParams(user, promoVersion, encryptedCard, share, recommendedPromo);
		
		TNEvent evt = new TNEvent(req, 26);
		engine.queueEvent(evt);
	}
	
	// This builds the same request as enqueueCompletePaymentRequest. Only the event code differs,
	// 43 instead of 26.
	public void enqueuePayWithGoogleRequest(String promoVersion, String encryptedCard, String share, TNPaymentData paymentData, boolean recommendedPromo, TNSRequest.ResponseListener listener){
		TNUser user = getUser();
		TNSRequestCompletePayment req = new TNSRequestCompletePayment();
		req.setResponseListener(listener);
		req.setTNRequestCompletePayment(paymentData);
		req.setParams(user, promoVersion, encryptedCard, share, recommendedPromo);
		
		TNEvent evt = new TNEvent(req, 43);
		engine.queueEvent(evt);
	}
	
		
	// The order matters here. Pending address book combines are sent first, and the logout request
	// is queued only from their callback. Local state is cleared whenever the logout callback
	// runs, even when the response is null. didLogout only reports whether a response arrived.
	public void enqueueLogoutRequest(LogoutListener listener){
		loggingOut  = true;	
		setLogoutListener(listener);
		enqueueTNAddressBookContactCombines(new TNSRequest.ResponseListener() {
			@Override
			public void onGotResponse(TNSResponse tnsResponse) {
				TNSRequestLogout req = new TNSRequestLogout();
				req.setResponseListener(new TNSRequest.ResponseListener() {				
					@Override
					public void onGotResponse(TNSResponse tnsResponse) {						
						UserPrefs.setIsLoggedIn(context, false);
						UserPrefs.setLoginAccountType(context, 0);
						UserPrefs.setEmailAddress(context, "");
						UserPrefs.setServerUUID(context, "");
						UserPrefs.setProfileStamp(context, TNUser.VALUE_PROFILE_STAMP_UNKNOWN);
						deleteAllPostboxRecords();
						deleteAllAddressBookContacts();
						BitmapLruCache.clear(context);
						// The flag is reset before the listener runs, so the listener sees a
						// finished logout.
						loggingOut  = false;
						if (logoutListener != null) logoutListener.onLogoutComplete(tnsResponse != null);
						// The queue is emptied after the local wipe. The credit check is queued
						// only after that, so emptying the queue does not discard it.
						emptyQueue();
						enqueueCreditCheck();
					}
				});
				enqueueTNSRequest(req);
			}
		});
	}
	
	
	// Unlike most requests here, this goes through enqueueTNSRequest instead of a numbered
	// TNEvent.
	public void enqueueCreateAccountRequest(String emailName, String password, String fName, String lName, TNSRequest.ResponseListener listener){
		TNUser user = getUser();
		TNSRequestCreateAccount req = new TNSRequestCreateAccount();
		req.setResponseListener(listener);
		req.setParams(user, emailName, password, fName, lName);
		
		enqueueTNSRequest(req);
	}

	
	// The short form sends the unknown newsletter opt-in and unknown profile stamp values.
	public void enqueueUpdateAccountRequest(String emailAddress, String password, String newPassword, String fName, String lName, String birthday, boolean currentlyOptedIn, TNSRequest.ResponseListener listener){
		enqueueUpdateAccountRequest(emailAddress, password, newPassword, fName, lName, birthday, currentlyOptedIn, TNUser.VALUE_NEWSLETTER_OPTIN_UNKNOWN, TNUser.VALUE_PROFILE_STAMP_UNKNOWN, listener);
	}
	
	// An empty email falls back to the stored account email.
	public void enqueueUpdateAccountRequest(String emailAddress, String password, String newPassword, String fName, String lName, String birthday, boolean currentlyOptedIn, int nowOptedIn, int profileStamp, TNSRequest.ResponseListener listener){
		TNUser user = getUser();
		TNSRequestUpdateAccount req = new TNSRequestUpdateAccount();
		req.setResponseListener(listener);
		req.setParams(user, TextUtils.isEmpty(emailAddress) ? UserPrefs.getEmailAddress() : emailAddress, password, newPassword, fName, lName, birthday, currentlyOptedIn, nowOptedIn, profileStamp);
		
		enqueueTNSRequest(req);
	}
	
	public void enqueuePostcodeLookupRequest(String postcode, int countryId, TNSRequest.ResponseListener listener){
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
	
	// Only Wi-Fi and mobile connections count. Any other connection type makes this return false.
	public static boolean isNetworkAvailable(Context context){
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		return (wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected());
	}
	
	// The first call, when currentLocale is null, always refreshes. currentLocale is stored only
	// after the countries table refreshes without a disk I/O error, so a failed refresh is retried
	// on the next call.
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
				return;
			}
			currentLocale = newLocale;
			readCountries();
		}
	}

	
	// Returns true only when postcard_addresses has no rows at all.
	public boolean isPostboxEmpty(){
		return (!db.exists("postcard_addresses", null, null));
	}
	
					
	
	
	public void setEmail(String email){
		UserPrefs.setEmailAddress(context, email);
	}

	public void setUUID(String uuid){
		UserPrefs.setServerUUID(context, uuid);
	}
	

	// The cache file name is the two arguments joined. For example, "42" and "_e" give "42_e" in
	// the cache directory. The result is false when the file is missing, is a directory, or cannot
	// be deleted.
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
	

	
}
