// Stand-in for a class of the push SDK renamed to ie.nordavex.extremepush (no artifact can match a renamed
// package; the tree holds only some of its files): called members only. Builds the upstream message
// bodies for location and beacon events: the event type, the place (location id with latitude and
// longitude, or the beacon's uuid/major/minor) and the time, as a map of strings. Nothing is sent here.
package ie.nordavex.extremepush.network;

import android.content.Context;
import android.location.Location;

import ie.nordavex.extremepush.beacons.BeaconData;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public final class RequestBuilder {
    private RequestBuilder() {
    }

    public static Map buildJsonEntityForGCMLocationHit(Context context, String locationId, Location location)
            throws UnsupportedEncodingException, JSONException {
        return locationEntity("locationHit", locationId, location);
    }

    public static Map buildJsonEntityForGCMLocationExit(Context context, String locationId, Location location)
            throws UnsupportedEncodingException, JSONException {
        return locationEntity("locationExit", locationId, location);
    }

    public static Map buildJsonEntityForGCMBeaconHit(Context context, BeaconData beacon)
            throws UnsupportedEncodingException, JSONException {
        return beaconEntity("iBeaconHit", beacon);
    }

    public static Map buildJsonEntityForGCMBeaconExit(Context context, BeaconData beacon)
            throws UnsupportedEncodingException, JSONException {
        return beaconEntity("iBeaconExit", beacon);
    }

    private static Map<String, String> locationEntity(String type, String locationId, Location location) {
        Map<String, String> body = new HashMap<>();
        body.put("type", type);
        body.put("location_id", String.valueOf(locationId));
        if (location != null) {
            body.put("latitude", String.valueOf(location.getLatitude()));
            body.put("longitude", String.valueOf(location.getLongitude()));
        }
        body.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return body;
    }

    private static Map<String, String> beaconEntity(String type, BeaconData beacon) {
        Map<String, String> body = new HashMap<>();
        body.put("type", type);
        if (beacon != null) {
            body.put("uuid", String.valueOf(beacon.uuid));
            body.put("major", String.valueOf(beacon.major));
            body.put("minor", String.valueOf(beacon.minor));
        }
        body.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return body;
    }
}
