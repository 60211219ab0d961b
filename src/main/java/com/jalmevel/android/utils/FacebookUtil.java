package com.jalmevel.android.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.facebook.FacebookMeRequestListener;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.android.FacebookError;
import com.facebook.model.GraphUser;
import com.jalmevel.android.FacebookConfig;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.db.TNDB;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FacebookUtil
{
	public static final String SOCIAL_SHARE_TYPE_FACEBOOK = "facebook";


	public static final String HASH_SHA_256 = "SHA-256";
	/**
	 * 1000 * 60 * 60 * 24 = 86,400,000 ms. The intermediate 3,600,000 still fits in an int before
	 * the long factor.
	 */
	public static final long SOON_IN_MILLIS = 1000 * 60 * 60 * 24L; // 1 day


	public static final int REQ_FACEBOOK_AUTH = 4241;

	private static final String FB_APPREQUEST_REQUEST = "request";
	private static final String FB_APPREQUEST_MESSAGE = "message";
	private static final String FB_APPREQUEST_TO = "to";
	private static final String FB_APPREQUEST_TITLE = "title";
	private static final String FB_APPREQUEST_NEWSTYLE = "new_style_message";

	private static final String FB_DIALOG_APPREQUESTS = "apprequests";
	private static final String FB_APPREQUEST_PARAM_SEPARATOR_1 = ",";

	public static final String ERROR_TYPE_OAUTHEXCEPTION = "OAuthException";
	public static final int ERROR_CODE_AUTH_INVALID = 190;
	public static final int FACEBOOK_AUTH_CHECK_DELAY = 1100;


    /**
     * Throttles re-authentication. A new attempt is allowed only when none is in progress and
     * minInterval has passed since the last one.
     */
    public static class FacebookAuthFlags implements Serializable{
        private static final long serialVersionUID = 4508108597312451948L;

        /**
         * 7,200,000 ms.
         */
        public static final long LONG_INTERVAL = 1000 * 60 * 60 * 2; // 2 hours
        /**
         * 300,000 ms.
         */
        public static final long SHORT_INTERVAL = 1000 * 60 * 5; // 5 minutes

        private boolean inProgress;
        private long lastAuthTimestamp;
        private long minInterval;

        public FacebookAuthFlags(long minInterval){
            this.minInterval = minInterval;
            inProgress = false;
            lastAuthTimestamp = 0;
        }

        public boolean isInProgress() {
            return inProgress;
        }

        public void setInProgress(boolean inProgress) {
            this.inProgress = inProgress;
        }

        public void setLastAuthTimestamp(long lastAuthTimestamp) {
            this.lastAuthTimestamp = lastAuthTimestamp;
        }

        public void setLastAuthTimestampAsNow(){
            setLastAuthTimestamp(System.currentTimeMillis());
        }

        public boolean isMinWaitTimePassed(){
            // A zero or negative interval, or a timestamp that was never set or is negative, means
            // no wait. For example, last = 1,000,000 with interval 300,000 allows a new attempt
            // from 1,300,000 ms.
            return (minInterval == 0 || minInterval < 0 ||lastAuthTimestamp == 0 || lastAuthTimestamp < 0 || (lastAuthTimestamp + minInterval <= System.currentTimeMillis()));
        }

        public boolean isSafeToReAuth(){
            return ( !isInProgress() && isMinWaitTimePassed());
        }
    }

	public interface FacebookLogoutListener
	{
		/**
		 * Called on successful logout from facebook
		 */
		public void onLogoutFinished ();

		public void onLogoutFailed ();
	}

	public interface FacebookReauthListener
	{
		public void onPreAuthCall ();

		public void onReAuthDone ( boolean success );

		public void onReAuthFailed ( boolean isInvalid );
	}

	public interface FacebookInviteListener
	{
		public void onInviteDone ( String requestId,
				List<String> selectedIds, ArrayList<String> notOnJalmeVel );

		public void onInviteFailed ( List<String> selectedIds,
				boolean isSharePhotoFlow );
	}


	public static boolean isFacebookSignin()
	{
		Session session = Session.getActiveSession();
		return ( session != null && session.isOpened() );
	}

	/**
	 * Create or open a session for Facebook. When called from a fragment, pass the fragment reference
	 * as the second argument so the login result is delivered to it.
	 * 
	 * @param activity
	 * @param fragment
	 * @param callback
	 */
	public static void createFacebookSession(@NotNull Activity activity, @Nullable Fragment fragment, @Nullable Session.StatusCallback callback)
	{
		Session session = Session.getActiveSession();

        // add the callback to the current session so we can handle it
		if (session != null && callback != null)
			session.addCallback(callback);
		
		if (session != null && !session.isOpened())
        {
            //if we have a session and its not open let's open it!
			SessionState state = session.getState();
			
			// Prevent concurrent sign-in attempts by checking for the OPENING state.
			// If that's the current state, then we already have a session-open attempt
			// in flight, so there's nothing for us to do here.
			if (state == SessionState.OPENING)
				TNLog.i("How did you press the log in button if the session is still opening?");
			else
			{
				// check for the CLOSED and CLOSED_LOGIN_FAILED states. If either are
				// the case, then the token has become invalid and we should not try
				// to auth with it.
				if (state == SessionState.CLOSED || state == SessionState.CLOSED_LOGIN_FAILED)
				{
					// create a new session and set it as active session
					session = new Session(activity);
					// The replacement must become the active session so later getActiveSession
					// calls see it.
					Session.setActiveSession(session);
				}
				
				// Open the session for reading. This will display the login flow.
				String[] fbPermissions = activity.getResources()
						.getStringArray(R.array.read_permissions);

				// open with the parent fragment if there is one
		    	if (fragment != null)
		    	{
                    // For a nested fragment the request goes to its parent, otherwise to the
                    // fragment itself.
                    Fragment fragmentToUse = fragment.getParentFragment() != null ? fragment.getParentFragment() : fragment;

		    		session.openForRead(new Session.OpenRequest(fragmentToUse)
				    		.setCallback(callback)
				    		.setPermissions(Arrays.asList(fbPermissions)));
		    	}
		    	else
		    	{
		    		session.openForRead(new Session.OpenRequest(activity)
		    				.setCallback(callback)
		    				.setPermissions(Arrays.asList(fbPermissions)));
		    	}
			}
		}
		else
		{
			// Reached with no session or an already opened one. The login UI is allowed.
			if (fragment != null)
				Session.openActiveSession(activity, fragment, true, callback);
			else
				Session.openActiveSession(activity, true, callback);			
		}
	}
	
	/**
	 * The default call to fetch the user information
	 * 
	 * @param listener
	 * @return false if there is no active session
	 */
	public static boolean fetchUserInfo(final FacebookMeRequestListener listener )
	{
		Session currentSession = Session.getActiveSession();
		if(currentSession != null)
		{
			Request request = Request.newMeRequest
				(
				currentSession, 
				new Request.GraphUserCallback() 
				{
					@Override
					public void onCompleted( GraphUser user, Response response ) 
					{
						if ( response.getError() != null )
                        {
							TNLog.e( "ME REQUEST ERROR: ", response.getError().getException() );
                            if (listener != null) listener.onRequestFailed(response.getError());
                        }
						else if ( user == null )
                        {
							TNLog.e( "NULL ME OBJECT" );
                            // A null user without an error still reports failure, passing a null
                            // error to the listener.
                            if (listener != null) listener.onRequestFailed(response.getError());
                        }
						else
                        {
							TNLog.i( "ME OBJECT:\n" + user.toString() );
                            if (listener != null) listener.onRequestCompleted( user );
                        }
					}    		
				}
				);
			// Returns true once the request is queued. The outcome arrives later through the
			// listener, which may be null.
			Request.executeBatchAsync( request );
            return true;
		}
        return false;
	}
	
	public static boolean initFacebookToken( Context context )
	{
		boolean isTokenValid = false;
		
		// check for a saved token
		String access_token = FacebookConfig.getFacebookToken( context );
		if ( !TextUtils.isEmpty( access_token ) )
		{				
			// True only when a saved token exists and the restored session is valid.
			FacebookConfig.facebook.setAccessToken( access_token );
			
			// update the expiry time of the token
			long access_expires = FacebookConfig.getFacebookExpirationTimestamp( context );
			
			// -1 means no stored expiry, so the expiry already held by the facebook object is left
			// unchanged.
			if ( access_expires != -1 )
				FacebookConfig.facebook.setAccessExpires( access_expires );
			
			// if session is valid, return true
			if ( FacebookConfig.facebook.isSessionValid() )
				isTokenValid = true;	
		}
		
		return isTokenValid;
	}

	/**
	 * Checks whether the facebook token has expired or will expire within 1 day.
	 * 
	 * @param context
	 * @return true if the token has expired or expires soon
	 */
	public static boolean doesFacebookTokenExpireSoon(Context context)
	{
		// Having no saved token counts as expiring soon.
		boolean isExpireSoon = true;
		
		// take a look if we even have a fb session
		String existingToken = FacebookConfig.getFacebookToken(context);
		if (!TextUtils.isEmpty(existingToken))
		{
			long access_expires_timestamp = FacebookConfig.getFacebookExpirationTimestamp(context);
			// An expiry of 0, -1 or any negative value counts as never expiring. For example, an
			// expiry 12 hours ahead is soon, because now plus 24 hours passes it.
			if ( access_expires_timestamp != -1 && access_expires_timestamp != 0 && access_expires_timestamp >= 0)
			{
				if (System.currentTimeMillis() <= access_expires_timestamp && System.currentTimeMillis() + SOON_IN_MILLIS <= access_expires_timestamp)
					isExpireSoon = false;
			}
			else
				isExpireSoon = false;
		}
		
		return isExpireSoon;
	}

	public static void clearFacebookAccountData(Context context, boolean alsoDeleteArtifacts, TNEngine engine)
	{
		// The -1 expiry matches the "no expiry" value checked when the token is restored.
		FacebookConfig.setFacebookToken(context, "", -1L);
        FacebookConfig.setFacebookId(context, null);
        FacebookConfig.setFacebookSocialKey(context, null);
		if (alsoDeleteArtifacts)
			deleteFacebookImageOnDatabase(context);
    }

	public static void deleteFacebookImageOnDatabase(Context context)
	{
		String imageUri = FacebookConfig.getAppPreferences(context, "uri");
		if (!TextUtils.isEmpty(imageUri))
		{
			boolean isDeleted = false;

			try
			{
				Uri imageUriToDelete = Uri.parse(imageUri);
				// Only content URIs are deleted through the resolver. Any other string, or a
				// delete that removes no rows, falls through to a file delete.
				if (imageUriToDelete != null && ContentResolver.SCHEME_CONTENT.equals(imageUriToDelete.getScheme()))
				{
					// delete the image through the content resolver
					int cnt = context.getContentResolver().delete(imageUriToDelete, null, null);
					if (cnt > 0)
						isDeleted = true;
				}
			}
			catch (IllegalArgumentException e)
			{
			}

			if (!isDeleted)
			{
				// if not deleted yet, it might be a file and not a content prov
				// resolver uri, so try to delete file
				File imageFileToDelete = new File(imageUri);
				SystemUtils.deleteFile(imageFileToDelete);
			}

			// just delete the preference pointer to the old image even if not
			// deleted from the db
			FacebookConfig.setAppPreferences(context, "uri", null);
		}
	}

	public static void logoutFacebook(final Context context, final FacebookLogoutListener listener, final TNEngine engine)
	{
		Session session = Session.getActiveSession();
		// With no active session nothing happens and the listener is never called.
		if (session != null)
		{
			Session.StatusCallback callback = new Session.StatusCallback()
			{

				@Override
				public void call(Session session, SessionState state, Exception exception)
				{

					if (state == SessionState.CLOSED)
					{
						// The callback removes itself so the cleanup runs only once.
						session.removeCallback(this);

						clearFacebookAccountData(context, true, engine);
						
						// Reset the active session so we can create a new one
						Session.setActiveSession(new Session.Builder(context).build());

						if (listener != null)
							listener.onLogoutFinished();
					}
				}
			};

			// The callback is registered before closing so the CLOSED transition is not missed.
			session.addCallback(callback);
			session.closeAndClearTokenInformation();
		}
	}

	public static String generateHash( String input, String salt )
	{
		StringBuffer sb = new StringBuffer();
		
		try
		{
			// SHA-256 of the UTF-8 salt followed by the UTF-8 input, as 64 lowercase hex
			// characters. If the digest fails, the result is an empty string.
			MessageDigest sha = MessageDigest.getInstance( HASH_SHA_256 );
			sha.reset();
			sha.update( salt.getBytes( "UTF-8" ) );
			byte[] digest = sha.digest( input.getBytes( "UTF-8" ) );
			
			for (int i = 0; i < digest.length; i++ )
				sb.append( Integer.toString(( digest[i] & 0xff ) + 0x100, 16 ).substring( 1 ) );
		}
		catch ( NoSuchAlgorithmException e1 )
		{
		}
		catch ( UnsupportedEncodingException e )
		{
		}
		
		return sb.toString();
	}

    // random salt taken from a UUID
    public static String generateSalt( int amount )
    {
        // substring throws if amount exceeds the length of the generated id.
        return IntentUtils.generateUUID().substring( 0, amount );
    }

    public static synchronized String loadSocialKey( Context context, String userId)
    {
        String socialKey = FacebookConfig.getFacebookSocialKey( context );
        // The key is made once and persisted, so later calls return it and ignore userId.
        // Synchronization stops concurrent callers from each creating a different key.
        if ( TextUtils.isEmpty( socialKey ) )
        {
            String salt = FacebookUtil.generateSalt( 15 );
            String userStr = FacebookUtil.generateHash( userId, salt );
            // 15-character salt plus a 64-character hash gives a 79-character key.
            socialKey = salt + userStr;
            FacebookConfig.setFacebookSocialKey( context, socialKey );
        }
        return socialKey;
    }

	public static boolean isAuthFailError( Exception e )
	{
		boolean result = false;
		
		if (e != null && e instanceof FacebookError)
		{
			FacebookError fe = (FacebookError) e;
			// Both the error code 190 and the OAuthException type are required.
			if (fe.getErrorCode() == ERROR_CODE_AUTH_INVALID && !TextUtils.isEmpty(fe.getErrorType()) && TextUtils.equals(ERROR_TYPE_OAUTHEXCEPTION, fe.getErrorType()))
				result = true;
		}
		
		return result;
	}

	public static void markFacebookTokenExpired( Context context )
	{
		// expire the token in preferences
		FacebookConfig.setFacebookExpirationTimestamp(context, System.currentTimeMillis());
	}

	public static boolean isSocalShareDone(String existingSocialState, String locationKey)
	{
		boolean result = false;
		
		// The state is a "|"-separated list of location keys, and a plain "true" also counts as
		// done. Matching is by substring, not by whole entry.
		if (!TextUtils.isEmpty(existingSocialState) && !TextUtils.isEmpty(locationKey) && (existingSocialState.contains(locationKey) || Boolean.parseBoolean(existingSocialState)))
			result = true;
		
		return result;
	}

	public static String setSocialShareDone(String existingSocialState, String locationKey)
	{
		String result = existingSocialState;

		// A null or empty key returns the state unchanged.
		if (!TextUtils.isEmpty(locationKey))
		{
			if (TextUtils.isEmpty(existingSocialState))
				result = locationKey + "|";
			else if (!existingSocialState.contains(locationKey))
			{
				// Appends with a trailing separator: "twitter" plus "facebook" gives
				// "twitter|facebook|", and an empty state gives "facebook|".
				String delimiter = existingSocialState.substring(existingSocialState.length() - 1, existingSocialState.length());
				if (!TextUtils.equals("|", delimiter))
					result += "|";
				result += locationKey + "|";
			}
		}

		return result;
	}


	/**
	 * Remember that we have tried to share a particular postcard to a specific location. We need to put a lock so that
	 * we do not share it again in the future.
	 * 
	 * @param context
	 * @param currentCardId
	 * @param locationKeyToAppend
	 */
	public static void rememberSocialShareStateInDb(final Context context, final int currentCardId, final String locationKeyToAppend)
	{
		// Runs on its own thread. Nothing is reported back and any error is dropped.
		new Thread(new Runnable()
		{

			@Override
			public void run()
			{
				TNDB db = new TNDB(context);
				db.open();

				try
				{
					// get the current state
					String existingState = null;
					String[] selectionArgs = { Integer.toString(currentCardId) };
					Cursor cur = db.getValue("postcards", new String[]
							{ "card_social_share_state" }, "id = ?", selectionArgs);
					if (cur != null && cur.moveToFirst())
						existingState = cur.getString(cur.getColumnIndex("card_social_share_state"));
					if (cur != null)
						cur.close();

					existingState = setSocialShareDone(existingState, locationKeyToAppend);
					
					// update back the social share state
					ContentValues cv = new ContentValues();
					cv.put( "card_social_share_state", existingState);
					String where = "id = " + Integer.toString(currentCardId);
					db.update("postcards", cv, where );
				}
				catch (Exception e)
				{
				}
				finally
				{
					// The database is closed whether or not the update succeeded.
					db.close();
				}
			}

		}).start();
	}
}
