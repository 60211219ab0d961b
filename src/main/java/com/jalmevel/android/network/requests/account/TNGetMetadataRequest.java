/*
 * Posts a JSONObject body to the metadata endpoint and hands the parsed JSON reply to the success
 * listener.
 */
package com.jalmevel.android.network.requests.account;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Extends Volley's JsonObjectRequest directly, not TNJsonObjectRequest, so the body is a
 * JSONObject instead of a string params map.
 */
public class TNGetMetadataRequest extends JsonObjectRequest  {

	/**
	 * Request to get metadata
     *
	 * @param params
	 * @param successListener
	 * @param errorListener
	 */
	public TNGetMetadataRequest(JSONObject params, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
		super(Method.POST, "https://api.cardmail.example/account/v5/get-metadata", params, successListener, errorListener);
	}

}
