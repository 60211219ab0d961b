// Stand-in for the Amplitude Android SDK's AmplitudeClient (see Amplitude): keeps the key, user,
// identities and events it is given and sends nothing.
package com.amplitude.api;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every call's values only in memory; unlike the real SDK, nothing is uploaded, stored
 * between runs or applied as user properties.
 */
public class AmplitudeClient {
    private String apiKey;
    private String userId;
    private boolean foregroundTracking;
    private final List<Object[]> events = new ArrayList<>();
    private final List<Identify> identities = new ArrayList<>();

    AmplitudeClient() {
    }

    public synchronized AmplitudeClient initialize(Context context, String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public synchronized AmplitudeClient enableForegroundTracking(Application application) {
        foregroundTracking = true;
        return this;
    }

    public void logEvent(String eventType) {
        logEvent(eventType, null);
    }

    public synchronized void logEvent(String eventType, JSONObject eventProperties) {
        events.add(new Object[] {eventType, eventProperties});
    }

    public synchronized void identify(Identify identify) {
        identities.add(identify);
    }

    public synchronized AmplitudeClient setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
