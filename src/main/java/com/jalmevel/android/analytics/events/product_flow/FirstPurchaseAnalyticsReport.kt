/*
 * Describes a first credit purchase with its total price, credit count and currency code.
 * reportsToService selects the in-house service and Facebook. getAnalyticsDataForService builds a
 * new payload on each call: string maps for the in-house and AppsFlyer formats, and a Bundle for
 * Facebook. Every payload stores all three values as strings, with the price written by
 * toPlainString.
 */
package com.jalmevel.android.analytics.events.product_flow

import android.os.Bundle
import com.appsflyer.AFInAppEventParameterName
import com.facebook.appevents.AppEventsConstants
import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.AppsFlyerAnalyticsData
import com.jalmevel.android.analytics.data_types.FacebookAnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import java.math.BigDecimal

class FirstPurchaseAnalyticsReport(private val totalPrice : BigDecimal,
                                   private val numberOfCredits : Int, private val currencyCode : String) : AnalyticsReport {

    companion object {
        val FIRST_PURCHASE = "first purchase"
    }

    /**
     * This is an exhaustive when without else, so a new AnalyticsService constant fails to compile
     * here until it is classified.
     */
    override fun reportsToService(service: AnalyticsService) = when (service) {
        AnalyticsService.APPS_FLYER -> false
        AnalyticsService.IN_HOUSE -> true
        AnalyticsService.BUGSNAG -> false
        AnalyticsService.FACEBOOK -> true
        AnalyticsService.FIREBASE -> false
        AnalyticsService.LEANPLUM -> false
    }

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        // Services outside the three branches throw IllegalStateException.
        return when (service) {
            AnalyticsService.IN_HOUSE -> InHouseAnalyticsData("creditPurchaseFirst", getInHouseData())
            AnalyticsService.APPS_FLYER -> AppsFlyerAnalyticsData("af_purchase_credits_first_time", getAppsFlyerData())
            AnalyticsService.FACEBOOK -> FacebookAnalyticsData("fb_mobile_add_to_wishlist", buildFacebookData())
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }
    }

    private fun getAppsFlyerData(): Map<String, String> {
        val eventValues = HashMap<String, String>()
        eventValues[AFInAppEventParameterName.QUANTITY] = numberOfCredits.toString()
        // toPlainString avoids exponent notation. A price of BigDecimal("1E+1") is written as
        // "10", where toString would give "1E+1".
        eventValues[AFInAppEventParameterName.REVENUE] = totalPrice.toPlainString()
        eventValues[AFInAppEventParameterName.CURRENCY] = currencyCode
        return eventValues
    }

    /**
     * The in-house keys come from AnalyticsConstants rather than the AppsFlyer parameter names,
     * but they hold the same three values.
     */
    private fun getInHouseData(): Map<String, String> {
        val eventValues = HashMap<String, String>()
        eventValues[AnalyticsConstants.KEY_CREDITS] = numberOfCredits.toString()
        eventValues[AnalyticsConstants.KEY_MONETARY_AMOUNT] = totalPrice.toPlainString()
        eventValues[AnalyticsConstants.KEY_CURRENCY] = currencyCode
        return eventValues
    }

    private fun buildFacebookData(): Bundle {
        val eventValues = Bundle()
        // Every Facebook value, including the item count, is put as a String, so the Bundle holds
        // no numeric entries.
        eventValues.putString(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numberOfCredits.toString())
        eventValues.putString(AnalyticsConstants.KEY_MONETARY_AMOUNT, totalPrice.toPlainString())
        eventValues.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode)
        return eventValues
    }
}
