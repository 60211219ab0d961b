/*
 * Logs that the theme-groups screen was shown for a collection, as an in-house event named
 * themeGroupsScreenViewed whose one field is the collection handle. Like the other theme reports,
 * it answers only for IN_HOUSE: for any other service, reportsToService returns false and
 * getAnalyticsDataForService throws.
 */
package com.jalmevel.android.analytics.events.themes

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData

class ThemeGroupsScreenViewedReport(
        val collectionHandle: String
) : AnalyticsReport {

    /**
     * A fresh single-entry map is built each time data is requested.
     */
    private fun getInHouseData(): Map<String, String> {
        val data = HashMap<String, String>()
        data["collectionHandle"] = collectionHandle
        return data
    }

    override fun getAnalyticsDataForService(service: AnalyticsService)
            : AnalyticsData<*> {
        when (service) {
            AnalyticsService.IN_HOUSE -> {
                return InHouseAnalyticsData("themeGroupsScreenViewed", getInHouseData())
            }
            else -> {
                throw IllegalStateException("Unsupported Analytics Service")
            }
        }
    }

    override fun reportsToService(service: AnalyticsService): Boolean {
        return when (service) {
            AnalyticsService.IN_HOUSE -> true
            else -> false
        }
    }
}
