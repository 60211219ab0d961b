/*
 * Builds the GET request for the /features endpoint and schedules feature fetches through one
 * lazily created shared instance. buildFeaturesRequest sends the cached features hash as an
 * If-Match header when a hash exists. fetchFeatures does not run the fetch itself: it wraps this
 * service and the callbacks in a runnable and hands it to a debouncer set to a 2000 ms interval.
 */
package com.instabug.library.networkv2.service;

import com.instabug.bug.c$$ExternalSyntheticLambda1;
import com.instabug.library.model.FeaturesCache;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.TaskDebouncer;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class FeaturesService {

    public final NetworkManager networkManager = new NetworkManager();
    public final TaskDebouncer debouncer;

    public static volatile FeaturesService instance;

    public FeaturesService() {
        debouncer = new TaskDebouncer(TimeUnit.SECONDS.toMillis(2));
    }

    /**
     * Returns an instance of {@link FeaturesService} class
     */
    public static synchronized FeaturesService getInstance() {
        // getInstance is synchronized, so concurrent first calls through it create only one
        // instance.
        if (instance == null)
            instance = new FeaturesService();
        return instance;
    }

    public static Request buildFeaturesRequest() throws JSONException {
        Request.Builder builder = new Request.Builder()
                .endpoint("/features")
                .tokenProvider(new c$$ExternalSyntheticLambda1(23))
                .method("GET");

        SettingsManager settingsManager = SettingsManager.getInstance();
        FeaturesCache cache = settingsManager.getFeaturesCache();
        // With no cache or no hash, the If-Match header is left out and the request is otherwise
        // identical.
        if (cache != null && cache.getHash() != null) {
            String hash = cache.getHash();
            if (hash != null) {
                builder.addHeader(new RequestParameter<>("If-Match", hash));
            }
        }

        return builder.build();
    }

    public void fetchFeatures(Request.Callbacks callbacks) {
        // The runnable captures this service and the callbacks; the debouncer decides when it
        // runs.
        Runnable r = new a$$ExternalSyntheticLambda0(this, callbacks, 0);
        debouncer.debounce(r);
    }
}
