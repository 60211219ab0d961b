package com.jalmevel.android.network.requests.account;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNGetAccountInfoRequest extends TNJsonObjectRequest {

	/**
	 * Request to get the user's account information
	 * @param params
	 * @param responseListener
	 * @param errorListener
	 */
	public TNGetAccountInfoRequest(Map<String, String> params, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
		// The params map is posted, and the account information comes
		// back as a JSONObject to responseListener.
		super(Method.POST, "https://api.cardmail.example/account/v4/get-account-info", params, responseListener, errorListener);
	}

}
