/*
 * Describes a successfully sent product order and sends it to the in-house service and AppsFlyer.
 * getAnalyticsDataForService checks the service with two ifs and builds a new string map on each
 * call. AppsFlyer gets only the product handle. The in-house payload adds where the flow started,
 * the theme group and, when present, the photo filters.
 */
package com.jalmevel.android.analytics.events.product_flow

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.AppsFlyerAnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.objecttypes.products.info.Product

class OrderSuccessAnalyticsReport(private val product: Product,
                                  private val startedFrom : String,
                                  private val themeGroup : String,
                                  private val photoFilters: java.util.ArrayList<String>?) : AnalyticsReport {
    /**
     * This is an exhaustive when without else, so a new AnalyticsService constant must be
     * classified here.
     */
    override fun reportsToService(service: AnalyticsService) = when (service) {
        AnalyticsService.APPS_FLYER -> true
        AnalyticsService.IN_HOUSE -> true
        AnalyticsService.BUGSNAG -> false
        AnalyticsService.FACEBOOK -> false
        AnalyticsService.FIREBASE -> false
        AnalyticsService.LEANPLUM -> false
    }

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        if (service == AnalyticsService.IN_HOUSE)
            return InHouseAnalyticsData("productSent", getInHouseData())

        if (service == AnalyticsService.APPS_FLYER)
            return AppsFlyerAnalyticsData("af_product_sent", getAppsflyerData())

        // This line is reached for every service other than IN_HOUSE and APPS_FLYER.
        throw IllegalStateException("Unsupported Analytics Service")
    }

    private fun getAppsflyerData(): Map<String, String> {
        val eventValues = HashMap<String, String>()
        eventValues[AnalyticsConstants.KEY_PRODUCT_HANDLE] = product.handle
        return eventValues
    }

    private fun getInHouseData(): Map<String, String> {
        val eventValues = HashMap<String, String>()
        // The product handle is stored under the product-type key here, whereas the AppsFlyer map
        // uses the product-handle key.
        eventValues[AnalyticsConstants.KEY_PRODUCT_TYPE] = product.handle
        eventValues[AnalyticsConstants.KEY_STARTED_FROM] = startedFrom
        eventValues["themeGroupId"] = themeGroup
        // A null or empty list leaves the key out. Otherwise the list's toString is sent, so
        // ["sepia", "blur"] becomes "[sepia, blur]".
        if (photoFilters != null && !photoFilters.isEmpty()) {
            eventValues[AnalyticsConstants.ANALYTICS_KEY_PHOTO_FILTERS] = photoFilters.toString()
        }
        return eventValues
    }
}
