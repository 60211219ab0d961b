/*
 * Builds a request to update the social link of an account. The user's login name is set from its
 * current email address. A TNSocial payload carries the social id and key with no email.
 */
package com.jalmevel.android.engine.network;

import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSocial;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;

public class TNSRequestUpdateSocialAccount extends TNSRequest {

	private static final long serialVersionUID = 5652388907193949061L;

	public TNSRequestUpdateSocialAccount() {
		this.setType(TNXMLConstants.RequestType.TYPE_UPDATE_SOCIAL_ACCOUNT);
	}
	
	public void setParams(final TNUser user, final String socialId, final String key) {
		user.usernameForLogin = user.getEmailAddress();
		// emailAddress is set from getEmailAddress(), so it ends up equal to whatever that getter
		// returns.
		user.emailAddress = user.getEmailAddress();
		this.setUser(user);
		
		final TNSocial social = new TNSocial("facebook", socialId, null, key);
		social.setContext(context);
		this.setPayload(social);
	}
}
