// Stand-in for Google Analytics v4's Tracker (com.google.android.gms:play-services-analytics; its
// -impl artifact is not served here, and hits go to Google's servers, which cannot be reached).
// It keeps the screen name and the hits it is given, in order, and sends nothing.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
    private String screenName;
    private final Map<String, String> fields = new HashMap<String, String>();

    /** A field sent with every later hit (e.g. "&uid"). */
    public void set(String key, String value) {
        synchronized (fields) {
            fields.put(key, value);
        }
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** Records the hit with the current screen name (key "&cd", as the real tracker adds it). */
    public void send(Map<String, String> params) {
        Map<String, String> hit;
        synchronized (fields) {
            hit = new HashMap<String, String>(fields);
        }
        hit.putAll(params);
        if (screenName != null && !hit.containsKey("&cd")) {
            hit.put("&cd", screenName);
        }
        synchronized (hits) {
            hits.add(hit);
        }
    }
}
