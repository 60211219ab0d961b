/*
 * Carries an event key and a map of values, both passed straight to the AnalyticsData constructor.
 */
package com.jalmevel.android.analytics.data_types

class LeanPlumAnalyticData(key: String, data: Map<String, Any>)
    : AnalyticsData<Map<String, Any>>(key, data)
