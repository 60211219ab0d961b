package com.jalmevel.android.repositories.payment

import com.jalmevel.android.exceptions.BraintreeAuthException
import com.jalmevel.android.network.entities.requests.payment.ApiPaymentMethodReqBody
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.network.managers.PaymentHttp
import com.jalmevel.android.objecttypes.payments.PaymentCardDetails
import com.jalmevel.android.prefs.PaymentPrefs
import com.jalmevel.android.utils.PaymentManager
import com.jalmevel.android.utils.Timestamp

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single

import java.util.UUID

class BraintreePaymentGateway : PaymentGateway {

    companion object {
        val PAYMENT_PROVIDER_NAME = "braintree"

        /**
         * Token lifetime in the units Timestamp.now() returns: 60 * 30 = 1800.
         */
        private const val BRAINTREE_TOKEN_CACHE_LENGTH = (60 * 30).toLong()
    }

    private val paymentPrefs = PaymentPrefs()

    private val http = PaymentHttp()

    private val brainTreeTokenHttp: Flowable<String>
        get() {
            // Every fetch writes a new random UUID to the prefs token before the auth call, even
            // if that call then fails.
            paymentPrefs.token = UUID.randomUUID().toString()
            return http.authUserWithPaymentGateway(PAYMENT_PROVIDER_NAME)
                    .toFlowable()
                    .flatMap { authenticatePaymentGatewayResponse ->
                        if (authenticatePaymentGatewayResponse.isSuccessful) {
                            val token = authenticatePaymentGatewayResponse.result.paymentGatewayToken
                            saveBraintreeTokenDetails(token)
                            return@flatMap Flowable.just(token)
                        } else {
                            // On an unsuccessful response, falls back to the last stored token
                            // whatever its age; take(1) ends the stream after one value.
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
            // A zero timestamp means nothing is cached. A stored token is reused while its save
            // time + 1800 is still later than now; otherwise a new one is fetched.
            return if (timestamp != 0L && timestamp + BRAINTREE_TOKEN_CACHE_LENGTH > Timestamp.now())
                paymentPrefs.braintreeToken
                        .toFlowable(BackpressureStrategy.LATEST)
            else
                brainTreeTokenHttp
        }

    private fun saveBraintreeTokenDetails(token: String) {
        paymentPrefs.braintreeTimestamp = Timestamp.now()
        paymentPrefs.braintreeToken = token
    }

    /**
     * Resetting the timestamp to 0 makes the next token read fetch over HTTP.
     */
    override fun clearData() {
        paymentPrefs.braintreeTimestamp = 0
        paymentPrefs.braintreeToken = ""
        paymentPrefs.securityToken = ""
        PaymentManager.paymentMethods = null
    }

    override fun getApiPaymentRequestBody(billingAddress: Address?): Single<ApiPaymentMethodReqBody> {
        val isSubscription = paymentPrefs.isSubscription
        // Only the first card token is used; firstOrError fails if the stream completes without
        // emitting.
        return cardToken.firstOrError()
                .map {
                    return@map ApiPaymentMethodReqBody.Builder()
                            .setPaymentProvider(PAYMENT_PROVIDER_NAME)
                            .billingAddress(billingAddress)
                            .setNonce(it)
                            .isRecurring(isSubscription)
                            .setDeviceData(paymentPrefs.braintreeExtraData)
                            .build()

                }
    }

    /**
     * Completes at once with no items; card registration is not done by this gateway.
     */
    override fun registerCard(cardDetails: PaymentCardDetails): Flowable<String> {
        return Flowable.empty()
    }

    fun setBrainTreeExtraData(extra: String) {
        paymentPrefs.braintreeExtraData = extra
    }


}
