// Stand-in for the Places SDK's PlacesClient (places, not served; see Places): the service is out of
// reach, so every fetch fails as it does offline.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class PlacesClient {
    public PlacesClient() {
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.forException(new IOException("The Places service cannot be reached"));
    }
}
