/*
 * Builds a social sign-in request. The email fills both the email and login fields. Name, surname
 * and birthday go into the supplied user, which is changed in place and attached. A TNSocial
 * payload carries the provider string, social id, email and key.
 */
package com.jalmevel.android.engine.network;

import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSocial;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;

public class TNSRequestSigninSocialAccount extends TNSRequest {

	private static final long serialVersionUID = 7670710105594632863L;

	public TNSRequestSigninSocialAccount() {
		this.setType(TNXMLConstants.RequestType.TYPE_SIGNIN_SOCIAL_ACCOUNT);
	}
	
	public void setParams(final TNUser user, final String socialId, final String email, final String key, final String name, final String surname, final String dob) {
		user.emailAddress = email;
		user.usernameForLogin = email;
		user.firstnameForCreateAccount = name;
		user.surnameForCreateAccount = surname;
		user.userBirthday = dob;
		this.setUser(user);
		
		final TNSocial social = new TNSocial("facebook", socialId, email, key);
		// The context comes from the request base class and is set on the payload before it is
		// attached.
		social.setContext(context);
		this.setPayload(social);
	}
}
