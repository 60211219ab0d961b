/*
 * Sends membership-discount analytics events through the AnalyticsSender injected into the base
 * class; each method sends the events for one screen view with the inherited sendEvents.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender

import javax.inject.Inject

class MembershipDiscountAnalyticsInteractor @Inject constructor(
        analyticsSender: AnalyticsSender
) : AnalyticsInteractor(analyticsSender) {

    fun viewOfferScreenFromBanner() = sendEvents(AnalyticsConstants.Events.MembershipDiscount.ViewOfferScreenFromBanner.getEvents())

    fun viewDetailsScreen() = sendEvents(AnalyticsConstants.Events.MembershipDiscount.ViewDetailsScreen.getEvents())

    fun viewPaymentScreen() = sendEvents(AnalyticsConstants.Events.MembershipDiscount.ViewPaymentScreen.getEvents())
}
