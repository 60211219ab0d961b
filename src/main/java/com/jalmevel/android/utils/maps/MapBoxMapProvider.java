package com.jalmevel.android.utils.maps;

import com.jalmevel.android.BackendUrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Maps from Mapbox: a static map picture with a red pin at the point, and reverse geocoding to the
 * town (or else the country) the point is in.
 */
public class MapBoxMapProvider implements MapProvider {

	private static final String MAPBOX_ACCESS_TOKEN = "YOUR_MAPBOX_ACCESS_TOKEN";

	private static final String MAP_SIZE = "186x186";

	private static final String MAP_ZOOM = "12";

	@Override
	public String getMapImageUrl(float lat, float lon) {
		String lats = String.valueOf(lat);
		String longs = String.valueOf(lon);
		// Mapbox takes longitude first, for the pin and for the map centre. The backend setting, when
		// set, serves the map pictures instead of Mapbox.
		return String.format(Locale.ROOT,
				"%s/styles/v1/mapbox/streets-v11/static/pin-s+ff0000(%s,%s)/%s,%s,%s/%s?access_token=%s",
				BackendUrl.get("https://api.mapbox.com"), longs, lats, longs, lats, MAP_ZOOM, MAP_SIZE, MAPBOX_ACCESS_TOKEN);
	}

	@Override
	public String getGeocodeUrl(float lat, float lon) {
		return String.format(Locale.ROOT,
				"https://api.mapbox.com/geocoding/v5/mapbox.places/%s,%s.json?types=place,country&access_token=%s",
				String.valueOf(lon), String.valueOf(lat), MAPBOX_ACCESS_TOKEN);
	}

	@Override
	public String getAddressFromResponse(JSONObject body) {
		JSONArray features = body == null ? null : body.optJSONArray("features");
		if (features == null || features.length() == 0) {
			return "";
		}
		try {
			for (int i = 0; i < features.length(); i++) {
				JSONObject feature = features.getJSONObject(i);
				if (isPlace(feature.optJSONArray("place_type"))) {
					return feature.optString("place_name");
				}
			}
			// With no town among the answers, the first one (the country) is used.
			return features.getJSONObject(0).optString("place_name");
		} catch (JSONException e) {
			e.printStackTrace();
			return "";
		}
	}

	private boolean isPlace(JSONArray types) throws JSONException {
		if (types == null) {
			return false;
		}
		for (int i = 0; i < types.length(); i++) {
			if ("place".equalsIgnoreCase(types.getString(i))) {
				return true;
			}
		}
		return false;
	}
}
