/*
 * Builds a sign-up request whose endpoint path comes from getUrlSuffix, which doPost appends for
 * the suffix-based request codes. setParams puts the email in both the email and login fields,
 * adds the password and names, then attaches the user.
 */
package com.jalmevel.android.engine.network;

import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;

public class TNSRequestCreateAccount extends TNSRequest {

	private static final long serialVersionUID = 2350610763814105998L;

	public TNSRequestCreateAccount() {
		setType(TNXMLConstants.RequestType.TYPE_CREATE_ACCOUNT);
	}

	public void setParams(TNUser user, String emailAddress, String password, String firstName, String surname) {

		user.usernameForLogin = emailAddress;
		user.emailAddress = emailAddress;
		user.passwordForLogin = password;
		user.firstnameForCreateAccount = firstName;
		user.surnameForCreateAccount = surname;
		
		this.setUser(user);
	}
	public String getUrlSuffix() {
		return "/account/index/signup";
	}
	
}
