/*
 * Builds sale-screen analytics events from purchase and view details and passes them to the
 * inherited sendEvents. Each method puts the same payload into both the in-house and the Amplitude
 * slot of the event that getEvents builds.
 */
package com.jalmevel.android.ui.sale

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import javax.inject.Inject

class SaleAnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender,
) : AnalyticsInteractor(analyticsSender) {

    /**
     * Any of the four values may be null and goes into the map as null; the one map serves as both
     * payloads.
     */
    fun purchasedCreditSale(handle: String?, currency: String?, monetaryAmount: String?, credits: String?) =
        mapOf(
            "currency" to currency,
            "monetaryAmount" to monetaryAmount,
            "credits" to credits,
            "saleHandle" to handle,
        ).let {
              AnalyticsConstants.Events.Payment.SaleScreen.PurchasedCreditSale.getEvents(
                  payloadInHouseMap = it,
                  payloadAmplitudeMap = it
              )
        }.let(::sendEvents)

    /**
     * An omitted handle becomes an empty string, while an explicit null is passed through
     * unchanged.
     */
    fun viewCreditSaleScreen(
        handle: String? = "",
    ) = AnalyticsConstants.Events.Payment.SaleScreen.ViewCreditSaleScreen.getEvents(
        payloadInHouseValue = handle,
        payloadAmplitudeValue = handle
    ).let(::sendEvents)
}
