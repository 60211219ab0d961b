/*
 * Forwards an activity's lifecycle calls to Facebook's UiLifecycleHelper, which onCreate creates;
 * onCreate must run before the other lifecycle methods. If user prefs say the user is logged in
 * but no session is open, a new session is created. When the session reports a refreshed token
 * that differs from the stored one, the token is sent to the server through TNEngine and saved
 * locally with its expiry.
 */
package com.jalmevel.android.ui;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.jalmevel.android.FacebookConfig;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.utils.FacebookUtil;

import org.holoeverywhere.app.Activity;

public class FacebookReloginManager implements Session.StatusCallback {
	UiLifecycleHelper mLifeCycleHelper;
	Activity mActivity;
	
	public FacebookReloginManager(Activity activity){
		mActivity = activity;
	}
	
	public void onCreate(Bundle b){
		mLifeCycleHelper = new UiLifecycleHelper(mActivity,this);
		mLifeCycleHelper.onCreate(b);
		
		Session session = Session.getActiveSession();
		// A session that is only CREATED has not been opened, so it counts as missing, like null.
		if(UserPrefs.getFacebookLoggedIn() && (session==null || session.getState()==SessionState.CREATED)){
			FacebookUtil.createFacebookSession(mActivity, null, null);
		}
	}
	
	public void onResume(){ 
		mLifeCycleHelper.onResume();
		
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data){
		mLifeCycleHelper.onActivityResult(requestCode, resultCode, data);
	}

	public void onSaveInstanceState(Bundle b){
		mLifeCycleHelper.onSaveInstanceState(b);

	}

	public void onPause(){
		mLifeCycleHelper.onPause();
	}
	
	public void onDestroy(){
		mLifeCycleHelper.onDestroy();
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		if(state==SessionState.OPENED_TOKEN_UPDATED){
			String accessToken = session.getAccessToken();
			if(!FacebookConfig.getFacebookToken(mActivity).equals(accessToken)){
				//token differs from the stored one; update it on the server
				String fbId = FacebookConfig.getFacebookId(mActivity);
				updateServiceToken(fbId, accessToken);
				// The expiry is stored as epoch milliseconds from the session's expiration Date.
				FacebookConfig.setFacebookToken(mActivity, session.getAccessToken(), session.getExpirationDate().getTime());
			}
		}
		
	}
	
	void updateServiceToken(String fbId,String accessToken){
		TNEngine engine = TNEngine.getInstance(mActivity);
		engine.enqueueUpdateSocialAccountRequest(mActivity, fbId, accessToken,null);
	}	
}
