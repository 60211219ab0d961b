/*
 * Wraps the payment and checkout calls of the injected RestApi so that every result goes through
 * Data.evaluate with the response class expected for that call. The suspend methods hand the
 * awaited api result straight to Data.evaluate. checkoutEstimate stays reactive instead and
 * applies the same evaluation inside a Single map.
 */
package com.jalmevel.android.modules.network.http

import com.jalmevel.android.modules.network.api.RestApi
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.requests.checkout.ApiCheckoutCompleteBody
import com.jalmevel.android.modules.network.data.requests.checkout.ApiCheckoutEstimateBody
import com.jalmevel.android.modules.network.data.requests.payments.ApiPaymentTransactionReqBody
import com.jalmevel.android.modules.network.data.responses.checkout.ApiCheckoutEstimateResponse
import com.jalmevel.android.modules.network.data.responses.payment.ApiSetupIntentResponse
import com.jalmevel.android.modules.network.data.responses.payment.PaymentTransactionResponse

import io.reactivex.Single

import javax.inject.Inject

class PaymentHttp @Inject constructor(private val api: RestApi) {

    /**
     * paymentMethodType may be null and is forwarded unchanged.
     */
    suspend fun getStripeSetupIntent(paymentMethodType: String?): Data<ApiSetupIntentResponse> =
        Data.evaluate(api.getStripeSetupIntent(paymentMethodType), ApiSetupIntentResponse::class)

    suspend fun paymentTransaction(body: ApiPaymentTransactionReqBody):
            Data<PaymentTransactionResponse> =
        Data.evaluate(api.paymentTransaction(body), PaymentTransactionResponse::class)

    /**
     * Takes the same request body and yields the same response class as paymentTransaction; only
     * the api endpoint method differs.
     */
    suspend fun paymentTransactionV2(body: ApiPaymentTransactionReqBody):
            Data<PaymentTransactionResponse> =
        Data.evaluate(api.paymentTransactionV2(body), PaymentTransactionResponse::class)

    /**
     * estimateId comes first here, but checkoutCompleteStripe takes body first, so keep that
     * argument order when editing.
     */
    suspend fun checkoutComplete(
        estimateId: String,
        body: ApiCheckoutCompleteBody
    ): Data<ApiCheckoutEstimateResponse> =
        Data.evaluate(
            api.checkoutCompleteStripe(
                body,
                estimateId
            ),
            ApiCheckoutEstimateResponse::class
        )

    /**
     * stripeHeader defaults to null so callers may omit it, and it is passed through as given.
     */
    fun checkoutEstimate(
        body: ApiCheckoutEstimateBody,
        stripeHeader: String? = null
    ): Single<Data<ApiCheckoutEstimateResponse>> {
        // map runs only on a successful emission; an error from the api Single propagates without
        // reaching Data.evaluate.
        return api.checkoutEstimate(body, stripeHeader)
            .map { Data.evaluate(it, ApiCheckoutEstimateResponse::class) }
    }
}
