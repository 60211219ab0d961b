package com.jalmevel.android.network.requests.account;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNGetABTestVariantRequest extends TNJsonObjectRequest {

	/**
	 * Request to get AB Test variant
	 * @param params
	 * @param successListener
	 * @param errorListener
	 */
	public TNGetABTestVariantRequest(Map<String, String> params, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
		// The params map is posted, and the variant comes back in the
		// JSONObject response.
		super(Method.POST, "https://api.cardmail.example/account/v4/get-ab-test-variant", params, successListener, errorListener);
	}

}
