/*
 * Pairs an event name with a string-to-object map through the AnalyticsData base.
 */
package com.jalmevel.android.analytics.data_types;

import java.util.Map;

public class AnalyticsDataAppsFlyer extends AnalyticsData<Map<String, Object>> {
    public AnalyticsDataAppsFlyer(String name, Map<String, Object> data) {
        super(name, data);
    }
}
