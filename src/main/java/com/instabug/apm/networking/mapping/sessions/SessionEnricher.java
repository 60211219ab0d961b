package com.instabug.apm.networking.mapping.sessions;

import com.instabug.apm.cache.model.Session2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds extra data from a {@link Session2} to the session's JSON object.
 */
public interface SessionEnricher {
    /**
     * Called once per session after the built-in keys are written. It may add or replace keys.
     */
    void enrich(Session2 session, JSONObject sessionJson) throws JSONException;

}
