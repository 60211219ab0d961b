/*
 * Turns checkout failures into analytics events passed to the inherited sendEvents. The estimate
 * and estimate-order methods send type, code and message attributes, and the payment-failure
 * method sends error_code and decline_code. The PaymentMethodError overload reuses the
 * estimate-order event with the same keys, so both error sources produce the same payload shape.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import com.jalmevel.android.modules.network.data.responses.PaymentTransactionErrorResponse
import com.jalmevel.android.modules.network.data.responses.checkout.ApiCheckoutError
import javax.inject.Inject

class CheckoutErrorAnalyticsInteractor @Inject constructor(analyticsSender: AnalyticsSender) :
    AnalyticsInteractor(analyticsSender) {
    fun sendCheckoutEstimateAPIError(errors: List<ApiCheckoutError>) {
        // Each error becomes its own event, so a list of three errors gives three sends and an
        // empty list sends nothing.
        for (error in errors) {
            val attributes = mapOf(
                "type" to error.type,
                "code" to error.code,
                "message" to error.message
            )
            sendEvents(
                AnalyticsConstants.Events.ApiError.CheckoutEstimateAPIError.getEvents(
                    payloadAmplitudeMap = attributes
                )
            )
        }
    }

    fun sendCheckoutEstimateOrderAPIError(errors: List<ApiCheckoutError>) {
        // Same per-error loop as the estimate method, differing only in the event it reports
        // under.
        for (error in errors) {
            val attributes = mapOf(
                "type" to error.type,
                "code" to error.code,
                "message" to error.message
            )
            sendEvents(
                AnalyticsConstants.Events.ApiError.CheckoutEstimateOrderAPIError.getEvents(
                    payloadAmplitudeMap = attributes
                )
            )
        }
    }

    /**
     * Sends exactly one event, carrying both codes as given.
     */
    fun sendStripeCheckoutPaymentFailed(errorCode: String, declineCode: String) {
        val attributes = mapOf(
            "error_code" to errorCode,
            "decline_code" to declineCode
        )
        sendEvents(
            AnalyticsConstants.Events.ApiError.StripeCheckoutPaymentFailed.getEvents(
                payloadAmplitudeMap = attributes
            )
        )
    }

    /**
     * Overload of the list form for a single payment-method error: its errorType, errorCode and
     * errorMessage are renamed to the type, code and message keys.
     */
    fun sendCheckoutEstimateOrderAPIError(error: PaymentTransactionErrorResponse.PaymentMethodError) {
        val attributes = mapOf(
            "type" to error.errorType,
            "code" to error.errorCode,
            "message" to error.errorMessage
        )
        sendEvents(
            AnalyticsConstants.Events.ApiError.CheckoutEstimateOrderAPIError.getEvents(
                payloadAmplitudeMap = attributes
            )
        )
    }
}
