/*
 * Supplies Braintree payment data from PaymentPrefs: a gateway token cached with its save
 * timestamp and fetched over PaymentHttp when stale, plus the stored card token and extra device
 * data that getApiPaymentRequestBody puts into a request body. A successful fetch writes the token
 * and timestamp back, and clearData wipes them so that the next token read fetches again.
 */
package com.jalmevel.android.repositories.payment

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.exceptions.BraintreeAuthException
import com.jalmevel.android.network.entities.requests.payment.ApiPaymentMethodReqBody
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.network.managers.PaymentHttp
import com.jalmevel.android.objecttypes.payments.PaymentCardDetails
import com.jalmevel.android.prefs.PaymentPrefs
import com.jalmevel.android.utils.PaymentManager
import com.jalmevel.android.utils.Timestamp

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single

import java.util.UUID

class BraintreePaymentGateway : PaymentGateway {

    companion object {
        val PAYMENT_PROVIDER_NAME = "braintree"

        /**
         * Cache window of 60 × 30 = 1800, added to the saved timestamp and compared with
         * Timestamp.now().
         */
        private const val BRAINTREE_TOKEN_CACHE_LENGTH = (60 * 30).toLong()
    }

    /** The app's singletons for this gateway, which is created with `new` rather than injected. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Deps {
        fun paymentPrefs(): PaymentPrefs
        fun paymentHttp(): PaymentHttp
    }

    /**
     * Resolved at construction, so ApplicationController.getInstance() must already return the app
     * by then.
     */
    private val deps = EntryPoints.get(ApplicationController.getInstance(), Deps::class.java)

    private val paymentPrefs = deps.paymentPrefs()

    private val http = deps.paymentHttp()

    private val brainTreeTokenHttp: Flowable<String>
        get() {
            // Each read of this property stores a fresh random UUID via setToken and builds a new
            // request flow.
            paymentPrefs.setToken(UUID.randomUUID().toString())
            // Both branches feed the map below, which fails the flow with BraintreeAuthException
            // on an empty token, such as the one clearData stores.
            return http.authUserWithPaymentGateway(PAYMENT_PROVIDER_NAME)
                    .toFlowable()
                    .flatMap { authenticatePaymentGatewayResponse ->
                        if (authenticatePaymentGatewayResponse.isSuccessful) {
                            val token = authenticatePaymentGatewayResponse.result.paymentGatewayToken
                            saveBraintreeTokenDetails(token)
                            return@flatMap Flowable.just(token)
                        } else {
                            // After an unsuccessful response, falls back to the last stored
                            // Braintree token, taking one emission.
                            return@flatMap paymentPrefs.braintreeToken
                                    .toFlowable(BackpressureStrategy.LATEST)
                                    .take(1)
                        }
                    }
                    .map { s ->
                        if (s.isEmpty()) throw BraintreeAuthException()
                        s
                    }
        }

    override val cardToken: Flowable<String>
        get() = paymentPrefs.cardToken
                .toFlowable(BackpressureStrategy.LATEST)

    override val extraPaymentData: String
        get() = paymentPrefs.braintreeExtraData

    override val name: String
        get() = PAYMENT_PROVIDER_NAME

    val token: Flowable<String>
        get() {
            val timestamp = paymentPrefs.braintreeTimestamp
            // Timestamp 0 means no saved token; with saved 1000 and now 2500, 1000 + 1800 = 2800 >
            // 2500 reuses the stored token, while at now 2900 it fetches.
            return if (timestamp != 0L && timestamp + BRAINTREE_TOKEN_CACHE_LENGTH > Timestamp.now())
                paymentPrefs.braintreeToken
                        .toFlowable(BackpressureStrategy.LATEST)
            else
                brainTreeTokenHttp
        }

    /**
     * Called only after a successful fetch, so the cache window checked by token starts at that
     * moment.
     */
    private fun saveBraintreeTokenDetails(token: String) {
        paymentPrefs.braintreeTimestamp = Timestamp.now()
        paymentPrefs.setBraintreeToken(token)
    }

    override fun clearData() {
        // Timestamp 0 forces the next token read to fetch.
        paymentPrefs.braintreeTimestamp = 0
        paymentPrefs.setBraintreeToken("")
        paymentPrefs.setSecurityToken("")
        PaymentManager.paymentMethods = null
    }

    override fun getApiPaymentRequestBody(billingAddress: Address?): Single<ApiPaymentMethodReqBody> {
        val isSubscription = paymentPrefs.isSubscription
        // The first stored card token becomes the nonce, with an error if the stream ends empty;
        // the subscription flag is read at call time, extra data when the token arrives.
        return cardToken.firstOrError()
                .map {
                    return@map ApiPaymentMethodReqBody.Builder()
                            .setPaymentProvider(PAYMENT_PROVIDER_NAME)
                            .billingAddress(billingAddress?.toApiAddress())
                            .setNonce(it)
                            .isRecurring(isSubscription)
                            .setDeviceData(paymentPrefs.braintreeExtraData)
                            .build()

                }
    }

    override fun registerCard(cardDetails: PaymentCardDetails): Flowable<String> {
        // The returned stream completes without emitting.
        return Flowable.empty()
    }

    fun setBrainTreeExtraData(extra: String) {
        // Read back by extraPaymentData and sent as device data in request bodies.
        paymentPrefs.braintreeExtraData = extra
    }


}
