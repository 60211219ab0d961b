/*
 * Maps a billing JSON object onto a new TNBillingDetails, returning null for null input.
 */
package com.jalmevel.android.parsers;

import com.jalmevel.android.objecttypes.TNBillingDetails;

import org.json.JSONObject;

public class TNBillingDetailsParser extends TNBaseJsonObjectParser {

	private static final String JSON_TAG_CARD_NUMBER = "bt_data";
	private static final String JSON_TAG_CARD_TYPE = "card_type";
	private static final String JSON_TAG_TOKEN_EXISTS = "bt_token_exists";
	private static final String JSON_TAG_TOKEN_TYPE = "bt_token_type";
	private static final String JSON_TAG_BILLING_ADDRESS_EXISTS = "billing_address_exists";
	private static final String JSON_TAG_BILLING_ADDRESS = "billing_address";
			
	public static TNBillingDetails parseBillingDetails(JSONObject jsonObject) {
		
		TNBillingDetails billingsDetailsObject = null;
		if (jsonObject == null) {
			return null;
		}
		
		billingsDetailsObject = new TNBillingDetails();
		// Each field uses an opt getter, so a missing key gives a default instead of throwing:
		// false for the flags, 0 for the card type and the optString default for the strings.
		billingsDetailsObject.tokenExists = jsonObject.optBoolean(JSON_TAG_TOKEN_EXISTS, false);
		billingsDetailsObject.cardNumber = jsonObject.optString(JSON_TAG_CARD_NUMBER);
		billingsDetailsObject.cardType = jsonObject.optInt(JSON_TAG_CARD_TYPE);
		billingsDetailsObject.btTokenType = jsonObject.optString(JSON_TAG_TOKEN_TYPE);
		
		billingsDetailsObject.billingAddressExists = jsonObject.optBoolean(JSON_TAG_BILLING_ADDRESS_EXISTS, false);
		
		// This is null when the key is absent or not an object. Whatever parseAddress makes of it
		// is stored, even when billingAddressExists is false.
		JSONObject billingAddressJsonObject = jsonObject.optJSONObject(JSON_TAG_BILLING_ADDRESS);
		
		billingsDetailsObject.billingAddress = TNAddressParser.parseAddress(billingAddressJsonObject, false);
		
		return billingsDetailsObject;
	}

}
