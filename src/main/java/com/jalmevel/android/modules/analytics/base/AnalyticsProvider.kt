/*
 * Lists the targets an event or property can name; AnalyticsSender.sendEvent routes every value
 * except ANALYTICS_IN_HOUSE.
 */
package com.jalmevel.android.modules.analytics.base

enum class AnalyticsProvider {
    ANALYTICS_IN_HOUSE,
    ANALYTICS_FIREBASE,
    ANALYTICS_FACEBOOK,
    ANALYTICS_APPSFLYER,
    ANALYTICS_INSTABUG,
    ANALYTICS_AMPLITUDE,
    ANALYTICS_DORTATIX,
    ANALYTICS_BRANCH
}
