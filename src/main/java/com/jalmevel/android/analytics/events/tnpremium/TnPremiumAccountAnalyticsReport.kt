/*
 * Describes an in-house-only account event named by the caller's key, with one attribute,
 * chosenPlanHandle, holding the subscription handle. Any service other than in-house makes
 * getAnalyticsDataForService throw IllegalStateException.
 */
package com.jalmevel.android.analytics.events.tnpremium

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData

class TnPremiumAccountAnalyticsReport(private val key: String,
                                      private val subscriptionHandle: String?) : AnalyticsReport {
    override fun reportsToService(service: AnalyticsService): Boolean = service == AnalyticsService.IN_HOUSE

    private fun getInHouseData(): Map<String, String?> {
        val attributes = mutableMapOf<String, String?>()
        // A null handle is stored as is, because the in-house map admits null values.
        attributes["chosenPlanHandle"] = subscriptionHandle

        return attributes
    }

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<out Any> {

        return when (service) {
            AnalyticsService.IN_HOUSE -> {

                InHouseAnalyticsData(key, getInHouseData())
            }
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }
    }

}
