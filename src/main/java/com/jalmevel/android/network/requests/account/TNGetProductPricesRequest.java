/*
 * Fetches product prices by posting a JSONObject body and passing the JSON reply to the success
 * listener.
 */
package com.jalmevel.android.network.requests.account;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Built on Volley's JsonObjectRequest rather than TNJsonObjectRequest, so data is sent as the JSON
 * body, and 1 is Volley's Method.POST.
 */
public class TNGetProductPricesRequest extends JsonObjectRequest  {

	/**
	 * Request to get product prices
     *
	 * @param data
	 * @param successListener
	 * @param errorListener
	 */
	public TNGetProductPricesRequest(JSONObject data, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
		super(1, "https://api.cardmail.example/account/v5/get-product-prices", data, successListener, errorListener);
	}

}
