/*
 * Builds a sign-out request that sets no user or payload here and supplies its endpoint path
 * through getUrlSuffix.
 */
package com.jalmevel.android.engine.network;

import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;

public class TNSRequestLogout extends TNSRequest {

	private static final long serialVersionUID = 7931149679046267890L;

	/**
	 * Sending a request to try logging out.
	 */
	public TNSRequestLogout() {
		setType(TNXMLConstants.RequestType.TYPE_SIGN_OUT);
	}
	public String getUrlSuffix() {
		return "/account/index/signout";
	}
}
