/*
 * Reports promotion-screen actions as analytics: each method picks a fixed event from
 * AnalyticsConstants, builds it with getEvents and passes it to the inherited sendEvents, which is
 * backed by the injected AnalyticsSender.
 */
package com.jalmevel.android.ui.promotions

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender

import javax.inject.Inject

class PromotionAnalyticsInteractor @Inject constructor(analyticsSender: AnalyticsSender) :
    AnalyticsInteractor(analyticsSender = analyticsSender) {

    fun promoCodeAdded() {
        sendEvents(AnalyticsConstants.Events.PromotionsScreen.PromoCodeAdded.getEvents())
    }

    fun promoCodePopupViewed(promoCode: String) {
        // Only this event carries a payload, with the code under the promoCodeName key.
        val map = mapOf("promoCodeName" to promoCode)
        sendEvents(AnalyticsConstants.Events.PromotionsScreen.PromoCodePopup.getEvents(payloadInHouseMap = map))
    }

    fun promoCodeUsed() {
        sendEvents(AnalyticsConstants.Events.PromotionsScreen.PromoCodeUsed.getEvents())
    }
}
