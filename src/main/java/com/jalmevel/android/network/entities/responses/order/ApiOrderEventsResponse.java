/*
 * Wraps the "events" array of order events; the getter returns null if the key is missing.
 */
package com.jalmevel.android.network.entities.responses.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiOrderEventsResponse {

    @SerializedName("events")
    private List<ApiOrderEvent> events;

    public List<ApiOrderEvent> getEvents() {
        return events;
    }
}
