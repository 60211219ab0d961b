package com.jalmevel.android.analytics;

import androidx.annotation.NonNull;

import com.jalmevel.android.analytics.data_types.AnalyticsData;

/*
 * A report to be passed onto the analytics module.
 * */
public interface AnalyticsReport {
    /**
     * Says whether this report should go to the given service; callers can use it to skip services
     * the report does not target.
     */
    boolean reportsToService(@NonNull AnalyticsService analyticsService);

    /**
     * Returns the payload for one service. The interface sets no rule for a service the report
     * does not target.
     */
    AnalyticsData getAnalyticsDataForService(@NonNull AnalyticsService analyticsService);
}
