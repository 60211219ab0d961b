package com.jalmevel.android.repositories.payment

import com.jalmevel.android.network.entities.requests.payment.ApiPaymentMethodReqBody
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.objecttypes.payments.PaymentCardDetails

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Contract shared by payment providers. name is the provider id that implementations pass to
 * setPaymentProvider when building request bodies.
 */
interface PaymentGateway {

    val cardToken: Flowable<String>

    val name: String

    val extraPaymentData: String

    fun registerCard(cardDetails: PaymentCardDetails): Flowable<String>

    fun clearData()

    fun getApiPaymentRequestBody(billingAddress: Address?): Single<ApiPaymentMethodReqBody>

}
