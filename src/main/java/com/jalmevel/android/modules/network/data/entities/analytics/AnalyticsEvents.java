/*
 * Batches analytics events into one list that Gson writes under the "events" key, appended in the
 * order addEvent is called.
 */
package com.jalmevel.android.modules.network.data.entities.analytics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsEvents {

    @SerializedName("events")
    private List<AnalyticsEvent> events;

    public AnalyticsEvents() {
        this.events = new ArrayList<>();
    }

    public void addEvent(AnalyticsEvent event) {
        this.events.add(event);
    }
}
