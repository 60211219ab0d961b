/*
 * Reports a payment card registration to Facebook only, as an add-payment-info event.
 * reportsToService returns true just for Facebook, and any other service makes
 * getAnalyticsDataForService throw IllegalStateException.
 */
package com.jalmevel.android.analytics.events.product_flow

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.FacebookAnalyticsData

class RegisterPaymentCardAnalyticsReport : AnalyticsReport {
    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        when (service) {
            AnalyticsService.FACEBOOK -> {
                // The event carries no parameters, so null is passed in place of a Bundle.
                return FacebookAnalyticsData(
                    "fb_mobile_add_payment_info",
                    null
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
}
