/*
 * Describes a tap on a product and reports it only to AppsFlyer, with the product handle built
 * into the event name itself and no parameters.
 */
package com.jalmevel.android.analytics.events.product_flow

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.AppsFlyerAnalyticsData
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants

class ProductTappedAnalyticsReport(private val productHandle : String,
                                   private val origin : String = "") : AnalyticsReport {

    /**
     * This is an exhaustive when without else, so a new AnalyticsService constant must be
     * classified here to compile.
     */
    override fun reportsToService(service: AnalyticsService) = when (service) {
        AnalyticsService.APPS_FLYER -> true
        AnalyticsService.IN_HOUSE -> false
        AnalyticsService.BUGSNAG -> false
        AnalyticsService.FACEBOOK -> false
        AnalyticsService.FIREBASE -> false
        AnalyticsService.LEANPLUM -> false
    }

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        if (service == AnalyticsService.APPS_FLYER)
            // The handle is appended to the event name, so handle "card" yields
            // af_product_start_card and each product gets its own event.
            return AppsFlyerAnalyticsData("af_product_start_$productHandle", emptyMap())

        throw IllegalStateException("Unsupported Analytics Service")
    }

    private fun getInHouseData(): Map<String, String> {
        val eventValues = HashMap<String, String>()
        eventValues[AnalyticsConstants.KEY_PRODUCT_HANDLE] = productHandle
        // origin defaults to an empty string, and an empty origin adds no origin key to the map.
        if (origin.length > 0) {
            eventValues[AnalyticsConstants.KEY_ORIGIN] = origin
        }
        return eventValues
    }
}
