/*
 * Logs that the themes screen for one theme group was viewed, as an in-house themesScreenViewed
 * event. Only IN_HOUSE is supported: other services get false from reportsToService and an
 * IllegalStateException from getAnalyticsDataForService.
 */
package com.jalmevel.android.analytics.events.themes

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData

class ThemesScreenViewedReport(
        val groupId: String ) : AnalyticsReport {

    /**
     * The group id goes under themeGroupId, the key ThemeGroupTappedReport also uses, so both
     * events name the group with one field.
     */
    private fun getInHouseData(): Map<String, String> {
        val data = HashMap<String, String>()
        data["themeGroupId"] = groupId
        return data
    }

    override fun getAnalyticsDataForService(service: AnalyticsService)
            : AnalyticsData<*> {
        when (service) {
            AnalyticsService.IN_HOUSE -> {
                return InHouseAnalyticsData("themesScreenViewed", getInHouseData())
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
