package com.jalmevel.android.network.requests.account;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNChangeEmailRequest extends TNJsonObjectRequest {

	/**
	 * Request to change the user's email
	 * @param params
	 * @param responseListener
	 * @param errorListener
	 */
	public TNChangeEmailRequest(Map<String, String> params, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
		// Method 1 is Volley's POST, so the built params map is posted to the change-email
		// endpoint.
		super(1, "https://api.cardmail.example/account/v4/change-email", params, responseListener, errorListener);
	}

}
