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
		// The built params map is posted to the change-email
		// endpoint.
		super(Method.POST, "https://api.cardmail.example/account/v4/change-email", params, responseListener, errorListener);
	}

}
