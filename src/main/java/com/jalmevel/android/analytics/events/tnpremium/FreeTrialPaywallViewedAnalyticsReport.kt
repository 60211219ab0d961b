/*
 * Describes a parameterless free-trial paywall-viewed event. reportsToService admits only the
 * in-house and AppsFlyer services, and getAnalyticsDataForService builds the matching payload with
 * an empty attribute map.
 */
package com.jalmevel.android.analytics.events.tnpremium

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.AppsFlyerAnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData

class FreeTrialPaywallViewedAnalyticsReport : AnalyticsReport {

    override fun reportsToService(service: AnalyticsService): Boolean =
            service == AnalyticsService.IN_HOUSE || service == AnalyticsService.APPS_FLYER

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {

        // Both admitted services get the same event name. Any other service throws
        // IllegalStateException, so callers should check reportsToService first.
        return when (service) {
            AnalyticsService.IN_HOUSE -> InHouseAnalyticsData("FreeTrialPaywallViewed", emptyMap())
            AnalyticsService.APPS_FLYER -> AppsFlyerAnalyticsData("FreeTrialPaywallViewed", emptyMap())
            else -> throw IllegalStateException("Unsupported Analytics Service")

        }
    }

}
