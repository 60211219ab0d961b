/*
 * Builds an AccountData from a Facebook profile JSON object and the access token passed with it.
 */
package com.jalmevel.android.parsers;

import com.jalmevel.android.objecttypes.account.AccountData;

import org.json.JSONException;
import org.json.JSONObject;

public class TNFacebookParser {

    public TNFacebookParser(){}

    public AccountData parseAccountDataFromFacebook(JSONObject response, String token){
        AccountData accountData = new AccountData();
        try {

            //get the users deets
            accountData.setSocialId(response.getString("id"));
            accountData.setSocialToken(token);
            accountData.setFirstName(response.getString("first_name"));
            accountData.setLastName(response.getString("last_name"));
            accountData.setEmail(response.getString("email"));

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return accountData;
    }
}
