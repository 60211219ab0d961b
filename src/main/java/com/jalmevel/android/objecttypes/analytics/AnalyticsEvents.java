/*
 * Collects events into a list that is serialised under the "events" key and kept in the order
 * addEvent appends them, duplicates included.
 */
package com.jalmevel.android.objecttypes.analytics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsEvents {
    @SerializedName("events")
    private List<AnalyticsEvent> events = new ArrayList<>();

    public void addEvent(AnalyticsEvent event) {
        events.add(event);
    }
}
