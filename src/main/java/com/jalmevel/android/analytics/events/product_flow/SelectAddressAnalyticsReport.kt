/*
 * Marks the address-selection step as a Facebook analytics event named "Select Address" with no
 * fields of its own. It is the only report among these that targets FACEBOOK rather than IN_HOUSE,
 * and any other service makes getAnalyticsDataForService throw.
 */
package com.jalmevel.android.analytics.events.product_flow

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.FacebookAnalyticsData

class SelectAddressAnalyticsReport : AnalyticsReport {

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        when (service) {
            AnalyticsService.FACEBOOK -> {
                return FacebookAnalyticsData("Select Address", null)
            }
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }
    }

    override fun reportsToService(service: AnalyticsService): Boolean {
        return when (service) {
            AnalyticsService.FACEBOOK -> true
            else -> false
        }
    }
}
