/*
 * Turns credit-screen actions into analytics events and sends them through the inherited
 * sendEvents. Only the upsell-viewed event carries a payload, built from the invoke source. For
 * the product flow, that payload also draws on the current order and the current product group.
 */
package com.jalmevel.android.ui.credits

import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events.CreditsScreen
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import javax.inject.Inject

class CreditsAnalyticsInteractor @Inject constructor(
        private val analyticsSender: AnalyticsSender,
        private val orderRepositoryRefactored: OrderRepositoryRefactored,
        private val productRepositoryRefactored: ProductRepositoryRefactored
) : AnalyticsInteractor(analyticsSender) {

    /**
     * A null source sends the event with an empty payload. The same map is passed to both the
     * in-house payload and the Amplitude payload.
     */
    fun creditPackUpSellViewed(invokeSource: CreditPacksInvokeSource?) {
        val additionalData = mutableMapOf<String, Any>()
        invokeSource?.let {
            additionalData["invokeSource"] = it.name
            // Only ProductFlow sets the sender's flowUuid, and it does so before sendEvents runs.
            // Other sources leave whatever flowUuid the sender already holds.
            if (it is CreditPacksInvokeSource.ProductFlow) {
                analyticsSender.flowUuid = orderRepositoryRefactored.currentOrderUuid
                additionalData["productHandle"] =
                        productRepositoryRefactored.currentProductGroupHandle
            }
        }
        sendEvents(
                CreditsScreen.CreditPackUpSellViewed.getEvents(
                        payloadInHouseMap = additionalData,
                        payloadAmplitudeMap = additionalData
                )
        )
    }

    fun creditSliderBundleTapped() {
        sendEvents(CreditsScreen.CreditSliderBundleTapped.getEvents())
    }

    fun creditLedgerViewed() {
        sendEvents(CreditsScreen.CreditLedgerViewed.getEvents())
    }

    fun creditScreenPreviousPurchasesTapped() {
        sendEvents(CreditsScreen.CreditScreenPreviousPurchasesTapped.getEvents())
    }

    fun creditBundlePurchased() {
        sendEvents(CreditsScreen.CreditBundlePurchased.getEvents())
    }

}
