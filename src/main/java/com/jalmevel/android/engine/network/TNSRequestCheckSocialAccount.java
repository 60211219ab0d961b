/*
 * Builds a request of the social-account check type; setParams overwrites the passed user's email
 * address and attaches that same user object to the request.
 */
package com.jalmevel.android.engine.network;

import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;

public class TNSRequestCheckSocialAccount extends TNSRequest {

	private static final long serialVersionUID = 3403647081206897790L;

	/**
	 * Sending a request to see if the account exists.
	 */
	public TNSRequestCheckSocialAccount() {
		setType(TNXMLConstants.RequestType.TYPE_CHECK_SOCIAL_ACCOUNT);
	}

	public void setParams(TNUser user, String emailAddress) {

		user.emailAddress = emailAddress;
		this.setUser(user);
	}
}
