/*
 * Builds a reset-password request by writing the email and reset flag into the supplied user, then
 * attaching it. The caller's TNUser is changed in place.
 */
package com.jalmevel.android.engine.network;

import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;

public class TNSRequestResetPassword extends TNSRequest {

	private static final long serialVersionUID = 7002715011081155062L;

	public TNSRequestResetPassword() {
		this.setType(TNXMLConstants.RequestType.TYPE_RESET_PASSWORD);
	}
	
	public void setParams(final TNUser user, final String email, final boolean reset) {
        user.emailAddress = email;
        user.resetPassword = reset;		
        this.setUser(user);
	}
}
