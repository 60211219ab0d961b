package com.jalmevel.android.network.requests.account;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNResetPasswordRequest extends TNJsonObjectRequest {

	/**
	 * Request to reset the user's password
	 * @param params
	 * @param responseListener
	 * @param errorListener
	 */
	public TNResetPasswordRequest(Map<String, String> params, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
		// The params map is posted to the reset-password endpoint, and
		// the JSONObject reply goes to responseListener.
		super(Method.POST, "https://api.cardmail.example/account/v4/resetpassword", params, responseListener, errorListener);
	}

}
