package com.jalmevel.android.network.requests.account;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNSignOutRequest extends TNJsonObjectRequest {

	/**
	 * Request to sign out
	 * @param params
	 * @param successListener
	 * @param errorListener
	 */
	public TNSignOutRequest(Map<String, String> params, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
		// TNNetworkManager builds these params from the context alone,
		// with no caller input.
		super(Method.POST, "https://api.cardmail.example/account/v4/signout", params, successListener, errorListener);
	}

}
