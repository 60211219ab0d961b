/*
 * Builds a request to share a card through a social account. The user is attached unchanged, and a
 * TNSocial payload holding the social id and key is tagged with dlId and flagged as a card-share
 * request.
 */
package com.jalmevel.android.engine.network;

import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSocial;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;

public class TNSRequestSocialCardShare extends TNSRequest {

	private static final long serialVersionUID = -3364559545046813256L;

	public TNSRequestSocialCardShare() {
		this.setType(TNXMLConstants.RequestType.TYPE_SOCIAL_CARD_SHARE);
	}
	
	public void setParams(final TNUser user, final String socialId, final String email, final String key, final String dlId) {
		this.setUser(user);
		
		final TNSocial social = new TNSocial("facebook", socialId, null, key);
		
		social.setDlId(dlId);
		// This flag tells the shared TNSocial payload type to act as a card-share request.
		social.setCardShareRequest(true);
		social.setContext(context);
		this.setPayload(social);
	}
}
