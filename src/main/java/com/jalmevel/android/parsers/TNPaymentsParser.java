/*
 * Pulls payment tokens from server replies.
 */
package com.jalmevel.android.parsers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses JSONObjects related to payments
 */
public class TNPaymentsParser extends TNBaseJsonObjectParser {
    public String getPaymentSecurityToken(JSONObject json) {
        String toReturn = null;
        try {
            // getString throws when the key is absent, so this method then returns null, whereas
            // getBTClientToken returns an empty string.
            toReturn = json.getString("securityToken");
        } catch (JSONException e) {
        }
        return toReturn;
    }

    public String getBTClientToken(JSONObject json) {
        return json.optString("bt_token");
    }
}
