/*
 * Turns an address JSONObject into a TNAddress, copying each text and numeric field with org.json
 * opt lookups, so absent keys give empty strings or zero. The boolean flag chooses between the
 * fixed order type and the type given in the JSON. A uuid that is absent or reads as the text
 * null, and an empty clientId, are each replaced with a fresh random UUID.
 */
package com.jalmevel.android.parsers;

import android.text.TextUtils;

import com.jalmevel.android.objecttypes.TNAddress;

import java.util.UUID;

import org.json.JSONObject;

public class TNAddressParser extends TNBaseJsonObjectParser {
    private static final String JSON_TAG_TOWN = "town";
    private static final String JSON_TAG_COUNTY_STATE = "county_state";
    private static final String JSON_TAG_POSTCODE = "postcode";
    private static final String JSON_TAG_COUNTRY = "country";
    private static final String JSON_TAG_COUNTRY_CODE = "country_code";
    private static final String JSON_TAG_COUNTRY_ID = "country_id";
    private static final String JSON_TAG_ADDRESS_TYPE_ID = "address_type_id";
    private static final String JSON_TAG_CREATED = "created";
    private static final String JSON_TAG_MODIFIED = "modified";
    private static final String JSON_TAG_DATE_OF_BIRTH = "date_of_birth";
    private static final String JSON_TAG_UUID = "uuid";
    private static final String JSON_TAG_CLIENT_ADDRESS_ID = "client_address_id";
    private static final String JSON_TAG_TITLE = "title";
    private static final String JSON_TAG_FIRST_NAME = "first_name";
    private static final String JSON_TAG_LAST_NAME = "last_name";
    private static final String JSON_TAG_LINE_1 = "line_1";
    private static final String JSON_TAG_LINE_2 = "line_2";
    private static final String JSON_TAG_LINE_3 = "line_3";

    /**
     * Returns null for a null input, so callers must handle that case; otherwise it always returns
     * a populated TNAddress.
     */
    public static TNAddress parseAddress(JSONObject jsonAddress, boolean isOrder) {
        TNAddress toReturn;
        if (jsonAddress == null) {
            toReturn = null;
        } else {
            toReturn = new TNAddress();
            toReturn.title = jsonAddress.optString(JSON_TAG_TITLE);
            // The "null" fallback marks a missing uuid; a JSON null value also reads as the text
            // null, and both cases are replaced below.
            toReturn.uuid = jsonAddress.optString(JSON_TAG_UUID, "null");
            toReturn.firstName = jsonAddress.optString(JSON_TAG_FIRST_NAME);
            toReturn.lastName = jsonAddress.optString(JSON_TAG_LAST_NAME);
            toReturn.addressLine1 = jsonAddress.optString(JSON_TAG_LINE_1);
            toReturn.addressLine2 = jsonAddress.optString(JSON_TAG_LINE_2);
            toReturn.addressLine3 = jsonAddress.optString(JSON_TAG_LINE_3);
            toReturn.town = jsonAddress.optString(JSON_TAG_TOWN);
            toReturn.countyOrState = jsonAddress.optString(JSON_TAG_COUNTY_STATE);
            toReturn.postcode = jsonAddress.optString(JSON_TAG_POSTCODE);
            toReturn.setCountryId(jsonAddress.optInt(JSON_TAG_COUNTRY_ID));
            // addresses attached to orders use type 5
            toReturn.type = isOrder ? 5 : jsonAddress.optInt(JSON_TAG_ADDRESS_TYPE_ID);
            toReturn.clientId = jsonAddress.optString(JSON_TAG_CLIENT_ADDRESS_ID);
            // created and modified default to 0 when absent or not numeric.
            toReturn.created = jsonAddress.optLong(JSON_TAG_CREATED);
            toReturn.modified = jsonAddress.optLong(JSON_TAG_MODIFIED);
            // Example: with no uuid key, optString returned "null", so a random UUID string
            // replaces it.
            if (toReturn.uuid.equals("null")) {
                toReturn.uuid = UUID.randomUUID().toString();
            }
            // clientId is replaced when empty, which is what optString yields for an absent key.
            if (TextUtils.isEmpty(toReturn.clientId)) {
                toReturn.clientId = UUID.randomUUID().toString();
            }
        }
        return toReturn;
    }
}
