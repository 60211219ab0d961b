/*
 * Builds the complete-payment request. setTNRequestCompletePayment wraps the payment data in a
 * TNPaymentComplement as payload, and setParams copies the tokens, credit count and flag onto the
 * passed user and attaches it.
 */
package com.jalmevel.android.engine.network;

import com.jalmevel.android.objecttypes.TNPaymentComplement;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;
import com.jalmevel.android.ui.TNPaymentData;

public class TNSRequestCompletePayment extends TNSRequest {

	private static final long serialVersionUID = 7002715011081144439L;

	/**
	 * Completing the payment with the data from the core API
	 */
	public TNSRequestCompletePayment() {
		setType(TNXMLConstants.RequestType.TYPE_COMPLETE_PAYMENT);
	}

	public void setTNRequestCompletePayment(TNPaymentData paymentData) {

		TNPaymentComplement tnPaymentComplement = new TNPaymentComplement(paymentData);

        this.setPayload(tnPaymentComplement);
	}

	public void setParams(TNUser user, String credits, String token, String securityToken, boolean completePayment) {

		user.securityToken = securityToken;
		user.token = token;
		// credits must be a decimal integer string, so "25" gives 25; null or other text throws
		// NumberFormatException after the two tokens are already written but before the user is
		// attached.
		user.credits = Integer.parseInt(credits);
		user.completePayment = completePayment;

		this.setUser(user);
	}
}
