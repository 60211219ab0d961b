/*
 * Reports a tap on a single theme as an in-house themeTapped event keyed by the theme's id. The
 * two overrides must stay in step: reportsToService admits only IN_HOUSE, and
 * getAnalyticsDataForService throws IllegalStateException for every service outside that branch.
 */
package com.jalmevel.android.analytics.events.themes

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import com.jalmevel.android.objecttypes.themes.Theme

class ThemeTappedReport(val theme: Theme) : AnalyticsReport {

    /**
     * Only the id is included, and no other field of the theme is read.
     */
    private fun getInHouseData(): Map<String, String> {
        val data = HashMap<String, String>()
        data["themeId"] = theme.id
        return data
    }

    override fun getAnalyticsDataForService(service: AnalyticsService)
            : AnalyticsData<*> {
        when (service) {
            AnalyticsService.IN_HOUSE -> {
                return InHouseAnalyticsData("themeTapped", getInHouseData())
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
