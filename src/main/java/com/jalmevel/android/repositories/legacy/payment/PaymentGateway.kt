package com.jalmevel.android.repositories.legacy.payment

import com.jalmevel.android.network.entities.requests.payment.ApiPaymentMethodReqBody
import com.jalmevel.android.objecttypes.payments.PaymentCardDetails
import com.jalmevel.android.ui.address_book.AddressUi

import io.reactivex.Flowable
import io.reactivex.Single

interface PaymentGateway {

    /**
     * The name of this Payment Gateway
     */
    fun getName(): String

    /**
     * Extra data to be used when making a payment request.
     */
    fun getExtraPaymentData(): String

    /**
     * The payment API request body to be used for this PaymentGateway instance.
     * @param billingAddress The billing address to be sent with the payment method.
     */
    fun getApiPaymentRequestBody(billingAddress: AddressUi?): Single<ApiPaymentMethodReqBody>

    /**
     * A token which represents a payment method to add to a user.  The format of the token is
     * implementation specific.
     */
    fun getCardToken(): Flowable<String>

    /**
     * Registers card details with the gateway. The stream may complete without emitting, as in
     * BraintreePaymentGateway.
     */
    fun registerCard(cardDetails: PaymentCardDetails): Flowable<String>

    /**
     * Drops gateway state stored on the device, such as cached tokens.
     */
    fun clearData()
}
