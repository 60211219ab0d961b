/*
 * Converts JSON bundle entries into TNBundle objects, either singly or from an array.
 */
package com.jalmevel.android.parsers;

import com.jalmevel.android.objecttypes.TNBundle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TNBundleParser extends TNBaseJsonObjectParser {

	public static TNBundle parseBundle(JSONObject jsonObject) {
		
		TNBundle bundle = new TNBundle();
		
		// Absent keys default to zero credits, a price of 0.0 and a meta id of 0; the input must
		// not be null.
		bundle.numberOfCredits = jsonObject.optInt("num_credits", 0);
		bundle.totalPrice = jsonObject.optDouble("total_price", 0.0);
		bundle.metaData = jsonObject.optString("meta_data");
		bundle.metaId = jsonObject.optLong("meta_id");
		
		return bundle;
	}

	public static ArrayList<TNBundle> parseBundles(JSONArray jsonObject) {
		
		ArrayList<TNBundle> bundles = new ArrayList<TNBundle>();
		
		try {
			int length = jsonObject.length();
			
			// A non-object element throws out of the loop, so the returned list holds only the
			// bundles that came before it.
			for (int i = 0; i < length; i++) {

				bundles.add(parseBundle(jsonObject.getJSONObject(i)));
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return bundles;
	}
	
}
