/*
 * Describes a product's content being viewed and sends it to AppsFlyer and Facebook as
 * content-view events. getAnalyticsDataForService picks the event name for the requested service
 * and builds a new payload on each call: a map for AppsFlyer and a Bundle for Facebook. Both hold
 * only the product handle, as content type.
 */
package com.jalmevel.android.analytics.events.product_flow

import android.os.Bundle
import com.appsflyer.AFInAppEventParameterName
import com.facebook.appevents.AppEventsConstants
import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.AppsFlyerAnalyticsData
import com.jalmevel.android.analytics.data_types.FacebookAnalyticsData

class ProductStartedAnalyticsReport(private val productHandle : String) : AnalyticsReport {

    /**
     * This is an exhaustive when without else, so adding an AnalyticsService constant breaks
     * compilation here until it is given a value.
     */
    override fun reportsToService(service: AnalyticsService) = when (service) {
        AnalyticsService.APPS_FLYER -> true
        AnalyticsService.FACEBOOK -> true
        AnalyticsService.IN_HOUSE -> false
        AnalyticsService.BUGSNAG -> false
        AnalyticsService.FIREBASE -> false
        AnalyticsService.LEANPLUM -> false
    }

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        // Any service besides APPS_FLYER and FACEBOOK throws IllegalStateException, so callers
        // check reportsToService first.
        return when (service) {
            AnalyticsService.APPS_FLYER -> AppsFlyerAnalyticsData("af_content_view", buildAppsFlyerData())
            AnalyticsService.FACEBOOK -> FacebookAnalyticsData("fb_mobile_content_view", buildFacebookData())
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }
    }

    private fun buildAppsFlyerData(): Map<String, Any?> {
        val eventValues = HashMap<String, Any?>()
        eventValues[AFInAppEventParameterName.CONTENT_TYPE] = productHandle
        return eventValues
    }

    private fun buildFacebookData(): Bundle {
        val eventValues = Bundle()
        eventValues.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, productHandle)
        return eventValues
    }
}
