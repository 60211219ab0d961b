/*
 * Describes a credits-spent event and sends it to AppsFlyer and Facebook. reportsToService marks
 * those two services. getAnalyticsDataForService wraps a payload for the requested one in that
 * service's data type. Both payloads carry the product handle as content type and the spent
 * quantity. Nothing is cached between calls, so each request builds a new map or Bundle.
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

class CreditSpentAnalyticsReport(private val productHandle : String,
                                 private val quantity : Int) : AnalyticsReport {

    /**
     * This is an exhaustive when with no else branch, so adding an AnalyticsService constant will
     * not compile until it is given a value here.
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
     * Only APPS_FLYER and FACEBOOK produce data. Any other service throws IllegalStateException,
     * so callers check reportsToService first.
     */
    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        when (service) {
            AnalyticsService.APPS_FLYER -> return AppsFlyerAnalyticsData("af_spent_credits", buildAppsFlyerData())
            AnalyticsService.FACEBOOK -> return FacebookAnalyticsData("fb_mobile_spent_credits", buildFacebookData())
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }
    }
    
    private fun buildAppsFlyerData(): Map<String, Any?> {
        val eventValues = HashMap<String, Any?>()
        eventValues[AFInAppEventParameterName.CONTENT_TYPE] = productHandle
        eventValues[AFInAppEventParameterName.QUANTITY] = quantity
        return eventValues
    }
    
    private fun buildFacebookData(): Bundle {
        val eventValues = Bundle()
        eventValues.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, productHandle)
        // The quantity goes in twice: as a String for the value-to-sum parameter and as an Int for
        // the item count. For example, quantity 3 is stored as "3" and as 3.
        eventValues.putString(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, quantity.toString())
        eventValues.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, quantity)
        return eventValues
    }
}
