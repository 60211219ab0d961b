/*
 * Supplies Braintree payment data to code written against BasePaymentGateway. The request body
 * maps the stored card token, used as the nonce, into an ApiPaymentMethodReqBody together with
 * stored device data. The name comes from a constant, and the extra data is read straight from
 * PaymentPrefs. Each access through a getter reads PaymentPrefs again, because no value is kept in
 * a field of this class.
 */
package com.jalmevel.android.payment.gateway

import com.jalmevel.android.exceptions.BraintreeAuthException
import com.jalmevel.android.network.entities.requests.payment.ApiPaymentMethodReqBody
import com.jalmevel.android.network.entities.responses.payment.PaymentGatewayAuthResponse
import com.jalmevel.android.network.managers.PaymentHttp
import com.jalmevel.android.payment.base.BasePaymentGateway
import com.jalmevel.android.prefs.PaymentPrefs
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.Timestamp

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * paymentPrefs backs the card token, request body and extra data members; name comes from a
 * constant instead.
 */
class BraintreePaymentGateway @Inject constructor(
    private val paymentPrefs: PaymentPrefs,
    private val http: PaymentHttp
) : BasePaymentGateway {

    companion object {
        /**
         * Returned by name; the request body below takes its provider name from the legacy
         * gateway's constant, not from this one.
         */
        const val PAYMENT_PROVIDER_NAME = "braintree"
        const val BRAINTREE_TOKEN_CACHE_LENGTH = 1800L
    }

    private fun requestNewToken(): Single<String> {
        return http.authUserWithPaymentGateway(PAYMENT_PROVIDER_NAME)
            .subscribeOn(Schedulers.io())
            .map { r: Data<PaymentGatewayAuthResponse, DataError> ->
                if (r.isSuccessful) {
                    val token = r.result?.paymentGatewayToken
                    if (token != null) saveBraintreeTokenDetails(token)
                    token
                }
                else paymentPrefs.braintreeToken.blockingFirst()

            }
            .map {
                if (it?.isEmpty() == true || it == null) throw BraintreeAuthException()
                else it
            }


        //TODO: must be no java blocking things in rx stream
    }

    private fun saveBraintreeTokenDetails(token: String) {
        paymentPrefs.setBraintreeTimestamp(Timestamp.now())
        paymentPrefs.setBraintreeToken(token)
    }

    /**
     * A new Single is built on each access. An empty stored card token gives a body with an empty
     * nonce rather than an error. Device data is read inside map, so it is taken when the token
     * arrives, not when the getter is called.
     */
    override val apiPaymentRequestBody: Single<ApiPaymentMethodReqBody>
        get() = cardToken.map { nonce ->
            ApiPaymentMethodReqBody.Builder()
                .setPaymentProvider(com.jalmevel.android.repositories.legacy.payment.BraintreePaymentGateway.PAYMENT_PROVIDER_NAME)
                .setNonce(nonce)
                .setDeviceData(paymentPrefs.braintreeExtraData)
                .build()
        }

    /**
     * first("") emits the first stored card token, or an empty string when the source completes
     * without emitting one.
     */
    override val cardToken: Single<String>
        get() = paymentPrefs.cardToken.first("")

    override val name: String
        get() = PAYMENT_PROVIDER_NAME

    /**
     * The same preference value is sent as device data in apiPaymentRequestBody.
     */
    override val extraPaymentData: String
        get() = paymentPrefs.braintreeExtraData

    override val token: Single<String>
        get() {
            paymentPrefs.braintreeTimestamp
            return Single.just("")
        }

}
