/*
 * Reports a draft-created event to AppsFlyer only, using the event name af_created_draft and an
 * empty parameter map.
 */
package com.jalmevel.android.analytics.events.product_flow

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.AppsFlyerAnalyticsData

class DraftCreatedAnalyticsReport(private val productHandle: String) : AnalyticsReport {
    /**
     * This is an exhaustive when without else, so adding an AnalyticsService constant forces a
     * choice here.
     */
    override fun reportsToService(service: AnalyticsService) = when (service) {
        AnalyticsService.APPS_FLYER -> true
        AnalyticsService.IN_HOUSE -> false
        AnalyticsService.BUGSNAG -> false
        AnalyticsService.FACEBOOK -> false
        AnalyticsService.FIREBASE -> false
        AnalyticsService.LEANPLUM -> false
    }

    /**
     * Every service other than APPS_FLYER throws IllegalStateException, which matches the single
     * true case in reportsToService.
     */
    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        when (service) {
            AnalyticsService.APPS_FLYER -> return AppsFlyerAnalyticsData("af_created_draft", emptyMap<String, Any>())
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }
    }
}
