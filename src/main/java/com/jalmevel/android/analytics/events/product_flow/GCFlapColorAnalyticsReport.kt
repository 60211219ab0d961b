/*
 * Records a change of flap colour as an in-house event named flapColorChanged, whose only field is
 * the chosen colour handle. The report targets only IN_HOUSE: reportsToService refuses any other
 * service, and getAnalyticsDataForService throws for it.
 */
package com.jalmevel.android.analytics.events.product_flow

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData

class GCFlapColorAnalyticsReport(private val colorHandle: String?) : AnalyticsReport {

    /**
     * The key is always present, and a null handle is stored as a null value rather than leaving
     * the key out.
     */
    private fun getInHouseData(): Map<String, String?> {
        val data = HashMap<String, String?>()
        data["colorHandle"] = colorHandle
        return data
    }

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        when (service) {
            AnalyticsService.IN_HOUSE -> {
                return InHouseAnalyticsData("flapColorChanged", getInHouseData())
            }
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }
    }

    override fun reportsToService(service: AnalyticsService): Boolean {
        return when (service) {
            AnalyticsService.IN_HOUSE -> true
            else -> false
        }
    }
}
