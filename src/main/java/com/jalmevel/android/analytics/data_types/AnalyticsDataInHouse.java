/*
 * Pairs an event name with a string-to-string parameter map through the AnalyticsData base.
 */
package com.jalmevel.android.analytics.data_types;

import java.util.Map;

public class AnalyticsDataInHouse extends AnalyticsData<Map<String, String>> {
    public AnalyticsDataInHouse(String name, Map<String, String> eventInHouseParams) {
        super(name, eventInHouseParams);
    }
}
