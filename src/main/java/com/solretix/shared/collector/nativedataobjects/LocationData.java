/*
 * Holds a latitude and longitude pair as decimal strings and serializes them into a JSON object
 * under the keys Latitude and Longitude.
 */
package com.solretix.shared.collector.nativedataobjects;

import android.location.Location;

import com.solretix.shared.utils.CardinalEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationData {

    public CardinalEvent eventLogger = CardinalEvent.getInstance();

    public String Latitude;
    public String Longitude;

    /**
     * Leaves both coordinates null, so getJSON then yields an empty object because putOpt skips
     * null values.
     */
    public LocationData() {

    }

    public LocationData(Location location) {
        CardinalEvent.getInstance().logEvent("DD06","Initiated");
        // String.valueOf turns a double such as 51.5 into "51.5"; a null location throws here.
        Latitude = String.valueOf(location.getLatitude());
        Longitude = String.valueOf(location.getLongitude());
    }

    public JSONObject getJSON() {
        JSONObject locationJSON = new JSONObject();
        try {
            locationJSON.putOpt("Latitude",Latitude);
            locationJSON.putOpt("Longitude",Longitude);
        } catch (JSONException ex) {
            eventLogger.logError("DD06 :", ex.getLocalizedMessage());
        }
        CardinalEvent.getInstance().logEvent("DD06","JSON created");
        return locationJSON;
    }
}
