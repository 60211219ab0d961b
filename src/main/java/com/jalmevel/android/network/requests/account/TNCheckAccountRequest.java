package com.jalmevel.android.network.requests.account;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNCheckAccountRequest extends TNJsonObjectRequest {

	/**
	 * Request to check the user's account
	 * @param params
	 * @param responseListener
	 * @param errorListener
	 */
	public TNCheckAccountRequest(Map<String, String> params, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
		// The params map built by the caller is posted to the
		// account-check endpoint.
		super(Method.POST, "https://api.cardmail.example/account/v4/checkaccount", params, responseListener, errorListener);
	}

}
