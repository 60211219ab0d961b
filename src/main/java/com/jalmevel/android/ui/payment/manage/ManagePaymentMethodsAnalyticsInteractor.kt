/*
 * Sends analytics events for the manage-payment-methods screens. Each method looks up one event
 * definition under AnalyticsConstants.Events.ManagePaymentMethods, builds its events with
 * getEvents and hands them to sendEvents, which is inherited from AnalyticsInteractor. The base
 * class holds the injected AnalyticsSender. The methods share no state of their own and can be
 * called in any order.
 */
package com.jalmevel.android.ui.payment.manage

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import javax.inject.Inject

/**
 * Hilt supplies the AnalyticsSender, which is passed straight to the base class.
 */
class ManagePaymentMethodsAnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender
) : AnalyticsInteractor(
    analyticsSender = analyticsSender
) {

    fun accountPaymentMethodAddCardTapped() =
        sendEvents(
            AnalyticsConstants.Events.ManagePaymentMethods.AccountPaymentMethodAddCardTapped.getEvents()
        )

    /**
     * Only this event carries data. cardProvider goes in as both the first and the last positional
     * argument of getEvents, and the five arguments between them are null.
     */
    fun accountPaymentMethodDefaultChanged(cardProvider: String) =
        sendEvents(
            AnalyticsConstants.Events.ManagePaymentMethods.AccountPaymentMethodDefaultChanged.getEvents(
                cardProvider,
                null,
                null,
                null,
                null,
                null,
                cardProvider
            )
        )

    fun accountPaymentMethodDeleteTapped() =
        sendEvents(
            AnalyticsConstants.Events.ManagePaymentMethods.AccountPaymentMethodDeleteTapped.getEvents()
        )

    fun accountPaymentMethodFormSubmitted() =
        sendEvents(
            AnalyticsConstants.Events.ManagePaymentMethods.AccountPaymentMethodFormSubmitted.getEvents()
        )

    fun accountPaymentMethodFormViewed() =
        sendEvents(
            AnalyticsConstants.Events.ManagePaymentMethods.AccountPaymentMethodFormViewed.getEvents()
        )

    fun accountPaymentMethodScreenViewed() =
        sendEvents(
            AnalyticsConstants.Events.ManagePaymentMethods.AccountPaymentMethodScreenViewed.getEvents()
        )

    fun accountPaymentMethodTapped() =
        sendEvents(
            AnalyticsConstants.Events.ManagePaymentMethods.AccountPaymentMethodTapped.getEvents()
        )
}
