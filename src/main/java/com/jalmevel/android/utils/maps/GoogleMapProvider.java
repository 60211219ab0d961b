/*
 * Builds Google Static Maps and Geocoding request URLs for a coordinate pair and pulls one address
 * string out of a geocoding JSON reply. Both URL builders format the floats with String.valueOf
 * and append the same key constant, and getAddressFromResponse uses isCorrectType to prefer a
 * locality result.
 */
package com.jalmevel.android.utils.maps;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleMapProvider implements MapProvider {

	private static final String GOOGLE_API_KEY = "YOUR_GOOGLE_API_KEY";

	private static final String MAP_SIZE = "186x186";

	private static final String MAP_ZOOM = "12";

	@Override
	public String getMapImageUrl(float lat, float lon) {
		String lats = String.valueOf(lat);
		String longs = String.valueOf(lon);
		// The coordinates appear twice, once as the map center and once as a red marker, so the
		// pin sits in the middle of the image.
		return String.format("https://maps.googleapis.com/maps/api/staticmap?center=(%s,%s)&markers=color:red|%s,%s&zoom=%s&size=%s&key=%s",
				lats, longs, lats, longs, MAP_ZOOM, MAP_SIZE, GOOGLE_API_KEY);
	}

	@Override
	public String getGeocodeUrl(float lat, float lon) {
		String lats = String.valueOf(lat);
		String longs = String.valueOf(lon);

		return String.format("https://maps.googleapis.com/maps/api/geocode/json?latlng=%s,%s&result_type=country|locality&key=%s", lats, longs, GOOGLE_API_KEY);
	}

	@Override
	public String getAddressFromResponse(JSONObject body) {
		// Returns the formatted_address of the first result whose types include "locality" and
		// falls back to the first result. It returns an empty string for a non-OK status, a
		// missing or empty results array, or a JSONException, such as a result lacking "types".
		try {
			if (body.optString("status").equalsIgnoreCase("OK")) {
				JSONArray results = body.optJSONArray("results");
				if (results != null && results.length() >0) {
					for(int i = 0;i <results.length(); i++){
						JSONObject result = results.getJSONObject(i);
						if(isCorrectType(result.getJSONArray("types"))) {
							return result.optString("formatted_address");
						}
					}
					return results.getJSONObject(0).optString("formatted_address");
				}
			}
		} catch (JSONException exc) {
			exc.printStackTrace();
		}
		return "";
	}

	private boolean isCorrectType(JSONArray array) throws JSONException {
		int len = array.length();
		for (int i = 0; i < len; i++) {
			// The comparison ignores case; an element that is not a String raises
			// ClassCastException, which the caller's catch does not handle.
			if ("locality".equalsIgnoreCase((String) array.get(i))) {
				return true;
			}
		}
		return false;
	}
}
