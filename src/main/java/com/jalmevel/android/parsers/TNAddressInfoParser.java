/*
 * Picks one display address from a geocoding-style JSON reply: the formatted_address of the first
 * result whose types include locality, or else that of the first result.
 */
package com.jalmevel.android.parsers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TNAddressInfoParser {
	
	public static String getParsedLocation(JSONObject jsonObject) {
		// Stays empty when status is not OK, when results is missing or empty, or when a
		// JSONException is caught.
		String locationStr = "";
		try {
			String status = jsonObject.optString("status");
			if (status.equalsIgnoreCase("OK")) {
				JSONArray resultsArray = jsonObject.optJSONArray("results");
				JSONObject currentObject = null;
				// Example: results with types [street_address] then [locality, political] return
				// the second entry's address; if neither had locality, the first entry's address
				// is returned.
				if (resultsArray != null && resultsArray.length() > 0) {
					for (int i = 0; i < resultsArray.length(); i++) {
						currentObject = resultsArray.getJSONObject(i);
						JSONArray addressComponentsArray = currentObject.getJSONArray("types");
						if (isCorrectType(addressComponentsArray)) {
							locationStr = currentObject.optString("formatted_address");
							return locationStr;
						}
					}
					
					currentObject = resultsArray.getJSONObject(0);
					locationStr = currentObject.optString("formatted_address");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return locationStr;
	}
	
	private static boolean isCorrectType(JSONArray jsonArray) throws JSONException {
			
		int jsonArrayLength = jsonArray.length();
		
		String type;
		for (int i = 0; i < jsonArrayLength; i++) {
			type = (String) jsonArray.get(i);
			if (type.equalsIgnoreCase("locality")) {
				return true;
			}
		}
		
		return false;
	}
	
}
