/*
 * Builds a social sign-up request that carries both a user and a payload. setParams fills the
 * passed user's email, login name, names and birthday from the social profile and attaches it. It
 * then attaches a TNSocial tagged "facebook" that holds the social id, email and access token.
 */
package com.jalmevel.android.engine.network;

import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSocial;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;

public class TNSRequestCreateSocialAccount extends TNSRequest {

	private static final long serialVersionUID = 7002715011081144833L;

	/**
	 * Sending a request to create an account.
	 */
	public TNSRequestCreateSocialAccount() {
		setType(TNXMLConstants.RequestType.TYPE_CREATE_SOCIAL_ACCOUNT);
	}

	public void setParams(TNUser user, String fbUserId, String fbEmailAddress, String fbAccessToken, String firstname, String lastname, String birthday) {

		user.emailAddress = fbEmailAddress;
		user.usernameForLogin = fbEmailAddress;
		user.firstnameForCreateAccount = firstname;
		user.surnameForCreateAccount = lastname;
		user.userBirthday = birthday;
		
		this.setUser(user);

		TNSocial social = new TNSocial("facebook", fbUserId, fbEmailAddress, fbAccessToken);
		// Hands on the context field this request inherits, as it stands when setParams runs.
		social.setContext(context);

		this.setPayload(social);
	}
}
