/*
 * Pairs an event name with a String-to-Object map payload, both handed straight to AnalyticsData.
 */
package com.jalmevel.android.analytics.data_types;

import java.util.Map;

public class AppsFlyerAnalyticsData extends AnalyticsData<Map<String, Object>> {
    public AppsFlyerAnalyticsData(String event, Map<String, Object> data) {
        super(event, data);
    }
}
