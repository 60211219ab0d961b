/*
 * Reports the activation of a promo code to the in-house service and to AppsFlyer. Both payloads
 * come from the code and handle given at construction, but they differ. The in-house map sends
 * both values under literal keys, while the AppsFlyer map sends only the handle, under a shared
 * constant key. Any other service throws IllegalStateException, which is consistent with
 * reportsToService.
 */
package com.jalmevel.android.analytics.events.promo

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.AppsFlyerAnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants

import java.util.HashMap

class PromoCodeActivatedAnalyticsReport(
    private val promoCode: String,
    private val promoHandle: String
) : AnalyticsReport {
    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        return when (service) {
            AnalyticsService.IN_HOUSE -> InHouseAnalyticsData(
                "promoCodeActivated",
                getInHouseData()
            )
            AnalyticsService.APPS_FLYER -> {
                AppsFlyerAnalyticsData(
                    "af_promo_code_activated",
                    getAppsFlyerData()
                )
            }
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }
    }

    /**
     * Must list the same services that getAnalyticsDataForService handles.
     */
    override fun reportsToService(service: AnalyticsService): Boolean {
        return when (service) {
            AnalyticsService.IN_HOUSE, AnalyticsService.APPS_FLYER -> true
            else -> false
        }
    }

    private fun getInHouseData(): Map<String, String> {
        return HashMap<String, String>().apply {
            put("promoCode", promoCode)
            put("promoHandle", promoHandle)
        }
    }

    /**
     * The promo code itself is left out of this map, and only the handle is sent.
     */
    private fun getAppsFlyerData(): Map<String, String> {
        return HashMap<String, String>().apply {
            put(AnalyticsConstants.KEY_HANDLE, promoHandle)
        }
    }
}
