/*
 * Reports a sale to the in-house analytics service only, as an event name plus a map of sale
 * fields. Callers should ask reportsToService first, because getAnalyticsDataForService throws for
 * every other service.
 */
package com.jalmevel.android.analytics.events

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData

class SaleAnalyticsReportNew(
    private val event: String?,
    private val handle: String?,
    private val currency: String?,
    private val monetaryAmount: String?,
    private val credits: String?
)
    : AnalyticsReport {

    /**
     * Builds a new HashMap on each read, so it always holds the current constructor values; null
     * fields stay in the map as null entries.
     */
    private val inHouseData: Map<String, String?>
        get() {
            val map = HashMap<String, String?>()
            map["currency"] = currency
            map["monetaryAmount"] = monetaryAmount
            map["credits"] = credits
            map["saleHandle"] = handle
            return map
        }

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*>? {
        return when (service) {
            // The event name may be null here; it is passed on as given.
            AnalyticsService.IN_HOUSE -> InHouseAnalyticsData(
                event, inHouseData)
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }
    }

    /**
     * This is the only check that keeps the else branch above from throwing.
     */
    override fun reportsToService(service: AnalyticsService): Boolean {
        return service == AnalyticsService.IN_HOUSE
    }
}
