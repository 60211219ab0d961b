package com.jalmevel.android.network.requests.account;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNCheckCreditRequest extends TNJsonObjectRequest {

	/**
	 * Request to check the credits of the logged in user
	 * @param params
	 * @param responseListener
	 * @param errorListener
	 */
	public TNCheckCreditRequest(Map<String, String> params, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
		// Method 1 is Volley's POST. The params map is posted to the credit-check endpoint, and
		// the response arrives as a JSONObject.
		super(1, "https://api.cardmail.example/account/v4/checkcredit", params, responseListener, errorListener);
	}

}
