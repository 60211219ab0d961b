/*
 * Emits an in-house themeGroupTapped event carrying the tapped theme group's id.
 * getAnalyticsDataForService is valid only for IN_HOUSE, matching reportsToService, and asking it
 * for any other service throws IllegalStateException, so the reportsToService check has to come
 * first.
 */
package com.jalmevel.android.analytics.events.themes

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import com.jalmevel.android.objecttypes.themes.ThemeGroup

class ThemeGroupTappedReport(val themeGroup: ThemeGroup) : AnalyticsReport {

    /**
     * The id is stored as is, under the same key that ThemesScreenViewedReport uses for its group
     * id.
     */
    private fun getInHouseData(): Map<String, String> {
        val data = HashMap<String, String>()
        data["themeGroupId"] = themeGroup.id
        return data
    }

    override fun getAnalyticsDataForService(service: AnalyticsService)
            : AnalyticsData<*> {
        when (service) {
            AnalyticsService.IN_HOUSE -> {
                return InHouseAnalyticsData("themeGroupTapped", getInHouseData())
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
