package com.jalmevel.android.utils.maps;

import org.json.JSONObject;

/**
 * A map service: the picture of a map around a place, and the name of the place at a point.
 */
public interface MapProvider {

	String getMapImageUrl(float lat, float lon);

	String getGeocodeUrl(float lat, float lon);

	/**
	 * The place name in the answer to the geocode url; "" when there is none.
	 */
	String getAddressFromResponse(JSONObject body);
}
