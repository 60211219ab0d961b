/*
 * Lists the analytics destinations a report can target, one constant each.
 */
package com.jalmevel.android.analytics;

public enum AnalyticsService {
    IN_HOUSE,
    APPS_FLYER,
    FACEBOOK,
    BUGSNAG,
    FIREBASE,
    LEANPLUM,
}
