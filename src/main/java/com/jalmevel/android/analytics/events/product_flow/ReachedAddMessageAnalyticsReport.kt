/*
 * Reports that the user reached the add-message step, to Facebook only, as an add-to-cart event
 * tagged with the product type given at construction. Any service other than Facebook makes
 * getAnalyticsDataForService throw IllegalStateException, which matches reportsToService.
 */
package com.jalmevel.android.analytics.events.product_flow

import android.os.Bundle

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.FacebookAnalyticsData

class ReachedAddMessageAnalyticsReport(
    val productType: String
) : AnalyticsReport {
    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        when (service) {
            AnalyticsService.FACEBOOK -> {
                return FacebookAnalyticsData(
                    "fb_mobile_add_to_cart",
                    getFacebookData()
                )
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

    private fun getFacebookData(): Bundle {
        return Bundle().apply {
            // productType is sent as it is, so an empty string gives an empty content type.
            putString("fb_content_type", productType)
        }
    }
}
