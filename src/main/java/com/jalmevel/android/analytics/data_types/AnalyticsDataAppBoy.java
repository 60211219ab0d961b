/*
 * Labels an AppboyProperties payload with an event name by passing both to the AnalyticsData base.
 */
package com.jalmevel.android.analytics.data_types;

import com.appboy.models.outgoing.AppboyProperties;

public class AnalyticsDataAppBoy extends AnalyticsData<AppboyProperties> {
    public AnalyticsDataAppBoy(String name, AppboyProperties subscriptionProperties) {
        super(name, subscriptionProperties);
    }
}
