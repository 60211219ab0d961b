/*
 * Pairs an event name with a String-to-String map payload for AnalyticsData.
 */
package com.jalmevel.android.analytics.data_types;

import java.util.Map;

public class InHouseAnalyticsData extends AnalyticsData<Map<String, String>> {
    public InHouseAnalyticsData(String event, Map<String, String> data) {
        super(event, data);
    }
}
