/*
 * Builds the initiate-payment request; setParams writes the token and the initiate flag onto the
 * passed user and attaches that user, with no separate payload.
 */
package com.jalmevel.android.engine.network;

import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;

public class TNSRequestInitiatePayment extends TNSRequest {

	private static final long serialVersionUID = 7002715011081144839L;

	/**
	 * Initiating the payment to core API
	 */
	public TNSRequestInitiatePayment() {
		setType(TNXMLConstants.RequestType.TYPE_INIT_PAYMENT);
	}

	public void setParams(TNUser user, String token, boolean initiatePayment) {

		user.token = token;
		user.initiatePayment = initiatePayment;

		this.setUser(user);
	}

}
