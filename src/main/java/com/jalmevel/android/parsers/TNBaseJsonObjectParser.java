/*
 * Static helpers, shared by the parser subclasses, read common server replies: the success status,
 * user details, error details and a refreshed access token. Fields are read with opt lookups, so
 * missing keys fall back to defaults instead of throwing. parseUserInfo also has a side effect: it
 * saves a valid user ID through the application's account manager.
 */
package com.jalmevel.android.parsers;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.objecttypes.TNError;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.utils.TNLog;

import org.json.JSONObject;

public class TNBaseJsonObjectParser {
    // error status fields
    static final String JSON_TAG_ERROR_STATUS = "status";
    static final String JSON_TAG_ERROR_ID = "error_id";
    static final String JSON_TAG_ERROR_MESSAGE = "error_message";
    static final String JSON_TAG_ERROR_CODE = "error_code";

    /**
     * Parses a JSONObject to see if the request status is success
     */
    public static boolean requestIsSuccessful(JSONObject json) {
        // The comparison is exact and case-sensitive, and a null json throws; a missing status
        // reads as an empty string and gives false.
        return json.optString(JSON_TAG_ERROR_STATUS).equals("success");
    }

    /**
     * Converts a JSONObject to a TNUser object
     */
    public static TNUser parseUserInfo(JSONObject json) {
        TNUser toReturn;

        if (json == null) {
            toReturn = null;
        } else {
            toReturn = new TNUser();
            // -1 marks a missing id; the account manager is updated only when a real id was read.
            toReturn.userId = json.optLong("id", -1);
            toReturn.email = json.optString("email");
            toReturn.credits = json.optInt("credits");
            toReturn.title = json.optString("title");
            toReturn.firstName = json.optString("first_name");
            toReturn.lastName = json.optString("last_name");
            toReturn.UUID = json.optString("uuid");
            toReturn.userStatus = json.optString("user_status");
            toReturn.dateOfBirth = json.optString("date_of_birth");

            toReturn.currency = json.optString("currency");
            // Only the value 1 turns notifications on; a missing key or 0 leaves them off.
            toReturn.postageNotification = json.optInt("postage_notification") == 1;
            toReturn.accessToken = json.optString("tn_access_token");
            // Both prices default to 1.99 when the key is absent or not a number.
            toReturn.cardPrice = json.optDouble("card_price", 1.99);
            toReturn.cardPriceGC = json.optDouble("card_price_gc", 1.99);
            toReturn.stampSetting = json.optInt("profile_stamp", -1);

            TNLog.d("UserInfo", "userId: " + toReturn.userId
                    + ", credits: " + toReturn.credits
                    + ", firstName: " + toReturn.firstName
            );

            if (toReturn.userId != -1) {
                TNLog.e("USERID", "Userid : " + toReturn.userId);

                // The long id is narrowed to int for storage.
                ApplicationController.getAccountManager().saveUserID((int) toReturn.userId);
            }
        }

        return toReturn;
    }

    /**
     * Converts a JSONObject to a TNError object
     */
    public static TNError parseErrorInfo(JSONObject json) {
        TNError toReturn;
        if (json == null) {
            toReturn = null;
        } else {
            toReturn = new TNError();
            toReturn.errorStatus = json.optString(JSON_TAG_ERROR_STATUS);
            // A missing error_id reads as 0.
            toReturn.errorId = json.optInt(JSON_TAG_ERROR_ID);
            toReturn.errorMessage = json.optString(JSON_TAG_ERROR_MESSAGE);
            toReturn.errorCode = json.optString(JSON_TAG_ERROR_CODE);
        }
        return toReturn;
    }

    /**
     * Parses a JSONObject to extract the new access token
     */
    public static String parseNewAccessToken(JSONObject json) {
        // Unlike parseUserInfo this does not accept null; an absent token gives an empty string.
        return json.optString("tn_access_token");
    }
}
