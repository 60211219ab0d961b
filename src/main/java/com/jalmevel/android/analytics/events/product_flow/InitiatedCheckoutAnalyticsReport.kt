/*
 * Describes the start of a checkout for one product and sends it to AppsFlyer and Facebook.
 * reportsToService marks those two services. getAnalyticsDataForService pairs each service with
 * its event name and a payload built fresh on every call. The payload holds only the product
 * handle, as the content type.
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

class InitiatedCheckoutAnalyticsReport(private val productHandle : String) : AnalyticsReport {

    /**
     * This is an exhaustive when without else, so each new AnalyticsService value must be
     * classified here before the code compiles.
     */
    override fun reportsToService(service: AnalyticsService) = when (service) {
        AnalyticsService.APPS_FLYER -> true
        AnalyticsService.FACEBOOK -> true
        AnalyticsService.IN_HOUSE -> false
        AnalyticsService.BUGSNAG -> false
        AnalyticsService.FIREBASE -> false
        AnalyticsService.LEANPLUM -> false
    }

    /**
     * Other services throw IllegalStateException, so reportsToService returning true is the
     * precondition for calling this.
     */
    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        when (service) {
            AnalyticsService.APPS_FLYER -> return AppsFlyerAnalyticsData("af_initiated_checkout", buildAppsFlyerData())
            AnalyticsService.FACEBOOK -> return FacebookAnalyticsData("fb_mobile_initiated_checkout", buildFacebookData())
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }
    }

    private fun buildAppsFlyerData(): Map<String, Any?> {
        val eventValues = HashMap<String, Any?>()
        eventValues[AFInAppEventParameterName.CONTENT_TYPE] = productHandle
        return eventValues
    }

    /**
     * Facebook takes its parameters as an Android Bundle, while AppsFlyer takes a map.
     */
    private fun buildFacebookData(): Bundle {
        val eventValues = Bundle()
        eventValues.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, productHandle)
        return eventValues
    }
}
