/*
 * Pairs an event name with an Android Bundle payload for AnalyticsData.
 */
package com.jalmevel.android.analytics.data_types;

import android.os.Bundle;

public class FacebookAnalyticsData extends AnalyticsData<Bundle> {
    public FacebookAnalyticsData(String event, Bundle data) {
        super(event, data);
    }
}
