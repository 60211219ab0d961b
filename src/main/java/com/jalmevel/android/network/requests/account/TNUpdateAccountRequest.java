package com.jalmevel.android.network.requests.account;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNUpdateAccountRequest extends TNJsonObjectRequest {

	/**
	 * Request with user information to update user account settings
	 * @param params
	 * @param responseListener
	 * @param errorListener
	 */
	public TNUpdateAccountRequest(Map<String, String> params, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
		// TNNetworkManager builds these params from both user and
		// address values before posting them here.
		super(Method.POST, "https://api.cardmail.example/account/v4/updateaccount", params, responseListener, errorListener);
	}

}
