/*
 * Builds a check-account request: the constructor sets the check-account type, and setParams
 * writes the email onto the passed user, which then becomes the request's user.
 */
package com.jalmevel.android.engine.network;

import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;

public class TNSRequestCheckAccount extends TNSRequest {

	private static final long serialVersionUID = 7002715011081144833L;

	/**
	 * Sending a request to see if the account exists.
	 */
	public TNSRequestCheckAccount() {
		setType(TNXMLConstants.RequestType.TYPE_CHECK_ACCOUNT);
	}

	public void setParams(TNUser user, String emailAddress) {

		user.emailAddress = emailAddress;
		this.setUser(user);
	}
}
