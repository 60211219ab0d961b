package com.jalmevel.android.network.requests.account;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

public class TNCompletePaymentRequest extends TNJsonObjectRequest {

	/**
	 * Request with user information to complete Braintree payment
	 * @param params
	 * @param successListener
	 * @param errorListener
	 */
	public TNCompletePaymentRequest(Map<String, String> params, Response.Listener successListener, Response.ErrorListener errorListener) {
		// Method 1 is Volley's POST. The params map is posted to the endpoint that completes the
		// Braintree payment.
		super(1, "https://api.cardmail.example/account/v4/bt-payment", params, successListener, errorListener);
	}
}
