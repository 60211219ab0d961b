// Stand-in for the Places SDK's PlacesClient (places, not served; see Places): a place's details come
// from the stand-in's Places service, off the main thread; listeners run on the main thread.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONObject;

public class PlacesClient {
    public PlacesClient() {
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        TaskCompletionSource<FetchPlaceResponse> task = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                JSONObject result = Places.webService("details", "place_id", request.getPlaceId()).optJSONObject("result");
                if (result == null) throw new java.io.IOException("Places: NOT_FOUND");
                JSONObject at = result.getJSONObject("geometry").getJSONObject("location");
                task.setResult(new FetchPlaceResponse(new Place(result.getString("place_id"), result.getString("name"),
                        result.getString("formatted_address"), new LatLng(at.getDouble("lat"), at.getDouble("lng")))));
            } catch (Exception e) {
                task.setException(e);
            }
        }).start();
        return task.getTask();
    }
}
