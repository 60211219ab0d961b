/*
 * Reports the unlimited paywall's user actions to analytics. Each method picks a predefined event
 * from AnalyticsConstants and hands it to the inherited sendEvents. Most methods send fixed events
 * with no payload. The payment outcome methods attach the payment method, plan or error details,
 * and payment success also adds the account's currency code for AppsFlyer. The class keeps no
 * state of its own beyond its injected dependencies.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import com.jalmevel.android.repositories.AccountRepositoryRefactored

import java.math.BigDecimal

import javax.inject.Inject

class UnlimitedPaywallAnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender,
    private val accountRepositoryRefactored: AccountRepositoryRefactored
) : AnalyticsInteractor(analyticsSender) {

    fun unlimitedPaywallViewed() {
        sendEvents(AnalyticsConstants.Events.UnlimitedPaywall.ScreenViewed.getEvents())
    }

    fun unlimitedUpsellPaywallViewed() {
        sendEvents(AnalyticsConstants.Events.UnlimitedPaywall.UpsellScreenViewed.getEvents())
    }

    fun changePaymentTapped() {
        sendEvents(AnalyticsConstants.Events.UnlimitedPaywall.ChangePaymentTapped.getEvents())
    }

    fun faqTapped() {
        sendEvents(AnalyticsConstants.Events.UnlimitedPaywall.FaqTapped.getEvents())
    }

    fun cancelTapped() {
        sendEvents(AnalyticsConstants.Events.UnlimitedPaywall.CancelTapped.getEvents())
    }

    fun cardAdded() {
        sendEvents(AnalyticsConstants.Events.UnlimitedPaywall.CardAdded.getEvents())
    }

    fun noThanksTapped() {
        sendEvents(AnalyticsConstants.Events.UnlimitedPaywall.NoThanksTapped.getEvents())
    }

    fun payNowTapped() {
        sendEvents(AnalyticsConstants.Events.UnlimitedPaywall.PayNowTapped.getEvents())
    }

    /**
     * Builds one map of handle and payment method, which the in-house and Amplitude payloads
     * share. AppsFlyer gets its own keys: the plan handle as content id, the account's currency
     * code read at call time, and the cost as a string, so a cost of 9.99 is sent as "9.99".
     */
    fun paymentSuccess(planHandle: String, paymentMethod: String, planCost: BigDecimal) {
        val mixpanelParams = mapOf(
            "handle" to planHandle,
            "payment_method" to paymentMethod
        )
        sendEvents(
            AnalyticsConstants.Events.UnlimitedPaywall.PaymentSuccess.getEvents(
                payloadInHouseMap = mixpanelParams,
                payloadAppsflyerMap = mapOf(
                    "af_content_id" to planHandle,
                    "af_currency" to accountRepositoryRefactored.getUserCurrencyCode(),
                    "af_revenue" to planCost.toString(),
                ),
                payloadAmplitudeMap = mixpanelParams
            )
        )
    }

    /**
     * Unlike success, no AppsFlyer payload is given here; the same method and error map goes to
     * the in-house and Amplitude payloads.
     */
    fun paymentFailed(paymentMethod: String, error: String) {
        val params = mapOf(
            "payment_method" to paymentMethod,
            "error" to error
        )
        sendEvents(
            AnalyticsConstants.Events.UnlimitedPaywall.PaymentFailed.getEvents(
                payloadInHouseMap = params,
                payloadAmplitudeMap = params
            )
        )
    }

    /**
     * The payment method is passed twice, as the first positional argument of getEvents and as
     * payloadAmplitudeValue, so both receive the same string.
     */
    fun paymentCancelled(paymentMethod: String) {
        sendEvents(
            AnalyticsConstants.Events.UnlimitedPaywall.PaymentCancelled.getEvents(
                paymentMethod,
                payloadAmplitudeValue = paymentMethod
            )
        )
    }
}
