/*
 * Builds a sign-in request. setParams stores the username as both email and login name, plus the
 * password, on the given user; getUrlSuffix gives the path that doPost appends for suffix-based
 * request codes.
 */
package com.jalmevel.android.engine.network;

import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;

public class TNSRequestLogin extends TNSRequest {

	private static final long serialVersionUID = 7002715011081144862L;

	/**
	 * Sending a request to try logging in.
	 */
	public TNSRequestLogin() {
		setType(TNXMLConstants.RequestType.TYPE_SIGN_IN);
	}

	public void setParams(TNUser user, String username, String password) {
		user.emailAddress = username;
		user.usernameForLogin = username;
		user.passwordForLogin = password;
		setUser(user);
	}
	public String getUrlSuffix() {
		return "/account/index/signin";
	}
	
}
