// Stand-in for the Google Places SDK (com.google.android.libraries.places:places, not served). Google's
// Places service cannot be reached from here: the SDK's calls go to the Places web service paths of the
// app's backend stand-in, whose URL the system property jalmevel.backend.url names (stubs/server,
// backend/Maps.java); unset, a client finds no place and each call fails as it does offline.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class Places {
    private static volatile String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient();
    }

    /** The stand-in's one web call (blocking): GET …/maps/api/place/{call}/json?{param}={value}&key=…; an answer not "OK" fails. */
    public static JSONObject webService(String call, String param, String value) throws IOException {
        String base = System.getProperty("jalmevel.backend.url");
        if (base == null) throw new IOException("The Places service cannot be reached");
        URL url = new URL(base + "/maps/api/place/" + call + "/json?" + param + "=" + URLEncoder.encode(value, "UTF-8")
                + "&key=" + URLEncoder.encode(String.valueOf(apiKey), "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            JSONObject answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            String status = answer.optString("status");
            if (!status.equals("OK") && !status.equals("ZERO_RESULTS")) throw new IOException("Places: " + status);
            return answer;
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            connection.disconnect();
        }
    }
}
