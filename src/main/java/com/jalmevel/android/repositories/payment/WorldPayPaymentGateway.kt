/*
 * Worldpay gateway that builds payment request bodies from the first stored card token and the
 * subscription flag, and reports the device id as extra payment data. It keeps no token cache, so
 * clearing data does nothing, and card registration completes empty. Dependencies come from Hilt
 * entry points when the gateway is constructed.
 */
package com.jalmevel.android.repositories.payment

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.network.entities.requests.payment.ApiPaymentMethodReqBody
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.objecttypes.payments.PaymentCardDetails
import com.jalmevel.android.prefs.DevicePrefs
import com.jalmevel.android.prefs.PaymentPrefs
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single

class WorldPayPaymentGateway(val paymentRepository: PaymentRepository) : PaymentGateway {

    /** The app's singletons for this gateway, which is created with `new` rather than injected. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Deps {
        fun paymentPrefs(): PaymentPrefs
        fun devicePrefs(): DevicePrefs
    }

    /**
     * Resolved at construction, so ApplicationController.getInstance() must already return the app
     * by then.
     */
    private val deps = EntryPoints.get(ApplicationController.getInstance(), Deps::class.java)

    private val paymentPrefs = deps.paymentPrefs()

    private val devicePrefs = deps.devicePrefs()

    override fun getApiPaymentRequestBody(billingAddress: Address?): Single<ApiPaymentMethodReqBody> {
        val isSubscription = paymentPrefs.isSubscription
        // The subscription flag is read at call time; the nonce is the first card token, failing
        // if none is emitted, and no device data is set.
        return cardToken.firstOrError()
                .map {
                    ApiPaymentMethodReqBody.Builder()
                            .setPaymentProvider(PAYMENT_PROVIDER_NAME)
                            .billingAddress(billingAddress?.toApiAddress())
                            .setNonce(it)
                            .isRecurring(isSubscription)
                            .build()
                }
    }

    override val cardToken: Flowable<String>
        get() {
            return paymentPrefs.cardToken
                    .toFlowable(BackpressureStrategy.LATEST)
        }

    override val extraPaymentData: String
        get() {
            // Blocks the calling thread until the device id stream emits, returning "" if it
            // completes without a value.
            return devicePrefs.deviceIdStream.blockingFirst("")
        }

    override fun registerCard(cardDetails: PaymentCardDetails): Flowable<String> {
        return Flowable.empty()
    }

    override fun clearData() {

    }

    override val name: String
        get() = PAYMENT_PROVIDER_NAME

    companion object {

        /**
         * Sent as the payment provider in every request body and returned as name.
         */
        const val PAYMENT_PROVIDER_NAME = "worldpay"
    }
}
