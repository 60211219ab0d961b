/*
 * Builds a TNBundleSet holding only the integer type field, which defaults to 0 when the key is
 * missing.
 */
package com.jalmevel.android.parsers;

import com.jalmevel.android.objecttypes.TNBundleSet;

import org.json.JSONObject;

public class TNBundleSetParser extends TNBaseJsonObjectParser {

	private static final String JSON_TAG_TYPE = "type";
	
	public static TNBundleSet parseBundles(JSONObject jsonObject) {
		
		TNBundleSet bundles = new TNBundleSet();
		bundles.type = jsonObject.optInt(JSON_TAG_TYPE, 0);
				
		return bundles;
	}

}
