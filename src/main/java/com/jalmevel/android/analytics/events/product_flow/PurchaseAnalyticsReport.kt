/*
 * Describes a credit purchase as analytics data for the in-house service, AppsFlyer and Facebook.
 * Each call to getAnalyticsDataForService builds a fresh payload from the price, credit count and
 * currency, and formats them differently for each service. reportsToService lists the same
 * services that method handles, and any other service throws IllegalStateException. The AppsFlyer
 * branch also logs an event to the AppsFlyer SDK before it returns, so every call for that service
 * sends one event at once.
 */
package com.jalmevel.android.analytics.events.product_flow

import android.os.Bundle

import com.appsflyer.AppsFlyerLib
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.AppsFlyerAnalyticsData
import com.jalmevel.android.analytics.data_types.FacebookAnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants

import java.math.BigDecimal
import java.util.HashMap

class PurchaseAnalyticsReport(
    private val totalPrice: BigDecimal,
    private val numberOfCredits: Int,
    private val currencyCode: String
) : AnalyticsReport {
    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        when (service) {
            AnalyticsService.IN_HOUSE -> {
                return InHouseAnalyticsData(
                    "creditPurchase",
                    getInHouseData()
                )
            }
            AnalyticsService.APPS_FLYER -> {
                // The purchase is also logged straight to AppsFlyer here
                AppsFlyerLib.getInstance().logEvent(
                    ApplicationController.appContext,
                    "af_purchase",
                    getAppsFlyerData()
                )

                // Builds a second, separate map for the returned payload, with the same values as
                // the one just logged but under a different event name.
                return AppsFlyerAnalyticsData(
                    "af_purchase_credits",
                    getAppsFlyerData()
                )
            }
            AnalyticsService.FACEBOOK -> {
                return FacebookAnalyticsData("fb_mobile_purchase", getFacebookData())
            }
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }
    }

    override fun reportsToService(service: AnalyticsService): Boolean {
        return when (service) {
            AnalyticsService.IN_HOUSE, AnalyticsService.APPS_FLYER, AnalyticsService.FACEBOOK -> true
            else -> false
        }
    }

    private fun getInHouseData(): Map<String, String> {
        return HashMap<String, String>().apply {
            put(
                AnalyticsConstants.KEY_CREDITS,
                numberOfCredits.toString()
            )
            // toPlainString avoids exponent notation, so a price of 1E+1 is written as "10" rather
            // than "1E+1".
            put(AnalyticsConstants.KEY_MONETARY_AMOUNT, totalPrice.toPlainString())
            put(AnalyticsConstants.KEY_CURRENCY, currencyCode)
        }
    }

    private fun getAppsFlyerData(): Map<String, Any> {
        return HashMap<String, Any>().apply {
            put("af_quantity", numberOfCredits)
            // The BigDecimal goes in unformatted here, since this map holds Any values.
            put("af_revenue", totalPrice)
            put("af_currency", currencyCode)
        }
    }

    private fun getFacebookData(): Bundle {
        return Bundle().apply {
            putInt("fb_num_items", numberOfCredits)
            putString("fb_currency", currencyCode)
            // The price goes into the Bundle as a plain decimal string under both keys.
            putString("_valueToSum", totalPrice.toPlainString())
            putString("af_revenue", totalPrice.toPlainString())
        }
    }

    companion object {
        val ANDROID_APP = "Android App"
    }
}
