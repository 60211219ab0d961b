/*
 * Sends retention-offer analytics events. Each of the three methods takes a fixed event list from
 * AnalyticsConstants and passes it to the inherited sendEvents, which works through the
 * AnalyticsSender injected into the constructor.
 */
package com.jalmevel.android.ui.promotions

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import javax.inject.Inject

class RetentionOfferAnalyticsInteractor @Inject constructor(analyticsSender: AnalyticsSender) :
    AnalyticsInteractor(analyticsSender) {

    fun retentionOfferConverted() {
        sendEvents(AnalyticsConstants.Events.RetentionOffers.RetentionOfferConverted.getEvents())
    }

    fun retentionOfferViewedCancelled() {
        sendEvents(AnalyticsConstants.Events.RetentionOffers.RetentionOfferViewedCancelled.getEvents())
    }

    fun retentionOfferViewedCurrent() {
        sendEvents(AnalyticsConstants.Events.RetentionOffers.RetentionOfferViewedCurrent.getEvents())
    }
}
