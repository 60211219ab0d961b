package com.instabug.apm.networking.mapping.fragment_span;

import com.instabug.apm.cache.model.LayoutBounds;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contract for serializing a session's fragment spans into a JSON object
 * suitable for the {@code frs} field.
 */
public interface FragmentSpanMapper {

    /**
     * Serializes the given spans along with values from the session metadata.
     *
     * @param spans the fragment spans of the session
     * @param data  metadata for the current session
     * @return the {@code frs} {@link JSONObject}, or {@code null} if there is nothing to add
     * @throws JSONException if a JSON value cannot be written
     */
    JSONObject mapSpans(
            List spans,
            LayoutBounds data
    ) throws JSONException;
}
