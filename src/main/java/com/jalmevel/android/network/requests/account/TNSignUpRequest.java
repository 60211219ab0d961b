package com.jalmevel.android.network.requests.account;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNSignUpRequest extends TNJsonObjectRequest {

	/**
	 * Request with user information to create a new account
	 * @param params
	 * @param responseListener
	 * @param errorListener
	 */
	public TNSignUpRequest(Map<String, String> params, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
		// The params map is posted to the signup endpoint, which is
		// separate from create-account.
		super(Method.POST, "https://api.cardmail.example/account/v4/signup", params, responseListener, errorListener);
	}

}
