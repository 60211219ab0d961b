/*
 * Builds a request for contact details from a social account. The user is attached as is, and the
 * first payload is a TNSocial with the social id and key and no email. The second payload holds
 * contact-detail lines built from the uuid list, with faceBook passed through to that builder.
 */
package com.jalmevel.android.engine.network;

import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSocial;
import com.jalmevel.android.objecttypes.TNSocialContactDetail;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;

import java.util.List;

public class TNSRequestSocialContactDetails extends TNSRequest {

	private static final long serialVersionUID = -3364559545046813256L;

	public TNSRequestSocialContactDetails() {
		this.setType(TNXMLConstants.RequestType.TYPE_SOCIAL_CONTACT_DETAILS);
	}
	
	public void setParams(final TNUser user, final String socialId, final String key, final List<String> uuidList, final boolean faceBook) {
		this.setUser(user);		
		final TNSocial social = new TNSocial("facebook", socialId, null, key);
		social.setContext(context);
		this.setPayload(social);
		// The second payload slot carries the contact list alongside the social credentials in the
		// first slot.
		this.setPayload2(new TNSocialContactDetail(TNSocialContactDetail.createContactDetailLinesFromIdList(uuidList, faceBook)));
	}
}
