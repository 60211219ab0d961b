/*
 * Reports a "popViewed" event for the given UpsellType, only to the in-house service, with the
 * type's analyticsKey as the single field.
 */
package com.jalmevel.android.analytics.events.pop

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants

class POPViewedAnalyticsReport(
    val upsellType: UpsellType,
) : AnalyticsReport {

    /**
     * Rebuilt on each read; for example, ThreeProducts yields one entry that maps the pop type key
     * to "ThreeProduct".
     */
    private val getInHouseData: Map<String, String>
        get() = hashMapOf<String, String>().apply {
            put(AnalyticsConstants.KEY_POP_TYPE, upsellType.analyticsKey)
        }
    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> = when (service) {
        AnalyticsService.IN_HOUSE -> InHouseAnalyticsData("popViewed", getInHouseData)
        else -> throw IllegalStateException("Unsupported Analytics Service")
    }

    /**
     * Only IN_HOUSE is true, matching the single branch above that does not throw.
     */
    override fun reportsToService(service: AnalyticsService) = when (service) {
        AnalyticsService.IN_HOUSE -> true
        else -> false
    }
}
