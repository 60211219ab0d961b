/*
 * Supplies Braintree payment data backed by PaymentPrefs: request bodies built from the stored
 * card token, and a gateway auth token cached with a timestamp. getToken picks between the cached
 * token and a network fetch, getBrainTreeTokenHttp fetches and refreshes the cache, and clearData
 * resets the timestamp so the next getToken fetches again.
 */
package com.jalmevel.android.repositories.legacy.payment

import android.text.format.DateUtils

import com.jalmevel.android.exceptions.BraintreeAuthException
import com.jalmevel.android.network.entities.requests.payment.ApiPaymentMethodReqBody
import com.jalmevel.android.network.managers.PaymentHttp
import com.jalmevel.android.objecttypes.payments.PaymentCardDetails
import com.jalmevel.android.prefs.PaymentPrefs
import com.jalmevel.android.repositories.mapper.address.ApiAddressToAddressUiMapper
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.utils.Timestamp

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import java.util.UUID

import javax.inject.Inject

class BraintreePaymentGateway @Inject constructor(internal val paymentPrefs: PaymentPrefs,
                                                  private val http: PaymentHttp) : PaymentGateway {
    companion object {
        val PAYMENT_PROVIDER_NAME = "braintree"
        /**
         * 30 * 60000 / 1000 = 1800, which is thirty minutes in seconds; it is added directly to
         * the stored timestamp and compared with Timestamp.now().
         */
        private val BRAINTREE_TOKEN_CACHE_LENGTH = 30 * DateUtils.MINUTE_IN_MILLIS / 1000
    }

    override fun getName() = PAYMENT_PROVIDER_NAME

    override fun getApiPaymentRequestBody(billingAddress: AddressUi?) =
            { billingAddress.let { if (it == null) null else ApiAddressToAddressUiMapper.mapReverse(it) } }
                    .let {
                        // Recurring is read when this method is called, while device data is read
                        // inside map when the card token arrives.
                        val recurring = paymentPrefs.isSubscription
                        // firstOrError takes only the first card token, which becomes the nonce;
                        // if the token stream completes empty, the Single fails.
                        it.invoke().let { address ->
                            getCardToken().firstOrError().map {
                                ApiPaymentMethodReqBody.Builder()
                                        .setPaymentProvider(PAYMENT_PROVIDER_NAME)
                                        .billingAddress(address)
                                        .setNonce(it)
                                        .isRecurring(recurring)
                                        .setDeviceData(paymentPrefs.braintreeExtraData)
                                        .build()
                            }
                        }
                    }

    override fun getCardToken(): Flowable<String> =
            paymentPrefs.cardToken.toFlowable(BackpressureStrategy.LATEST)

    override fun registerCard(cardDetails: PaymentCardDetails): Flowable<String> =
            Flowable.empty()

    fun getToken(): Flowable<String> =
            paymentPrefs.braintreeTimestamp.let {
                // A zero timestamp means nothing is cached; for example, a token saved at 1000 is
                // reused while now is below 2800.
                if (it != 0L &&
                        (it + BRAINTREE_TOKEN_CACHE_LENGTH > Timestamp.now())
                )
                    paymentPrefs.braintreeToken.toFlowable(BackpressureStrategy.LATEST)
                else {
                    getBrainTreeTokenHttp()
                }
            }

    private fun getBrainTreeTokenHttp(): Flowable<String> {
        paymentPrefs.setToken(UUID.randomUUID().toString())
        return http.authUserWithPaymentGateway(PAYMENT_PROVIDER_NAME)
                .toFlowable().flatMap { response ->
                    if (response.isSuccessful) {
                        // Only a non-null token refreshes the cache, stamping it with the current
                        // time.
                        response.result?.paymentGatewayToken?.let { saveBraintreeTokenDetails(it) }
                        return@flatMap Flowable.just(response.result?.paymentGatewayToken)
                    } else {
                        // When the request fails, the stored token is reused, limited to one
                        // emission; an empty one is rejected by the check below with
                        // BraintreeAuthException.
                        return@flatMap paymentPrefs.braintreeToken.toFlowable(BackpressureStrategy.LATEST).take(1)
                    }
                }.map { if (it.isEmpty()) throw BraintreeAuthException() else it }
    }

    private fun saveBraintreeTokenDetails(gatewayToken: String) {
        paymentPrefs.setBraintreeTimestamp(Timestamp.now())
        paymentPrefs.setBraintreeToken(gatewayToken)
    }

    fun setBrainTreeExtraData(extra: String) {
        paymentPrefs.setBraintreeExtraData(extra)
    }

    override fun getExtraPaymentData() = paymentPrefs.braintreeExtraData

    override fun clearData() {
        // A zero timestamp forces the next getToken call to fetch over the network.
        paymentPrefs.setBraintreeTimestamp(0)
        paymentPrefs.setBraintreeToken("")
        paymentPrefs.setSecurityToken("")
    }
}
